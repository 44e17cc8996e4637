/*
 * Shows one bundled HTML page in a web view and surrounds it with reading tools: text zoom, two
 * auto-scroll modes, night theming, bookmark markers, a tasbih counter, favorites, help and copy
 * to clipboard. onCreate copies saved layout and scroll-mode flags into AutoScroll's static
 * fields, wires listener objects to the buttons and seek bars, loads the page named by the
 * "page_id" extra and records it as the last read page. The lifecycle callbacks save and restore
 * the font path, the zoom step and the per-page scroll offset through SharedPreferences and
 * GlobalVar. Options menu items build their dialogs on demand. The static fields are shared by
 * every instance and open to other classes.
 */
package com.calrorel.m3rag;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.content.ContextCompat;
import app.reader.WebPageClient;
import tasks.TickRunnable;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Show_Text_Activity extends AppCompatActivity {

    /**
     * Static, so the view from the most recently created activity is the one every holder of this
     * reference sees.
     */
    public static AdvancedWebView webView;
    /**
     * Asset URL of the current font; onPause and onResume both fall back to this same default
     * whenever the value is empty.
     */
    public static String fontPath = "file:///android_asset/font/font.otf";
    /**
     * Set to false on each onCreate and again when the screen is closed with back.
     */
    public static boolean nightMode;
    public static LinearLayout showTextLayout;

    /**
     * Used by text_copy as a converter: the page HTML is set here through Html.fromHtml and read
     * back as plain text.
     */
    public TextView textView;
    /**
     * Value of the "page_id" intent extra; it names the asset html/page_<id>.htm and keys the
     * saved scroll offset in GlobalVar.
     */
    public String pageId;
    /**
     * The "MarkerPrefs" store, opened in onCreate; loadMarkers and saveMarkers read it, so they
     * need onCreate to have run first.
     */
    public SharedPreferences prefs;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Its progress is a step index, not a percent: text zoom = MIN_VALUE + progress * STEP.
     */
    public SeekBar zoomSeekBar;
    public SeekBar playbackSeekBar;

    /**
     * Built in the field initializer with the activity as context; add_fav reads and writes the
     * favorite table through it.
     */
    public final FavoritesDbHelper dbHelper = new FavoritesDbHelper(this, 0);
    public boolean markerActionConfirmed = false;
    /**
     * In-memory marker list that saveMarkers writes out as JSON.
     */
    public List<FloatPoint> markers = new ArrayList<>();
    /**
     * This instance is replaced in onCreate by the application context cast to GlobalVar, so the
     * app's Application class must be GlobalVar or that cast throws.
     */
    public GlobalVar globalVar = new GlobalVar();

    /**
     * Text zoom bounds and step, in percent, as passed to WebSettings.setTextZoom.
     */
    public final int MAX_VALUE = 260;
    public final int MIN_VALUE = 80;
    public final int STEP = 10;
    public boolean autoScrollStarted = false;
    /**
     * Reset to 0 in onStop.
     */
    public int scrollSpeed = 0;

    /**
     * Name of the store that holds the font path and the zoom progress; onCreate also writes
     * lastReadPageId into a store of the same name.
     */
    private static final String myPrefs = "MyPrefs";
    private static final String key_fontPath = "fontPath";
    private static final String SEEK_BAR_PROGRESS = "seekBarProgress";

    /**
     * Reads the JSON stored under "marker_coordinates" + tag in the activity's MarkerPrefs and
     * parses it as List<FloatPoint>; a missing key yields a new empty list. activity.prefs must
     * already be set. It is the reverse of saveMarkers called with the same tag.
     */
    public static List loadMarkers(Show_Text_Activity activity, String tag) {
        String coordinatesJson = activity.prefs.getString("marker_coordinates" + tag, null);
        List list;
        if (coordinatesJson != null) {
            // The TypeToken subclass keeps the generic element type, so Gson builds FloatPoint
            // objects instead of generic maps.
            Type type = new MarkerTypeToken(activity).getType();
            list = (List) new Gson().fromJson(coordinatesJson, type);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Order matters here: the preference flags are read into AutoScroll before the visibility
     * calls that use them, prefs is set before any marker load, and the web view is found before
     * the page load and scroll restore at the end.
     */
    @SuppressLint("AddJavascriptInterface")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces the font scale to 1.0 before inflating, so the system large-text setting does not
        // enlarge the layout; reading size is left to the zoom seek bar.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        setContentView(R.layout.activity_show_text);

        prefs = getSharedPreferences("MarkerPrefs", MODE_PRIVATE);

        webView = findViewById(R.id.webView);

        LinearLayout linearLayout = findViewById(R.id.Lay_seekpars);
        LinearLayout LayBut = findViewById(R.id.Lay_but);
        ConstraintLayout ConLay = findViewById(R.id.constraintlayout_nigt_cloro);
        Button fontcang = findViewById(R.id.fontcang);

        // AutoScroll holds these settings in static fields; the keys must match the ones the
        // settings dialog reads again.
        AutoScroll.prefs = getSharedPreferences("CheckBox_save", MODE_PRIVATE);
        AutoScroll.showSeekBar = AutoScroll.prefs.getBoolean("seekbar_show", false);
        AutoScroll.hideButtons = AutoScroll.prefs.getBoolean("buttons_hide", false);
        AutoScroll.buttonsNoColor = AutoScroll.prefs.getBoolean("Lay_but_clor", false);
        AutoScroll.seekBarNoColor = AutoScroll.prefs.getBoolean("Lay_seekpars_clor", false);

        // With nothing saved, slow scrolling defaults to on and fast scrolling to off.
        AutoScroll.slowTamrer = AutoScroll.prefs.getBoolean("butt_tamrer_slo", true);
        AutoScroll.fastTamrer = AutoScroll.prefs.getBoolean("butt_tamrer_fast", false);
        AutoScroll.moveButtons = AutoScroll.prefs.getBoolean("butt_move_buttnos", false);

        // Each branch starts the saved mode and stops the other mechanism: the slow path cancels
        // the animator, and the fast path clears the handler queue. If both flags are false, the
        // handler queue is cleared and any animator is cancelled.
        if (AutoScroll.slowTamrer) {
            AutoScroll.startDelayedScroll(this);
            // The animator is null-checked because it may not exist yet when no fast scroll has
            // run.
            if (AutoScroll.animator != null) {
                AutoScroll.animator.cancel();
            }
        } else {
            AutoScroll.handler.removeCallbacksAndMessages(null);
        }
        if (AutoScroll.fastTamrer) {
            AutoScroll.startAutoScroll(this);
            AutoScroll.handler.removeCallbacksAndMessages(null);
        } else {
            if (AutoScroll.animator != null) {
                AutoScroll.animator.cancel();
            }
        }
        // GONE rather than INVISIBLE, so a hidden button bar takes no space in the layout.
        if (AutoScroll.hideButtons) {
            LayBut.setVisibility(View.GONE);
        } else {
            LayBut.setVisibility(View.VISIBLE);
        }
        // The no-color flags swap the bordered drawable for the borderless one, for the button bar
        // and the seek-bar panel separately.
        if (AutoScroll.buttonsNoColor) {
            LayBut.setBackground(ContextCompat.getDrawable(this, R.drawable.border_style_no_color));
        } else {
            LayBut.setBackground(ContextCompat.getDrawable(this, R.drawable.border_style_w));
        }
        if (AutoScroll.seekBarNoColor) {
            linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_style_no_color));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_style_w));
        }
        if (AutoScroll.showSeekBar) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // moveButtons hides both the night panel and the font button together.
        if (AutoScroll.moveButtons) {
            ConLay.setVisibility(View.GONE);
            fontcang.setVisibility(View.GONE);
        } else {
            ConLay.setVisibility(View.VISIBLE);
            fontcang.setVisibility(View.VISIBLE);
        }

        // Reset night mode state
        nightMode = false;
        // The diacritics flag and the night switch's icon and label also return to their defaults,
        // so a settings dialog opened later starts with the switch off.
        AutoScroll.diacriticsRemoved = false;
        AutoScroll.nightIconOn = false;
        AutoScroll.nightIcon = R.drawable.nn_moont;
        AutoScroll.modeLabel = "وضع الليل";


        // Keeps the screen awake while this page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        showTextLayout = findViewById(R.id.Lay_show_text);

        // Listeners for font size change
        ((Button) findViewById(R.id.font_big)).setOnClickListener(new ProgressStepClickListener(this, 0));
        ((Button) findViewById(R.id.font_smul)).setOnClickListener(new ProgressStepClickListener(this, 1));


        zoomSeekBar = findViewById(R.id.seeeekbar);

        // (260 - 80) / 10 = 18, so the bar offers 19 positions, from 80% at 0 to 260% at 18.
        zoomSeekBar.setMax((MAX_VALUE - MIN_VALUE) / STEP);

        zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this, 0));

        playbackSeekBar = findViewById(R.id.seekbartt);
        webView = findViewById(R.id.webView);
        playbackSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this, 1));

        // The play button sits in a one-element array and the ready flag in a boolean[1], so
        // listeners built now can share and change that state after onCreate returns; the same
        // isReadyToPlay array goes to the play, playback seek-bar and start listeners.
        Button[] playButtons = new Button[1];
        Button playButton = playButtons[0] = findViewById(R.id.stoptmryr);
        boolean[] isReadyToPlay = {true};
        playButton.setOnClickListener(new app.reader.MultiActionClickListener(this, 1, isReadyToPlay, playButtons));

        Button stopButton = findViewById(R.id.stoptmryr);
        Button pauseButton = findViewById(R.id.startmryr);
        Button fontChangeButton = findViewById(R.id.fontcang);
        Button slowButton = findViewById(R.id.slo_tmryr);
        slowButton.setOnClickListener(new ProgressStepClickListener(this, 2));

        // Replaces the listener set above on the playback seek bar
        playbackSeekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this, stopButton, playButtons,
                fontChangeButton, slowButton, pauseButton, isReadyToPlay));

        Button stopScrollButton = findViewById(R.id.stoptmryr);
        Button startButton = findViewById(R.id.startmryr);
        // The start listener receives the same buttons and the shared isReadyToPlay flag as the
        // playback seek-bar listener.
        startButton.setOnClickListener(new AutoScrollClickListener(this, stopScrollButton, slowButton, startButton,
                fontChangeButton, pauseButton, isReadyToPlay));
