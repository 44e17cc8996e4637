/*
 * getDataClass tells which data class this factory's rewinders handle.
 */
package rewind;

/** Makes rewinders for data of one class. */
public interface RewinderFactory {

    Class<?> getDataClass();
}
