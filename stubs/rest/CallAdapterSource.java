package rest;

/** Stand-in: Retrofit's CallAdapter.Factory as the type of Retrofit's own default adapters. */
public interface CallAdapterSource {
}