// Toolbar

        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Replaces the toolbar's three-dot overflow icon before the toolbar becomes the action
        // bar.
        myToolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.nn_overflow));
        setSupportActionBar(myToolbar);

// Start Ads

        MobileAds.initialize(this, new NoOpCallback());
        // The banner AdView is built in code and added to this container, so its unit id and size
        // are set before loadAd.
        adContainer = findViewById(R.id.adView);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_text));
        adContainer.addView(adView);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // The width in dp is pixels / density; for example 1080 px at density 2.75 gives 392 dp,
        // and the adaptive banner size is chosen for that width in the current orientation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Banner width in dp
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
        // An AdView needs its size set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        textView = findViewById(R.id.textView_show_Text);
        webView = findViewById(R.id.webView);


        globalVar = (GlobalVar) getApplicationContext();

        // If the extra is missing, pageId is null and string concatenation makes the URL
        // page_null.htm.
        pageId = getIntent().getStringExtra("page_id");

        // subTitle is whatever GlobalVar holds when this screen opens.
        this.setTitle(globalVar.subTitle);

        webView.loadUrl("file:///android_asset/html/page_" + pageId + ".htm");
        Switch swich;
        TextView textnight;
        LinearLayout linera;
        Button btn, fontbig, fontsmul, fontSelectButton;
        swich = findViewById(R.id.nn_img);
        textnight = findViewById(R.id.textView4);
        linera = findViewById(R.id.Lay_show_text);
        btn = findViewById(R.id.startmryr);
        fontbig = findViewById(R.id.font_big);
        fontsmul = findViewById(R.id.font_smul);
        fontSelectButton = findViewById(R.id.fontcang);
        AppearanceDialogs appearanceDialogs = new AppearanceDialogs();

        // The theme listener gets the switch, its label and every view whose look changes with
        // night mode.
        swich.setOnCheckedChangeListener(new ThemeToggleListener(swich, textnight, Show_Text_Activity.this, linera, btn, fontbig, fontsmul, fontSelectButton));

        ((Button) findViewById(R.id.button_color)).setOnClickListener(new NavigationClickListener(Show_Text_Activity.this, appearanceDialogs, 0));
        fontSelectButton.setOnClickListener(new NavigationClickListener(Show_Text_Activity.this, appearanceDialogs, 1));

        // The page client also gets the text layout and a trailing mode value.
        webView.setWebViewClient(new WebPageClient(Show_Text_Activity.this, linera, 1));

        // JavaScript is needed for the javascript: URLs run by the bookmark and inversion menu
        // items and for the marker interface.
        webView.getSettings().setJavaScriptEnabled(true);

        // The chained assignment stores pageId both in GlobalVar and under "lastReadPageId", so it
        // is kept across restarts.
        String lastPageId = globalVar.lastReadPageId = pageId;
        SharedPreferences.Editor editor = globalVar.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("lastReadPageId", lastPageId);
        editor.apply();

        int scrollPosition;
        // Map.getOrDefault needs API 24 (N); older devices always start at the top of the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scrollPosition = globalVar.scrollPositions.getOrDefault(pageId, 0);
        } else {
            scrollPosition = 0;
        }
        // Only a positive saved offset triggers scrollTo; 0 or a missing entry leaves the page at
        // the top.
        if (scrollPosition > 0) {
            webView.scrollTo(0, scrollPosition);
        }
    }

    @Override
    public final void onBackPressed() {
        // If the navigation drawer is open, back only closes it; otherwise the screen is closed.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
        } else {
            // Boolean.parseBoolean(null) returns false, so this clears nightMode before the screen
            // closes.
            nightMode = Boolean.parseBoolean(null);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.show_text, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForDrawables", "ResourceAsColor", "NonConstantResourceId", "ClickableViewAccessibility", "NewApi", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Shows the marker dialog, then registers MarkerJsInterface under the script name
        // "Android" and a touch listener on the page. WebView exposes an object added with
        // addJavascriptInterface to page script only after the next page load.
        if (id == R.id.action_add_bookmark) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_mark, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // The transparent window lets the layout's own background shape show, and with outside
            // touches ignored only the dialog's controls close it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // These views are found after show(), because an AlertDialog installs its content view
            // only then.
            TextView del_mark = dialog.findViewById(R.id.del_mark);
            TextView add_mark = dialog.findViewById(R.id.add_mark);
            TextView plus = dialog.findViewById(R.id.plus_mark);
            ImageView cancel_mark = dialog.findViewById(R.id.cancel_mark);

            // This is the package's own MultiActionClickListener, distinct from
            // app.reader.MultiActionClickListener used for the play button.
            del_mark.setOnClickListener(new MultiActionClickListener(this, 2));
            add_mark.setOnClickListener(new ShowTextOptionClickListener(this, dialog, 0));
            plus.setOnClickListener(new ShowTextOptionClickListener(this, dialog, 1));
            cancel_mark.setOnClickListener(new ShowTextOptionClickListener(this, dialog, 2));

            webView.addJavascriptInterface(new MarkerJsInterface(this), "Android");
            webView.setOnTouchListener(new PageTouchListener(this, 2));

            return true;

        }
        if (id == R.id.go_to_bookmark) {
            // window.find searches the page text for the pin character and selects the first match
            // it finds; if the page has no pin, nothing moves.
            webView.loadUrl("javascript:(function() { var mark = '📌';window.find(mark);})()");
            return true;
        }
        if (id == R.id.tasbih) {
            // Create the AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(Show_Text_Activity.this);
            LayoutInflater inflater = LayoutInflater.from(Show_Text_Activity.this);
            View dialogView = inflater.inflate(R.layout.dialog_tasbih, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();


            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            TextView num_tasbih = dialogView.findViewById(R.id.num_nem);
            TextView tasbih_timer = dialogView.findViewById(R.id.timr_neem);
            // Two asset typefaces are used: one for the number and timer captions, the other for
            // the live counters and the total.
            Typeface typefacesswe = Typeface.createFromAsset(getApplicationContext().getAssets(), "digtal_text.ttf");
            num_tasbih.setTypeface(typefacesswe);
            tasbih_timer.setTypeface(typefacesswe);

            TextView total_neem = dialogView.findViewById(R.id.total_nem);
            TextView tasbihCounterTextView = dialogView.findViewById(R.id.numbers);
            TextView tasbihCount = dialogView.findViewById(R.id.total);
            TextView timer = dialogView.findViewById(R.id.timer);
            Typeface tasbihCountTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "digital.otf");
            tasbihCounterTextView.setTypeface(tasbihCountTypeface);
            timer.setTypeface(tasbihCountTypeface);
            tasbihCount.setTypeface(tasbihCountTypeface);
            total_neem.setTypeface(tasbihCountTypeface);

            boolean[] isTimerRunning = {false}; // Flag to track if timer is running
            int[] seconds = {0}; // Array to hold the total seconds
            // Created on the UI thread, so it posts to the main looper; the tick runnable gets
            // this handler and the seconds array, and the pause and reset listeners act on that
            // same timer state.
            Handler handler = new Handler();
            TickRunnable timerRunnable = new TickRunnable(this, seconds, timer, handler, 4);

            // One store holds the counter, the total and the image index; a single editor is
            // shared by the listeners below.
            SharedPreferences tasbihPrefs = getSharedPreferences("tasbih_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = tasbihPrefs.edit();

            // Retrieve the saved counter and total values from SharedPreferences
            int savedCounter = tasbihPrefs.getInt("tasbih_number", 0);
            int savedTotal = tasbihPrefs.getInt("tasbih_number_Total", 0);

            // Initialize the counter and total variables
            AtomicInteger tasbihCounter = new AtomicInteger();
            AtomicInteger tasbihTotal = new AtomicInteger();

            // Load the saved counter and total values
            tasbihCounter.set(savedCounter);
            tasbihTotal.set(savedTotal);

            // Update the text views with the loaded values
            tasbihCounterTextView.setText(String.valueOf(savedCounter));
            tasbihCount.setText(String.valueOf(savedTotal));


            // The increment listener gets both counters, their views, the editor and the timer
            // pieces, so a tap can update the counts and also involve the timer.
            dialog.findViewById(R.id.add_nmbr).setOnClickListener(new TasbihIncrementListener(tasbihCounter,
                    tasbihCounterTextView, tasbihTotal, tasbihCount, editor, isTimerRunning, handler, timerRunnable));

            // Reset gets only the counter, its view and the editor, so the total is left
            // untouched.
            dialog.findViewById(R.id.tsbih_rest).setOnClickListener(new ResetOrScrollClickListener(tasbihCounter, 0,
                    tasbihCounterTextView, editor));

            // Set onClickListener for tsbih_rest_time button
            dialog.findViewById(R.id.tsbih_rest_time).setOnClickListener(new ActionClickListener(seconds, timer, 2));

            // Paused is tracked apart from running, and both arrays are shared with the pause
            // listener.
            boolean[] isTimerPaused = {false}; // Flag to track if timer is paused

            dialog.findViewById(R.id.tsbih_time_puse).setOnClickListener(new TasbihClickListener(isTimerRunning,
                    isTimerPaused, handler, timerRunnable, 0));


            ImageButton tasbihColorButton = dialog.findViewById(R.id.tsbih_color);
            ImageView imageView = dialog.findViewById(R.id.tasbih_imag);

            // Resources for tasbih images
            int[] tasbihImages = {
                    R.drawable.tsbih_1,
                    R.drawable.tsbih_2,
                    R.drawable.tsbih_3,
                    R.drawable.tsbih_4,
                    R.drawable.tsbih_5,
                    R.drawable.tsbih_6,
                    R.drawable.tsbih_7,
                    R.drawable.tsbih_8
            };


            // Initialize the current tasbih image index
            int[] tasbihIndex = {0};

            // Retrieve the last used image from SharedPreferences
            int lastTasbihIndex = tasbihPrefs.getInt("tasbih_image", 0);

            // Set the initial tasbih image based on the last used preference
            if (lastTasbihIndex >= 0 && lastTasbihIndex < tasbihImages.length) {
                // Reached only for saved indexes 0 to 7 (the eight images); a stored 8 or -1
                // leaves index 0 and whatever image the layout sets.
                tasbihIndex[0] = lastTasbihIndex;
                imageView.setImageResource(tasbihImages[lastTasbihIndex]);
            }

            // The image listener gets the same index array, image list and editor, so it starts
            // from the restored index.
            tasbihColorButton.setOnClickListener(new TasbihClickListener(tasbihIndex, tasbihImages, imageView, editor, 1));
            // Find the exit button in the dialog
            ImageButton tsbihExit = dialog.findViewById(R.id.tsbih_exit);

            tsbihExit.setOnClickListener(new DismissDialogListener(dialog, 1));
            return true;

        }
        // Reads every Sub_title in the favorite table and adds a row only if the current subtitle
        // is not among them; a null subtitle never matches, so it is always inserted.
        if (id == R.id.add_fav) {

            SQLiteOpenHelper favoriteDAO = dbHelper;
            ArrayList<String> sub_title_add = new ArrayList<>();
            SQLiteDatabase database = favoriteDAO.getReadableDatabase();
            // On an empty table moveToFirst fails and isAfterLast is true, so the loop body never
            // runs.
            Cursor cursor = database.rawQuery("select * from favorite", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int columnIndex = cursor.getColumnIndex("Sub_title");
                // getColumnIndex returns -1 when the column is absent, and such rows are skipped.
                if (columnIndex >= 0 && columnIndex < cursor.getColumnCount()) { // Check if column index is valid
                    String column = cursor.getString(columnIndex);
                    sub_title_add.add(column);
                }
                cursor.moveToNext();
            }
            cursor.close();
            String sub_title = globalVar.subTitle;
            boolean exists = false;
            for (int i = 0; i < sub_title_add.size(); i++) {
                if (sub_title != null && sub_title.equals(sub_title_add.get(i))) {
                    exists = true;
                    break;
                }
            }

            if (exists) {
                Toast.makeText(this, getString(R.string.Title_exists_in_the_Favorites), Toast.LENGTH_SHORT).show();
            } else {
                String main_title = globalVar.mainTitle;
                String page_id = pageId;
                SQLiteDatabase db = favoriteDAO.getWritableDatabase();
                ContentValues values = new ContentValues();
                // These keys must match the favorite table's column names.
                values.put("Main_title", main_title);
                values.put("Sub_title", sub_title);
                values.put("page_id", page_id);
                db.insert("favorite", null, values);
                Toast.makeText(this, getString(R.string.add_to_favorite_toast), Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        if (id == R.id.help) {
            // Each line is read and its newline added back, but Html.fromHtml treats newlines as
            // plain whitespace, so line breaks come only from the HTML tags in help.txt.
            try (InputStream is = getAssets().open("help.txt")) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }

                String text = sb.toString();
                Spanned spannedText = Html.fromHtml(text);
                SpannableString spannableString = new SpannableString(spannedText);

                // Enlarges the whole help text by 20%.
                spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.help);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(spannableString);
                builder.setNegativeButton(R.string.dilog_close, new DialogButtonListener(this, 3));
                AlertDialog dialog = builder.show();
                // Despite the name, this is the negative close button; it is restyled after
                // show(), because the buttons exist only then.
                TextView messageView = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                messageView.setTextSize(18);
                messageView.setTypeface(Typeface.DEFAULT_BOLD);
                messageView.setTextColor(ContextCompat.getColor(this, R.color.color_btn));
                return true;

            } catch (IOException e) {
                // A missing or unreadable help.txt shows no dialog, but the click is still
                // consumed.
                e.printStackTrace();
            }
            return true;
        }

        if (id == R.id.home) {
            finish();
            return true;
        }


        // Reads the page asset as UTF-8 with Okio, strips font-face style blocks, converts the
        // HTML to plain text through textView, puts the main title in front and copies the result
        // to the clipboard.
        if (id == R.id.text_copy) {
            StringBuilder stringBuilder = new StringBuilder();
            try (InputStream inputStream = getAssets().open("html/page_" + pageId + ".htm")) {
                String htmlContent = okio.Okio.buffer(okio.Okio.source(inputStream)).readUtf8();

                // Strip embedded @font-face style blocks
                String contentToRead = htmlContent.replaceAll("<style[^>]*>[^<]*@font-face[^<]*</style>", "");
                stringBuilder.append(contentToRead);

            } catch (IOException e) {
                e.printStackTrace();
            }

            // After an IOException the builder is empty, so only the main title and a newline are
            // copied.
            String htmlContent = stringBuilder.toString();
            textView.setText(Html.fromHtml(htmlContent));

            String textToCopy = globalVar.mainTitle + "\n" + textView.getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", textToCopy);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(Show_Text_Activity.this, getString(R.string.copy_text_to_clipboard), Toast.LENGTH_SHORT).show();
            return true;
        }
        // Builds the settings dialog, starts loading an interstitial ad, queues a ScrollRunnable
        // for 320 ms later, then sets each check box from values re-read from storage and attaches
        // listeners that change the reading screen directly.
        if (id == R.id.dialog_settings) {

            // Create the AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_settings, null);
            builder.setView(dialogView);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            MobileAds.initialize(this, new NoOpCallback());

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();

            InterstitialAd.load(this, getResources().getString(R.string.admob_in_new), adRequest, new FadeMoveAdLoadListener());

            new Handler().postDelayed(new ScrollRunnable(this, 1), 320L);

            dialog.show();

            // These views come from the activity, not the dialog, so the check-box listeners
            // change the live layout.
            LinearLayout linearLayout = findViewById(R.id.Lay_seekpars);
            LinearLayout LayBut = findViewById(R.id.Lay_but);

            CheckBox checkBox = dialogView.findViewById(R.id.tamrer_slo);
            CheckBox tamrer_fast = dialogView.findViewById(R.id.tamrer_fast);
            CheckBox seekbar = dialogView.findViewById(R.id.seekbar);
            CheckBox hidbut = dialogView.findViewById(R.id.hidbut);
            CheckBox color_Lay_but = dialogView.findViewById(R.id.color_Lay_but);
            CheckBox color_Lay_seekpars = dialogView.findViewById(R.id.color_Lay_seekpars);
            CheckBox move_buttnos = dialogView.findViewById(R.id.move_buttnos);

            // Re-read from storage so the boxes show the latest saved state, not values left in
            // the static fields.
            AutoScroll.showSeekBar = AutoScroll.prefs.getBoolean("seekbar_show", false);
            AutoScroll.hideButtons = AutoScroll.prefs.getBoolean("buttons_hide", false);
            AutoScroll.buttonsNoColor = AutoScroll.prefs.getBoolean("Lay_but_clor", false);
            AutoScroll.seekBarNoColor = AutoScroll.prefs.getBoolean("Lay_seekpars_clor", false);
            AutoScroll.slowTamrer = AutoScroll.prefs.getBoolean("butt_tamrer_slo", true);
            AutoScroll.fastTamrer = AutoScroll.prefs.getBoolean("butt_tamrer_fast", false);
            AutoScroll.moveButtons = AutoScroll.prefs.getBoolean("butt_move_buttnos", false);

            // Load CheckBox states and apply their values
            hidbut.setChecked(AutoScroll.hideButtons);
            seekbar.setChecked(AutoScroll.showSeekBar);
            color_Lay_but.setChecked(AutoScroll.buttonsNoColor);
            checkBox.setChecked(AutoScroll.slowTamrer);
            tamrer_fast.setChecked(AutoScroll.fastTamrer);
            move_buttnos.setChecked(AutoScroll.moveButtons);
            color_Lay_seekpars.setChecked(AutoScroll.seekBarNoColor);

            ConstraintLayout ConLay = findViewById(R.id.constraintlayout_nigt_cloro);
            Button fontcang = findViewById(R.id.fontcang);
            LinearLayout Layout_custm_but = dialogView.findViewById(R.id.Layout_custm_but);
            TextView lin_textView = dialogView.findViewById(R.id.lin_textView);

            // With moveButtons on, the dialog shows the custom-button panel in place of
            // lin_textView; ButtonVisibilityListener swaps them when the box changes.
            if (AutoScroll.moveButtons) {
                Layout_custm_but.setVisibility(View.VISIBLE);
                lin_textView.setVisibility(View.GONE);
            } else {
                Layout_custm_but.setVisibility(View.GONE);
                lin_textView.setVisibility(View.VISIBLE);
            }

            move_buttnos.setOnCheckedChangeListener(new ButtonVisibilityListener(ConLay, move_buttnos, fontcang, lin_textView, Layout_custm_but));

            // The slow and fast scroll options exclude each other
            checkBox.setOnCheckedChangeListener(new TamrerToggleListener(this, tamrer_fast, 0));
            // Each toggle listener gets the opposite box so it can uncheck it.
            tamrer_fast.setOnCheckedChangeListener(new TamrerToggleListener(this, checkBox, 1));

            // The layout toggles receive the live bar plus their own box, with a trailing mode
            // value.
            hidbut.setOnCheckedChangeListener(new LayoutToggleListener(LayBut, hidbut, 0));
            seekbar.setOnCheckedChangeListener(new LayoutToggleListener(linearLayout, seekbar, 1));

            color_Lay_seekpars.setOnCheckedChangeListener(new BackgroundToggleListener(linearLayout, this, 0));
            color_Lay_but.setOnCheckedChangeListener(new BackgroundToggleListener(LayBut, this, 1));

            @SuppressLint("UseSwitchCompatOrMaterialCode") CheckBox diacriticsCheckBox = dialogView.findViewById(R.id.tshkel);
            // diacriticsRemoved is reset to false in onCreate, so this box starts unchecked on
            // each newly opened page.
            diacriticsCheckBox.setChecked(AutoScroll.diacriticsRemoved);
            diacriticsCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));

            ((Button) dialog.findViewById(R.id.dif)).setOnClickListener(new FontResetListener(checkBox, tamrer_fast,
                    seekbar, color_Lay_but, hidbut, color_Lay_seekpars, move_buttnos, diacriticsCheckBox, this));

            // Set click listeners for dialog buttons
            AppearanceDialogs appearanceDialogs = new AppearanceDialogs();
            ((Button) dialog.findViewById(R.id.fontcang_s)).setOnClickListener(new ActionClickListener(appearanceDialogs, this, 0));

            ((Button) dialog.findViewById(R.id.button_color_s)).setOnClickListener(new ActionClickListener(appearanceDialogs, this, 1));

            // The dialog's switch mirrors the state AutoScroll keeps for the main night switch,
            // including the thumb icon and label reset in onCreate.
            Switch swich = dialog.findViewById(R.id.nn_img_s);
            TextView textnight = dialogView.findViewById(R.id.s_text_night);

            // Set the initial state of the switch
            swich.setChecked(AutoScroll.nightIconOn);
            swich.setThumbResource(AutoScroll.nightIcon);
            textnight.setText(AutoScroll.modeLabel);

            // Add the listener for the switch
            swich.setOnCheckedChangeListener(new ThemeSwitchListener(swich, textnight, this));

            // Dismiss button to close the dialog
            Button dialog_ok = dialog.findViewById(R.id.dialog_ok);
            // Settings are applied by the listeners as they change, so OK only closes the dialog.
            dialog_ok.setOnClickListener(new DismissDialogListener(dialog, 0));
            return true;
        }
        // The item's own title is the on/off state: each branch compares it with a fixed string
        // and then sets the other one. The two literals must stay the same in both places and
        // match the menu's initial title, or neither branch runs and the click does nothing.
        if (id == R.id.nn_night) {
            if (item.getTitle().equals("\u0648\u0636\u0639 \u0644\u064a\u0644\u064a \u0645\u0639 \u0639\u0643\u0633 \u0627\u0644\u0623\u0644\u0648\u0627\u0646")) {
                // Enable night mode
                this.webView.loadUrl("javascript:(function() {" + "    var body = document.getElementsByTagName('body')[0];" + "    body.style.filter = 'invert(100%)';" + "    document.body.style.color = '#000000';" + "    body.style.backgroundImage = 'none';" + "    body.style.backgroundColor = '#000000';" + "})()");

                // Update the item name to indicate night mode is enabled
                item.setTitle("\u0627\u064a\u0642\u0627\u0641 \u0648\u0636\u0639 \u0639\u0643\u0633 \u0627\u0644\u0623\u0644\u0648\u0627\u0646");

            } else if (item.getTitle().equals("\u0627\u064a\u0642\u0627\u0641 \u0648\u0636\u0639 \u0639\u0643\u0633 \u0627\u0644\u0623\u0644\u0648\u0627\u0646")) {
                // Disable night mode
                this.webView.loadUrl("javascript:(function() {" + "    var body = document.getElementsByTagName('body')[0];" + "    body.style.filter = 'none';" + "    document.body.style.background = '';" + "})()");
                // Turning inversion off also unchecks the main night switch; setChecked fires its
                // listener only if the switch was checked.
                Switch swich = findViewById(R.id.nn_img);
                swich.setChecked(false);
                item.setTitle("\u0648\u0636\u0639 \u0644\u064a\u0644\u064a \u0645\u0639 \u0639\u0643\u0633 \u0627\u0644\u0623\u0644\u0648\u0627\u0646");

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Saves the font path and the current page's scroll offset. The empty-path fallback runs after
     * the write, so it changes only the in-memory value; onResume applies the same fallback after
     * reading.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getSharedPreferences(myPrefs, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key_fontPath, fontPath);
        editor.apply();
        int scrollY = webView.getScrollY();
        // Save the scrollY value of the current page
        globalVar.saveScrollPosition(scrollY, pageId);
        if (fontPath.isEmpty()) {
            fontPath = "file:///android_asset/font/font.otf";
        }
    }


    /**
     * Restores the offset saved by onSaveInstanceState during configuration changes; getInt gives
     * 0 when the key is absent, and 0 means nothing to restore. The 200 ms delay lets the reloaded
     * page lay out before it scrolls.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            int scrollY = savedInstanceState.getInt("scrollY");
            if (scrollY != 0) {
                webView.postDelayed(new ScrollRestoreRunnable(scrollY), 200L);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences(myPrefs, MODE_PRIVATE);
        // Empty string when nothing is saved yet; the fallback below then restores the default
        // font.
        fontPath = sharedPreferences.getString(key_fontPath, "");
        AppearanceDialogs.reloadWebPage();

        // With nothing saved, progress 3 gives 80 + 3 * 10 = 110% text zoom.
        int progressValue = sharedPreferences.getInt(SEEK_BAR_PROGRESS, 3); // Default value is 3

        zoomSeekBar.setProgress(progressValue);
        // Zoom is also set directly, because setProgress does not notify the listener when the bar
        // already holds that value.
        webView.getSettings().setTextZoom(MIN_VALUE + progressValue * STEP);

        if (fontPath.isEmpty()) {
            fontPath = "file:///android_asset/font/font.otf";
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // scrollY is written only during a configuration change such as rotation; otherwise the
        // bundle carries none.
        super.onSaveInstanceState(outState);
        if (isChangingConfigurations()) {
            outState.putInt("scrollY", webView.getScrollY());
        }
    }

    /**
     * Saves the page offset, resets the scroll speed and stores the zoom step that onResume reads
     * back.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // Save the scrollY value of the current page when the activity is stopped
        int scrollY = webView.getScrollY();
        globalVar.saveScrollPosition(scrollY, pageId);
        // Reset scrollSpeed
        scrollSpeed = 0;
        // Save the current progress value in SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences(myPrefs, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SEEK_BAR_PROGRESS, zoomSeekBar.getProgress());
        editor.apply();

    }

    /**
     * For example, pageId "12" gives "page_12", the same stem as the asset file name.
     */
    public final String pageKey() {
        return "page_" + pageId;
    }

    /**
     * Writes the whole markers list as JSON under "marker_coordinates" + tag in MarkerPrefs,
     * replacing any earlier value for that tag; apply writes in the background. loadMarkers with
     * the same tag reads it back, and prefs must already be set.
     */
    public final void saveMarkers(String tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("marker_coordinates" + tag, new Gson().toJson(markers));
        editor.apply();
    }
}
