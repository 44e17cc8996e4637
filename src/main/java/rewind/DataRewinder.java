/*
 * rewindAndGet may throw IOException while seeking back; cleanup ends the rewinder's use.
 */
package rewind;

import java.io.IOException;

/** Gives data back from its start, as many times as asked, until cleaned up. */
public interface DataRewinder {

    Object rewindAndGet() throws IOException;

    void cleanup();
}
