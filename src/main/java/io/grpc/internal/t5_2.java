package io.grpc.internal;

/**
 * The app's cache module: the component builds its CacheStore through it.
 */
public final class t5_2 {
}
