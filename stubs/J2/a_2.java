package J2;

import com.google.android.gms.internal.measurement.L1_2;

/** Stand-in for Firebase Analytics' AnalyticsConnector interface (the library is not served). */
public interface a_2 {
    L1_2 a(L1_2 listener, String origin);
}
