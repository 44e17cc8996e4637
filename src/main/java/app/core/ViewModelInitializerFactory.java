package app.core;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;

import io.grpc.m1_2;

/**
 * Builds view models from a fixed list of class-to-initializer pairs. It needs the creation extras
 * and cannot build a model from the class alone.
 */
public final class ViewModelInitializerFactory implements j0_2 {

    public final ViewModelInitializer[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
        m1_2.z(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final i0_2 d(Class modelClass) {
        // This overload always throws, so callers must use the overload that takes extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final i0_2 g(Class modelClass, MutableCreationExtras extras) {
        // The last initializer registered for the class decides the result.
        i0_2 result_value = null;
        // Every matching entry runs its initializer, not only the last one. A later match whose
        // result is not an i0_2 resets the result, so the call then throws.
        for (ViewModelInitializer initializer : this.initializers) {
            if (m1_2.l(initializer.modelClass, modelClass)) {
                Object invoke_result = initializer.initializer.invoke(extras);
                if (invoke_result instanceof i0_2) {
                    result_value = (i0_2) invoke_result;
                } else {
                    result_value = null;
                }
            }
        }
        if (result_value == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return result_value;
    }
}
