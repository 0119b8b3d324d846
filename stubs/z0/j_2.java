package z0;

import com.google.android.gms.internal.measurement.L1_2;

/** Stand-in for the "clx" connector listener holder: registers its own event listener with the SDK. */
public final class j_2 {
    public final L1_2 listener;
    public final K2.c_2 eventListener;

    public j_2(O2.d_2 sdk, L1_2 listener) {
        this.listener = listener;
        this.eventListener = new K2.c_2(1, this);
        sdk.v(eventListener);
    }
}
