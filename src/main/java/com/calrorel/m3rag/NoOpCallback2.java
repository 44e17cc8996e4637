package com.calrorel.m3rag;

/**
 * a() does nothing. This can be passed wherever a d3.b_2 is required.
 */
public final class NoOpCallback2 implements d3.b_2 {

    @Override
    public final void a() {
    }
}
