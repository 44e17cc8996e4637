package components;

import androidx.appcompat.widget.g4_2;

/**
 * Builds a component's instance from the container it is registered in.
 */
public interface ComponentFactory {

    Object create(g4_2 container);
}
