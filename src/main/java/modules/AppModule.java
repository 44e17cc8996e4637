/*
 * Holds the Application; ModuleFactory with id 0 casts its module to this type and returns that
 * field.
 */
package modules;

import android.app.Application;

/**
 * Provides the Application the component is built for.
 */
public final class AppModule {

    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
