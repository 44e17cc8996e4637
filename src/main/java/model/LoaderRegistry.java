/*
 * build takes both classes, so one model class can map to several data classes.
 */
package model;

/** Hands out a loader from one model class to one data class. */
public interface LoaderRegistry {

    ModelLoader build(Class<?> modelClass, Class<?> dataClass);
}
