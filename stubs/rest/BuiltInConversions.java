package rest;

/** Stand-in: Retrofit's built-in converters, which Retrofit adds by itself. */
public final class BuiltInConversions {
    public boolean enabled;
}
