package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds view models from a fixed list of class-to-initializer pairs. It needs the creation extras
 * and cannot build a model from the class alone.
 */
public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {

    public final ViewModelInitializer[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // This overload always throws, so callers must use the overload that takes extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    public final ViewModel create(Class modelClass, MutableCreationExtras extras) {
        // The last initializer registered for the class decides the result.
        ViewModel result = null;
        // Every matching entry runs its initializer, not only the last one. A later match whose
        // result is not a ViewModel resets the result, so the call then throws.
        for (ViewModelInitializer initializer : this.initializers) {
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                if (created instanceof ViewModel) {
                    result = (ViewModel) created;
                } else {
                    result = null;
                }
            }
        }
        if (result == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return result;
    }
}
