/*
 * Holds a fixed array of thirteen int values, filled once by the static initializer when the class
 * is first used; only the reference is final, so the contents can still be changed.
 */
package com.calrorel.m3rag;

public abstract class ThemeAttrs {
    public static final int[] attributes;
    static {
        attributes = new int[]{
                2130903747,
                2130903748,
                2130903749,
                2130903750,
                2130903751,
                2130903752,
                2130903753,
                2130903754,
                2130903755,
                2130903756,
                2130903757,
                2130903758,
                2130903759
        };
    }
}
