package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase Analytics' connector listener and the handle returned for it (id 24): the
 * owner that registered it and its origin.
 */
public class L1_2 {
    public final Object owner;
    public final String origin;

    public L1_2(Object owner, String origin, int id) {
        this.owner = owner;
        this.origin = origin;
    }
}
