/*
 * The boxed Long arguments are unboxed into primitive fields, so passing null for limit or
 * timeToLiveMillis throws NullPointerException.
 */
package limit;

/**
 * A rate limit: at most limit uses per timeToLiveMillis under the limiter key.
 */
public final class LimitRule {

    public final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public LimitRule(String limiterKey, Long limit, Long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
