/*
 * A Dagger module that provides the single App it was built with, both as Context and as
 * Application, plus a PreferencesHelper built from that Context. Because of singleton scope, the
 * component creates the helper once and reuses it.
 */
package com.ia.alimentoscinepolis.connection.di.modules;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application itself, as Application and as Context, and the preferences helper
 * built on it.
 */
@Module
public class ApplicationModule {

    /**
     * The Context and Application bindings both return this same object.
     */
    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return app;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return app;
    }

    @Provides
    @Singleton
    PreferencesHelper providesPreferencesHelper(Context context) {
        return new PreferencesHelper(context);
    }
}
