package source;

/**
 * The factory an InstanceCache builds every KeyedInstance from.
 */
public interface InstanceSource {
}
