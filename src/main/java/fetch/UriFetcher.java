/*
 * Stores the resolver, the Uri and the kind but opens nothing; in the tests, MultiAdapter kind 12
 * builds one with kind 1, the descriptor form.
 */
package fetch;

import android.content.ContentResolver;
import android.net.Uri;

/** Fetches a content Uri through a ContentResolver: kind 0 as a stream, kind 1 as a file descriptor. */
public final class UriFetcher implements DataFetcher {

    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public UriFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }
}
