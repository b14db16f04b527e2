/*
 * Dagger module that exposes the one CinepolisApplication given to its constructor both as itself
 * and as Context. It also builds a PreferencesHelper from that Context. All three bindings are
 * singletons within the component.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

@Module
public class ApplicationModule {

    private final CinepolisApplication application;

    public ApplicationModule(CinepolisApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    CinepolisApplication providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return application;
    }

    @Provides
    @Singleton
    PreferencesHelper providesPreferencesHelper(Context context) {
        // The Context parameter is filled from providesContext, so the helper is built on the
        // application object.
        return new PreferencesHelper(context);
    }
}
