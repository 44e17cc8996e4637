package core;

/**
 * The component's throttle.
 */
public final class Throttle {
}
