/*
 * Under Hilt's ComponentSupplier contract, get is what creates the component. Each call builds a
 * new SingletonComponentImpl from a ContextModule around the stored application and five separate
 * AppModule instances.
 */
package suppliers;

import android.app.Application;

import app.di.SingletonComponentImpl;

import contextmodule.ContextModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.AppModule;

/** Builds the app's root component for its application (the supplier of id 12). */
public final class OnCreateSupplier implements ComponentSupplier {
    public final int id;
    public final Application application;

    public OnCreateSupplier(int id, Application application) {
        this.id = id;
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new ContextModule(application), new AppModule(), new AppModule(), new AppModule(), new AppModule(), new AppModule());
    }
}
