/*
 * Holds the pipeline and the token as final fields; PipelineModuleFactory reads them without
 * copying.
 */
package wiring;

import pipeline.Pipeline;

import token.Token;

/**
 * Provides the pipeline (id 0) and the token (id 1) it is given.
 */
public final class PipelineModule {

    public final Pipeline pipeline;
    public final Token token;

    public PipelineModule(Pipeline pipeline, Token token) {
        this.pipeline = pipeline;
        this.token = token;
    }
}
