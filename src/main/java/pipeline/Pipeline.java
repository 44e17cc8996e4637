package pipeline;

/**
 * The component's pipeline.
 */
public final class Pipeline {
}
