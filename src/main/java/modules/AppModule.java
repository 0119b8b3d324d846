package modules;

/** The app's DI modules; what they provide is built in app.di.SwitchingProvider. */
public final class AppModule {
}
