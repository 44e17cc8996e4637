/*
 * An immutable pair of float coordinates, set once by the constructor.
 */
package com.calrorel.m3rag;

public final class FloatPoint {
    public final float x,y;
    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
