package com.calrorel.m3rag;

/**
 * Every callback is ignored.
 */
public final class NoOpCallback implements d3.b_2 {
        @Override // d3.b_2
        public final void a() {
        }
    }
