/*
 * Holds a converter and an int kind. Neither is checked here, and nothing is loaded at
 * construction.
 */
package model;

/** Loads byte arrays, turned into data by its converter. */
public final class BytesLoader implements ModelLoader {

    public final BytesConverter converter;
    public final int kind;

    public BytesLoader(BytesConverter converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
