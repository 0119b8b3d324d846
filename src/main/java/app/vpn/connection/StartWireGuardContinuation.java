package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;
import crypto.CryptoException;

public final class StartWireGuardContinuation extends CoroutineScope {
  public VpnConnectionManager stateOwner;

  public int flags;

  public Object result;

  public final VpnConnectionManager owner;

  public StartWireGuardContinuation(
      final VpnConnectionManager manager,
      final Continuation completion) {
    super(completion);
    this.owner = manager;
  }

  @Override
  public final Object resume(Object data) throws CryptoException {
    this.result = data;
    // Sets the top bit of flags to mark a resumption; startWireGuard is re-entered with three null
    // arguments and this object, and may throw CryptoException.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.startWireGuard(null, null, null,
        this);
  }
}
