/*
 * Runs the search screen. onCreate sets the layout, initialises Mobile Ads and requests an
 * interstitial ad using a unit id from resources, with AdLoadCallback(this, 3) receiving the
 * result. It then binds the status text, input, result list and two option checkboxes, and focuses
 * the input. It wires the reset, back and search buttons to SearchButtonClickListener with codes
 * 0, 1 and 2. The reset, back and search buttons (codes 0, 1 and 2) and SearchRunnable get this
 * activity and reach its public fields. A back press queues SearchRunnable(this, 1) for 320 ms
 * later, then closes the screen.
 */
package com.calrorel.m3rag.Search;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrorel.m3rag.AdLoadCallback;
import com.calrorel.m3rag.DialogButtonListener;
import com.calrorel.m3rag.NoOpCallback;
import com.calrorel.m3rag.R;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.reader.SearchButtonClickListener;
import app.reader.SearchRunnable;

import com.google.android.gms.ads.AdRequest;

public class SearchActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public EditText searchInput;
    public AlertDialog noteDialog;
    public TextView statusText;
    public ListView resultsList;
    public CheckBox ignoreDiacriticsBox;
    public CheckBox showFullContentBox;
    public ArrayAdapter resultsAdapter;
    /**
     * Typed as an InterstitialAd; nothing in this class assigns it.
     */
    public InterstitialAd searchState;
    /**
     * The public void (View) signature is the one a layout's android:onClick requires. The view
     * argument is not read. The dialog shows a bold red title and six numbered Arabic notes,
     * rendered through Html.fromHtml, with one button handled by DialogButtonListener(this, 2).
     */
    public void note_diaog_s(View view) {
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml("<font color=\"#CD0000\"><b>ملاحظات:</b></font>"))
                .setMessage(Html.fromHtml("<font color=\"#000000\"><b>1-</b> تحقق من صحة كتابة الكلمة ومرعاة الرسم تماماً، ويكفي كتابة حرفين منها لتظهر النتائج، مثلا تبحث عن كلمة: السماوات، في رسم القرآن هي: السموات.<br><br>\n\n<font color=\"#000000\"><b>2-</b> قد تكون الكلمة التي تبحث عنها تحتوي على علامات تشكيل لذا قم بتفعيل تجاهل علامات التشكيل وإعادة البحث.<br><br>\n\n<font color=\"#000000\"><b>3-</b> تظهر النتائج جزيئة من كل صفحة، واذا كان هناك اكثر من نتيجة بنفس الصفحة ستجد بينهم فراغات.<br><br>\n\n<font color=\"#000000\"><b>4-</b> حالة النقر على عنوان من قائمة النتائج سيتم فتح الصفحة وتظليل الكلمة، واذا كان هناك اكثر من نتيجة بنفس الصفحة هناك زر التالي للإنتقال لها.<br><br>\n\n<font color=\"#000000\"><b>5-</b> عرض محتوى الصفحة بشكل كامل في نتائج البحث يصبح البحث أبطأ وأثقل على الذاكرة، وفي حال تريد تفعيله قم بذلك ومن ثم أعد البحث.<br><br>\n\n<font color=\"#000000\"><b>6-</b> عند تفعيل تجاهل علامات التشكيل ستظهر النتائج بدون علامات تشكيل، لكن لا داعي للقلق بمجرد الضغط على النتيجة سيتم عرض النصوص كما هي بالأساس."))
                .setPositiveButton("رجوع", new DialogButtonListener(this,2))
                .show();
    }
    @Override
    public final void onBackPressed() {
        // The job is posted before finish(), on a Handler not tied to this activity, so it still
        // runs 320 ms after the screen closes.
        new Handler().postDelayed(
                new SearchRunnable(this,1),
                320);
        finish();
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.search_activity_main);
        MobileAds.initialize(this, new NoOpCallback());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; its result arrives through AdLoadCallback, not here.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.admob_in_serch),
                adRequest,
                new AdLoadCallback(this,3));


        statusText             =     findViewById(R.id.textView_status);
        searchInput            =     findViewById(R.id.editTextSearch);
        resultsList            =     findViewById(R.id.searchResultsListView);
        ignoreDiacriticsBox    =     findViewById(R.id.checkBoxIgnoreDiacritics);
        showFullContentBox     =     findViewById(R.id.checkBoxShowFullContent);
        // Focus goes to the search field once the views are bound, so typing can start at once.
        searchInput.requestFocus();
        findViewById(R.id.resetButton).setOnClickListener(new SearchButtonClickListener(this,0));
        findViewById(R.id.back).setOnClickListener(new SearchButtonClickListener(this,1));
        findViewById(R.id.searchButton).setOnClickListener(new SearchButtonClickListener(this,2));
    }
}
