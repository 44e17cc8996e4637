package app.core;

import functions.SingleArgFunction;

/**
 * Pairs a model class with the function that builds it from the creation extras.
 */
public final class ViewModelInitializer {

    public final Class modelClass;
    public final SingleArgFunction initializer;

    public ViewModelInitializer(Class modelClass, SingleArgFunction initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
