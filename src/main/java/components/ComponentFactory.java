/*
 * create receives the ComponentContainer, so it can look up other registered instances by Class.
 */
package components;

/**
 * Builds a component's instance from the container it is registered in.
 */
public interface ComponentFactory {

    Object create(ComponentContainer container);
}
