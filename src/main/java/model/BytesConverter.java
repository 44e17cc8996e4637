/*
 * getDataClass reports the class that convert returns; for MultiAdapter kind 12 that is
 * InputStream.
 */
package model;

/** Turns a byte array into the data a loader hands out. */
public interface BytesConverter {

    Object convert(byte[] bytes);

    Class<?> getDataClass();
}
