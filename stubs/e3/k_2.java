// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package e3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** The SDK's shared helpers; c opens links. */
public class k_2 {

    public static final k_2 A = new k_2();

    public final Links c = new Links();

    public static class Links {

        public void p(Context context, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("Ads", "No activity to open " + uri, e);
            }
        }
    }
}
