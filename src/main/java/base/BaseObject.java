package base;

/**
 * Common base type of the app's value holders; it adds no members.
 */
public abstract class BaseObject {
}
