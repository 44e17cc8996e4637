/*
 * Pairs a model class with the function that builds its instance. The factory picks entries by
 * comparing this class.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {

    public final Class modelClass;
    public final Function1 initializer;

    public ViewModelInitializer(Class modelClass, Function1 initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
