/*
 * Immutable holder for one string set at construction.
 */
package com.calrorel.m3rag;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
