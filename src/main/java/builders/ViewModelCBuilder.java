/*
 * Builds the Hilt view-model component. The two parent components given at construction are passed
 * to ViewModelCImpl when build is called. The saved-state handle and lifecycle setters only return
 * the builder, so the calls can be chained.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.ApplicationComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelCImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component for one view model. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ApplicationComponentImpl applicationComponent;

    /**
     * Both components are kept as given, and every component this builder builds gets them
     * unchanged.
     */
    public ViewModelCBuilder(SingletonComponentImpl singletonComponent, ApplicationComponentImpl applicationComponent) {
        this.singletonComponent = singletonComponent;
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl(singletonComponent, applicationComponent);
    }
}
