/*
 * Wraps a request builder object so query code can reach what that builder collected.
 */
package adrequest;

/** The ad request built by a request builder; requestData is that builder, which holds what it collected. */
public final class AdRequestConfig {

    public final Object requestData;

    public AdRequestConfig(Object builder) {
        this.requestData = builder;
    }
}
