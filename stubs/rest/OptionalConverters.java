package rest;

/** Stand-in: Retrofit's java.util.Optional converter, which Retrofit adds by itself. */
public final class OptionalConverters {
    public static final OptionalConverters INSTANCE = new OptionalConverters();
}
