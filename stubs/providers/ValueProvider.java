package providers;

import javax.inject.Provider;

/** Stand-in: javax.inject's Provider under an invented name. */
public interface ValueProvider extends Provider<Object> {
}
