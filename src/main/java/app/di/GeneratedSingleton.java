package app.di;

/** The app's root (singleton) component, as the application holds it. */
public interface GeneratedSingleton {
}
