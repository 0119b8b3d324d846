package entrypoints;

import dagger.hilt.EntryPoints;

/** Stand-in: Hilt's EntryPoints; hands on to it. */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static Object get(Class<?> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }
}
