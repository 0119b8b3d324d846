package app.vpn.connection2;

import S3.n_2;

import java.net.Socket;
import java.util.Iterator;

import p4.z_2;

public final class CloseIdleConnections extends Y3.i_2 implements e4.e_2 {
    public final VpnRepositoryImpl owner;

    public CloseIdleConnections(VpnRepositoryImpl vpnRepositoryImpl, W3.e_2 continuation) {
        super(2, continuation);
        this.owner = vpnRepositoryImpl;
    }

    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        CloseIdleConnections closeIdleConnections = (CloseIdleConnections) p((z_2) coroutineScope, (W3.e_2) continuation);
        n_2 unit = n_2.a;
        closeIdleConnections.r(unit);
        return unit;
    }

    @Override
    public final W3.e_2 p(Object obj, W3.e_2 continuation) {
        return new CloseIdleConnections(this.owner, continuation);
    }

    // Closes and evicts every pooled connection that carries no calls
    @Override
    public final Object r(Object obj) {
        X3.a_2 suspended = X3.a_2.COROUTINE_SUSPENDED;
        Q3.b_2.K0(obj);
        D4.l_2 connectionPool = (D4.l_2) this.owner.scope.t.t;
        Iterator it = connectionPool.e.iterator();
        P3.c_2.u("connections.iterator()", it);
        while (it.hasNext()) {
            D4.k_2 next = (D4.k_2) it.next();
            P3.c_2.u("connection", next);
            Socket socket;
            // The check for no calls, the removal and the flag are done together under the
            // connection's lock. The socket is closed after the lock is released.
            synchronized (next) {
                if (next.p.isEmpty()) {
                    it.remove();
                    next.j = true;
                    socket = next.d;
                    P3.c_2.r(socket);
                } else {
                    socket = null;
                }
            }
            if (socket != null) {
                A4.b_2.e(socket);
            }
        }
        // This also runs when the pool had no connections to begin with.
        if (connectionPool.e.isEmpty()) {
            connectionPool.c.a();
        }
        return n_2.a;
    }
}
