/*
 * Every wiring and core factory here implements it; get may build something new or return a held
 * value.
 */
package provide;

/**
 * Hands out one dependency of the app's component.
 */
public interface ValueProvider {

    Object get();
}
