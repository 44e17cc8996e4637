/*
 * Returns the stored objects themselves, so every call gives the same pipeline or token; any id
 * other than 0, even a negative one, gives the token.
 */
package wiring;

import provide.ValueProvider;

/**
 * Id 0 provides the module's pipeline, any other id its token.
 */
public final class PipelineModuleFactory implements ValueProvider {

    public final PipelineModule module;
    public final int id;

    public PipelineModuleFactory(PipelineModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return module.pipeline;
            default:
                return module.token;
        }
    }
}
