package app.di;

/** Hilt's injector of MainActivity; ActivityContextListener does the injection itself. */
public interface MainActivity_GeneratedInjector extends dagger.hilt.android.components.ActivityComponent {
}
