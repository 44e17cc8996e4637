/*
 * For type 0, runs a full-text search over the bundled HTML page assets; for any other type, shows
 * the activity's interstitial ad if it is loaded. The search reads the word and both checkboxes
 * from the activity and scans page_1, page_2 and so on until a page fails to load. It marks each
 * match in red and builds, per page, either the whole page or a title line followed by context
 * snippets. It then fills the result list, writes the match and page counts to the status text,
 * dismisses the progress dialog, and installs a result click listener holding the matching page
 * paths.
 */
package app.reader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.calrorel.m3rag.R;
import com.calrorel.m3rag.Search.SearchActivity;

import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;

public final class SearchRunnable implements Runnable {
    public final int type;
    public final SearchActivity activity;

    public SearchRunnable(SearchActivity activity, int i_type) {
        type = i_type;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                String searchWord = activity.searchInput.getText().toString().trim();
                boolean ignoreDiacritics = activity.ignoreDiacriticsBox.isChecked();
                boolean displayFullPages = activity.showFullContentBox.isChecked();

                // Marks are stripped after NFD decomposition, and tatweel is removed. The paired
                // replacements do not cancel out: every ة followed by a space becomes ه and then ة
                // again, while an original ه followed by a space also becomes ة. So both letters
                // end as ة, and likewise ى and ي both end as ي. Page text gets the same chain.
                if (ignoreDiacritics) {
                    searchWord = Normalizer.normalize(searchWord, Normalizer.Form.NFD)
                            .replaceAll("\\p{M}", "")
                            .replace("ة ", "ه ")
                            .replace("ه ", "ة ")
                            .replace("ـ", "")
                            .replace("ي ", "ى ")
                            .replace("ى ", "ي ");

                }

                if (!searchWord.isEmpty()) {
                    ArrayList<SpannableStringBuilder> results = new ArrayList<>();
                    ArrayList<String> pageNumbers = new ArrayList<>();

                    // Pages are read one after another until an asset is missing.
                    for (int i = 1; ; i++) {
                        String fileName = "html/page_" + i + ".htm";
                        StringBuilder htmlString = new StringBuilder();
                        boolean found = false;
                        boolean duplicateword = false;
                        SpannableStringBuilder mainspannable = new SpannableStringBuilder();
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        try {
                            // Any IOException, from opening or from reading, ends the whole scan.
                            // That page and every later page are then left out.
                            InputStream inputStream = activity.getAssets().open(fileName);
                            String content = Okio.buffer(Okio.source(inputStream)).readUtf8();
                            if (ignoreDiacritics) {
                                String cleanContent = Normalizer.normalize(content, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
                                // Page text also maps ٱ to ا, a step the search word does not get.
                                htmlString.append(cleanContent.replace("ٱ", "ا").replace("ـ", "")
                                        .replace("ة ", "ه ").replace("ه ", "ة ").replace("ي ", "ى ").replace("ى ", "ي "));
                            } else {
                                htmlString.append(content);
                            }
                            // Matching runs on the raw HTML text, so snippets and the title line
                            // can include markup as plain characters.
                            mainspannable.append(new SpannableStringBuilder(htmlString.toString()));
                            int position = 0;
                            while (position < mainspannable.length()) {
                                // Each search starts at the end of the previous match, so
                                // overlapping occurrences are not found. Example: in aaaa the word
                                // aa matches at 0 and 2 only.
                                int start = mainspannable.toString().indexOf(searchWord, position);
                                if (start == -1) {
                                    break;
                                }

                                int end = start + searchWord.length();
                                mainspannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The window runs from up to 75 chars before the match to one
                                // extra word length after it. Example: a 4-char word at start 100
                                // gives end 104 and window 25..108.
                                int snippetStart = Math.max(0, start - 75);
                                int snippetEnd = end + searchWord.length();

                                // A match within one word length of the page end fits no window.
                                // It is still marked red and still sets found.
                                if (snippetStart < mainspannable.length() && snippetEnd <= mainspannable.length()) {

                                    CharSequence snippet = mainspannable.subSequence(snippetStart, snippetEnd);

                                    // Counts non-overlapping occurrences of the word inside the
                                    // window, and skips the snippet when there is more than one.
                                    // Example: word ab at 10 and 40. The second window is 0..44
                                    // and holds both, so it is skipped. The first window is 0..14
                                    // and holds one, so it is kept.
                                    int count = 0;
                                    int idx = 0;
                                    while (idx >= 0) {
                                        idx = TextUtils.indexOf(snippet, searchWord, idx);
                                        if (idx >= 0) {
                                            count++;
                                            idx += searchWord.length();
                                        }
                                    }

                                    duplicateword = (count > 1);

                                    if (!duplicateword && !displayFullPages) {

                                        // The header goes in once per page, before its first kept
                                        // snippet: a label, then the first 30 chars of the page
                                        // text.
                                        if (spannable.length() == 0) {
                                            String fontcolor = "#71B6F1";
                                            String header = "عنوان الصفحة:";
                                            spannable.append(Html.fromHtml("<font color=\"" + fontcolor + "\"><b>" + header + "</b></font> "));
                                            spannable.append(mainspannable.subSequence(0, Math.min(30, mainspannable.length())));
                                            spannable.append("....\n\n\n");
                                        }
                                        // The appended text reaches 75 chars past the window end,
                                        // which is wider than the window checked for duplicates.
                                        // It is clamped to the page length.
                                        spannable.append(mainspannable.subSequence(snippetStart, Math.min(mainspannable.length(), snippetEnd + 75)));
                                        spannable.append("\n\n");
                                    }
                                }
                                found = true;
                                position = end;
                            }
                        } catch (IOException e) {

                            break;
                        }
                        // Full-page mode keeps the whole highlighted page. Otherwise a page whose
                        // windows were all skipped adds no result, and so no path: pageNumbers
                        // follows the result rows.
                        if (found) {
                            if (displayFullPages) {
                                results.add(mainspannable);
                                pageNumbers.add(fileName);
                            } else if (spannable.length() > 0) {
                                results.add(spannable);
                                pageNumbers.add(fileName);
                            }
                        }
                    }
                    if (!results.isEmpty()) {
                        SearchActivity searchActivity = activity;
                        searchActivity.resultsAdapter = new ArrayAdapter<>(searchActivity, R.layout.row_itme_search, R.id.searchResultTextView, results);
                        activity.resultsList.setAdapter(activity.resultsAdapter);

                        // The total recounts the word in the displayed texts; it does not count
                        // the matches found. In snippet mode, a word in the header or in the
                        // extended context is counted again, and skipped windows are not counted.
                        // Example: a 12-char text holding a 3-char word twice shrinks to 6 chars,
                        // giving (12-6)/3 = 2.
                        int totalCount = 0;
                        for (SpannableStringBuilder result : results) {
                            String originalStr = result.toString();
                            String replacedStr = originalStr.replace(searchWord, "");
                            int count = (originalStr.length() - replacedStr.length()) / searchWord.length();

                            totalCount += count;
                        }

                        String resultMessage = "مجموع الكلمات المطابقة: " + totalCount + "       عدد الصفحات: " + results.size();
                        activity.statusText.setText(resultMessage);

                        // Every branch dismisses the dialog, so noteDialog must have been set
                        // before this runnable runs.
                        activity.noteDialog.dismiss();
                        // The listener receives the normalized word, so the page view searches for
                        // the same text that matched here.
                        activity.resultsList.setOnItemClickListener(new SearchResultClickListener(activity, pageNumbers, ignoreDiacritics, searchWord));

                    } else {
                        activity.noteDialog.dismiss();
                        activity.statusText.setText("لا توجد نتائج مطابقة");
                    }
                } else {
                    activity.noteDialog.dismiss();
                    activity.statusText.setText("الرجاء إدخال كلمة لبدء البحث");
                }

                break;
            default:
                // Reached with type 1 after a result tap. When no ad is loaded, it only logs and
                // shows nothing.
                InterstitialAd rewardedAd = activity.searchState;
                if (rewardedAd != null) {
                    rewardedAd.show(activity);
                } else {
                    Log.d("FadeMove", "The rewarded ad wasn't ready yet.");
                }
                break;
        }
    }
}
