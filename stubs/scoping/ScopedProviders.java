package scoping;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import providers.ValueProvider;

/** Stand-in: Dagger's DoubleCheck, a provider that builds its value once; hands on to it. */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static ValueProvider cached(ValueProvider provider) {
        Provider<Object> once = DoubleCheck.provider(provider);
        return once::get;
    }
}
