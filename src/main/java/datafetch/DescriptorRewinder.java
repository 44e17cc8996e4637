/*
 * rewind() moves the wrapped descriptor's file offset back to 0 and returns the same descriptor,
 * so a reader that has used it up can start again.
 */
package datafetch;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

/** Seeks a file descriptor back to its start so that it can be read again. */
public final class DescriptorRewinder {

    private final ParcelFileDescriptor descriptor;

    public DescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor rewind() throws IOException {
        try {
            // SEEK_SET with offset 0 sets the absolute position. On a pipe or socket lseek fails,
            // and the ErrnoException reaches callers wrapped in an IOException.
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
