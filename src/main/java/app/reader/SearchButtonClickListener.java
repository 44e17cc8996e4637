/*
 * Handles the search screen's buttons by type. Type 0 clears the input, the status text and the
 * results, then refocuses the input. Type 1 acts as back. Any other type starts a search: it
 * clears old results, checks that the trimmed word has at least two characters, shows a progress
 * dialog, and posts SearchRunnable type 0. That runnable does the scan and dismisses the dialog.
 */
package app.reader;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.calrorel.m3rag.Search.SearchActivity;

public final class SearchButtonClickListener implements View.OnClickListener {

    public final int type;
    public final SearchActivity activity;

    public SearchButtonClickListener(SearchActivity activity, int i_type) {
        type = i_type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                activity.searchInput.setText("");
                activity.statusText.setText("");
                activity.searchInput.requestFocus();
                // The adapter can be null before any search has set one. It is cleared only when
                // it actually holds rows.
                if (activity.resultsAdapter != null && activity.resultsAdapter.getCount() > 0) {
                    activity.resultsAdapter.clear();
                    activity.resultsAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            default:
                if (activity.resultsAdapter != null && activity.resultsAdapter.getCount() > 0) {
                    activity.resultsAdapter.clear();
                    activity.resultsAdapter.notifyDataSetChanged();
                }

                String searchWord = activity.searchInput.getText().toString().trim();
                // A word shorter than two characters after trimming, such as " a ", shows an error
                // on the input field and no search runs.
                if (!searchWord.isEmpty() && searchWord.length() >= 2) {
                    AlertDialog.Builder tempdialogBuilder = new AlertDialog.Builder(activity);
                    LayoutInflater tempinflater = LayoutInflater.from(activity);
                    tempdialogBuilder.setView(tempinflater.inflate(com.calrorel.m3rag.R.layout.searc_dialog_progress, null));
                    // The dialog is stored on the activity because SearchRunnable dismisses it
                    // when the scan ends, whether or not anything matched.
                    activity.noteDialog = tempdialogBuilder.create();
                    Window window = activity.noteDialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.noteDialog.show();
                    // The 256 ms delay lets the dialog appear before the scan starts. The runnable
                    // runs on the looper of the posting thread, which for a click is the UI
                    // thread, so the scan blocks that thread while it runs.
                    new android.os.Handler().postDelayed(new SearchRunnable(activity, 0), 256);

                } else {

                    activity.searchInput.setError(Html.fromHtml("<font color=\"#ffffff\">الرجاء إدخال حرفين على الأقل</font>"));

                }
                break;
        }
    }
}
