/*
 * Robolectric tests for the app's binder helpers and looper-bound handler. A local stub is reached
 * through a proxy in the same process, checking a normal reply, a reply carrying an exception, an
 * unknown code and a proxy with another interface name. A second test checks that a
 * ThreadHandler's callback runs only once its looper is drained, and on that looper's thread.
 */
package app.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    static final String DESCRIPTOR = "app.aidl.IEcho";

    static final class EchoStub extends InterfaceStub {
        EchoStub() {
            super(DESCRIPTOR);
        }

        /**
         * Code 1 echoes the string with an exclamation mark and code 2 answers with an exception.
         * Any other code returns false, meaning not handled.
         */
        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            if (code == 1) {
                String text = data.readString();
                reply.writeNoException();
                reply.writeString(text + "!");
                return true;
            }
            if (code == 2) {
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
            return false;
        }
    }

    static final class EchoProxy extends BinderProxy {
        EchoProxy(IBinder remote, String descriptor) {
            super(remote, descriptor, 0);
        }
    }

    @Test
    public void aStubAnswersATransactionSentThroughAProxy() throws Exception {
        EchoStub stub = new EchoStub();
        EchoProxy proxy = new EchoProxy(stub, DESCRIPTOR);
        // The proxy wraps the stub directly, so both report the same binder object.
        assertTrue(stub.asBinder() == proxy.asBinder());
        Parcel request = proxy.obtainInterfaceParcel();
        request.writeString("hello");
        Parcel reply = proxy.transactForReply(request, 1);
        assertEquals("hello!", reply.readString());
        reply.recycle();

        assertThrows(IllegalStateException.class, () -> proxy.transactOneway(proxy.newInterfaceParcel(), 2));
        // The test expects an unhandled code to give a reply with no data rather than an
        // exception.
        Parcel unknown = proxy.transactForResult(proxy.newInterfaceParcel(), 3);
        assertEquals(0, unknown.dataSize());
        unknown.recycle();

        // Calls under a different interface name are expected to be refused with a
        // SecurityException.
        EchoProxy stranger = new EchoProxy(stub, "app.aidl.IOther");
        assertThrows(SecurityException.class, () -> stranger.transactForReply(stranger.newInterfaceParcel(), 1));
    }

    @Test
    public void threadHandlerRunsMessagesOnItsLooper() {
        Thread[] handledOn = new Thread[1];
        ThreadHandler handler = new ThreadHandler(Looper.getMainLooper(), (Message message) -> {
            handledOn[0] = Thread.currentThread();
            return true;
        });
        handler.sendEmptyMessage(7);
        // Sending only queues the message, and Robolectric's main looper runs nothing until it is
        // idled, so the callback has not run yet.
        assertFalse(handledOn[0] != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), handledOn[0]);
    }
}
