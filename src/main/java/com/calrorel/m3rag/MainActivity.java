/*
 * Main screen that lists entries read from the bundled data.xml asset, switching between a
 * top-level index, a sub-index for one main title, saved favourites and search results. Which list
 * shows is decided by the pageType string on the application-wide GlobalVar: the navigation
 * drawer, the back key, the search view and the loaders set it, and onResume reads it to rebuild
 * the list. The options menu opens help, reminders, Hijri date correction, the calendar, age
 * calculation and full search, and switches the month-name style, which is stored in shared
 * preferences. Banner and interstitial ads are loaded during setup and before some screens open.
 * The list's scroll position is saved for rotation and again when the screen stops.
 */
package com.calrorel.m3rag;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calrorel.m3rag.Search.SearchActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Registers itself both as the drawer's item listener and as the search view's query listener, so
 * drawer choices and typed queries arrive here and end up changing globalVar.pageType before the
 * list is rebuilt.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        SearchView.OnQueryTextListener {

    public ListView listView;
    public TextView titleView;
    /**
     * Rows of the last index or sub-index load; each loader replaces the whole list rather than
     * adding to it.
     */
    public ArrayList<PageItem> items  = new ArrayList<>();
    /**
     * Rows of the last search; showSearchResults shows this list and onResume shows it again while
     * pageType is "search".
     */
    public ArrayList<PageItem> searchResults = new ArrayList<>();
    public final PackageInfoHelper packageInfoHelper = new PackageInfoHelper(this);
    /**
     * Favourites database opened by loadFavorites, which reads the favorite table's id,
     * Main_title, Sub_title and page_id columns.
     */
    public final FavoritesDbHelper dbHelper = new FavoritesDbHelper(this, 0);
    public AdView adView;
    public FrameLayout adContainer;
    public InterstitialAd enterInterstitialAd;
    public InterstitialAd helpInterstitialAd;
    public static InterstitialAd sharedInterstitialAd;
    /**
     * Replaced in onCreate by the application object cast to GlobalVar, so pageType, mainTitle,
     * searchText and lastReadPageId are shared with the app's other screens.
     */
    public GlobalVar globalVar = new GlobalVar();
    /**
     * Static so Calendar_Activity.updateDate callers and other code read one value; it mirrors the
     * "isSaudiArabiaLocale" preference and is re-read in onCreate and onCreateOptionsMenu.
     */
    public static boolean saudiArabiaLocale;

    /**
     * Back first climbs out of a nested list: from the sub-index, favourites or search it goes
     * back to the index, and only from the index does it close the drawer or leave the screen.
     */
    @Override
    public final void onBackPressed() {
        // The three nested list states all go back to the same index view, and the search text is
        // cleared so it is not shown again.
        if (globalVar.pageType.equals("Sup_index") || globalVar.pageType.equals("favorite") || globalVar.pageType.equals("search")) {
            globalVar.pageType = "index";
            globalVar.searchText = null;
            // onResume is called directly so its pageType switch rebuilds the list as the index
            // without duplicating that code here.
            this.onResume();
            return;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Leave the screen and run the ad task after 256ms
            super.onBackPressed();
            // The runnable is posted after super.onBackPressed has begun closing the screen, and
            // the delay gives that step time to start before the ad task runs.
            new Handler().postDelayed(new RewardedAdRunnable(this, 0), 256);
        }
    }

    /**
     * Setup order matters: the layout has to be set before any findViewById, the date row is
     * filled before the ads start loading, and globalVar is swapped for the application instance
     * before the drawer can report a choice.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // Fixing fontScale at 1.0 and pushing the configuration before setContentView makes the
        // layout inflate at normal text size whatever the system font setting is.
        configuration.fontScale = (float) 1.0; //0.85 small size, 1 normal size , 1,15 large size , 1,3 larger size
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main);
        // Check if the device is running Android 8.0 (Oreo) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            CharSequence name = "تذكير القراءة";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", name, importance);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Read the month names setting from shared preferences
        SharedPreferences prefs = getSharedPreferences("isSaudiArabiaLocale", MODE_PRIVATE);
        saudiArabiaLocale = prefs.getBoolean("isSaudiArabiaLocale", false);
        // The date row is shown and filled only on Android 8.0 or later; on older versions it
        // keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LinearLayout dateLinearLayout = findViewById(R.id.DateLinearLayout);
            // Check if the layout is currently hidden
            if (dateLinearLayout.getVisibility() == View.GONE) {
                // Show the layout
                dateLinearLayout.setVisibility(View.VISIBLE);
            }
            // Load The Calendar Date (For update whole date)
            Calendar_Activity.updateDate(this,saudiArabiaLocale);
        }
        // Initialize the AdMob app
        MobileAds.initialize(this, new NoOpCallback());
        // Find the FrameLayout container in your layout
        adContainer = findViewById(R.id.adView);
        // Create a new AdView instance
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_main));
        // Add the AdView to the FrameLayout container
        adContainer.addView(adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner width in dp taken from the screen width
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        // Start loading the ad.
        adView.loadAd(adRequest);
        // Interstitial Ad Unit ID
        String adUnitId = getResources().getString(R.string.admob_in2);
        // Load interstitial ad with callback
        InterstitialAd.load(MainActivity.this, adUnitId, adRequest, new AdLoadListener(this, 0));
        // getting the listview ID
        listView = findViewById(R.id.listView_main);
        // Initialize the title text view
        titleView = findViewById(R.id.textView_Title);
        // getting GlobalVar Class
        globalVar = ((GlobalVar) getApplicationContext());
        // Set up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // For Setup The Toolbar & Navigation Draw
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer and shows the open and close
        // strings to accessibility services.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        toggle.syncState();
        // Set up the NavigationView
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }
    /**
     * Runs after onCreate, so the month menu item can take its saved title from the preference
     * that onOptionsItemSelected writes.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SharedPreferences prefs = getSharedPreferences("isSaudiArabiaLocale", MODE_PRIVATE);
        saudiArabiaLocale =  prefs.getBoolean("isSaudiArabiaLocale", false);
        MenuItem menuItem = menu.findItem(R.id.ch_monthniam);
        // The stored button text brings back the label from the last toggle; before any toggle the
        // default label is used, and onOptionsItemSelected compares the title against that same
        // string.
        menuItem.setTitle(prefs.getString("but_text","عرض أسماء الأشهر بالميلادي"));
        MenuItem searchMenuItem = menu.findItem(R.id.menu_searchable);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Configure the search info and add any event listeners
        searchView.setQueryHint("اكتب ماتريد البحث عنه");
        // Both submit and text change end up in searchTitles.
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(new MultiCallback(this, 14));
        return true;
    }

    /**
     * Each branch handles one menu id and returns true; ids that match no branch go to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.help) {

            AssetManager assetManager = getAssets();
            // help.txt is read line by line into one string that is then treated as HTML; if the
            // asset cannot be opened or read, the stack trace is printed, no dialog appears, and
            // the item still counts as handled.
            try (InputStream inputStream = assetManager.open("help.txt")) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line).append("\n");
                }

                String currentText = "" + stringBuilder;
                // Html.fromHtml joins whitespace, so the newlines added above do not start new
                // lines in the dialog; line breaks must come from tags inside help.txt.
                Spanned textFromHtml = Html.fromHtml(currentText);
                // Create a SpannableString from the text to be shown
                SpannableString spannableString = new SpannableString(textFromHtml);
                // Apply the RelativeSizeSpan to change the text size of the entire string
                spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Create a Dialog builder and set its properties
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.help);
                dialog.setIcon(R.mipmap.ic_launcher);
                dialog.setMessage(spannableString);
                dialog.setNegativeButton(R.string.dilog_close, new DialogButtonListener(this, 0));
                // Create the dialog and show it
                AlertDialog dialogInstance = dialog.show();
                TextView textBtn = dialogInstance.getButton(DialogInterface.BUTTON_NEGATIVE);
                textBtn.setTextSize(18);
                textBtn.setTypeface(Typeface.DEFAULT_BOLD);
                textBtn.setTextColor(ContextCompat.getColor(this, R.color.color_btn));

            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        if (id == R.id.Close) {
            finish();
            return true;
        }
        if (id == R.id.last_Read) {

            // lastReadPageId lives on the shared GlobalVar, so it is whatever page the reading
            // screen last recorded; null or empty shows a toast and starts nothing.
            String lastReadPageId = globalVar.lastReadPageId;
            if (lastReadPageId != null && !lastReadPageId.isEmpty()) {
                Intent intent = new Intent(MainActivity.this, Show_Text_Activity.class);
                intent.putExtra("page_id", lastReadPageId);
                startActivity(intent);
            } else {
                Toast.makeText(MainActivity.this, "لا يوجد صفحة تمت قراءتها مؤخراً", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (id == R.id.calculateAge_butt) {

            // The interstitial is requested first and the age screen then starts at once; the
            // runnable posted by showInterstitialAd fires 320 ms later, after that screen has
            // already opened.
            showInterstitialAd();
            Intent intent = new Intent(MainActivity.this, calcut_age.class);
            startActivity(intent);
            return true;
        }
        // Reminder Reading Time
        if (id == R.id.time_read) {

            // Check if the device is running Android 7.0 (Nougat) or higher,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                ReminderNotificationService reminderService = new ReminderNotificationService();
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                // Set the title text to be bold and colored
                String htmlTitleText = "<font color=\"#71B6F1\"><b>نوع التذكير:</b></font>";
                SpannableString titleText = new SpannableString(Html.fromHtml(htmlTitleText));
                titleText.setSpan(new RelativeSizeSpan(1.2f), 0, titleText.length(), 0);
                // Set the summary text to be bold
                String htmlSummaryText = "<font color=\"#ec8200\"><b>تذكير يومي:</b></font> لتكرار التذكير كل يوم تلقائياً بنفس التوقيت.<br><br>" +
                            "<font color=\"#ec8200\"><b>تذكير مخصص:</b></font> لوضع تذكير بتاريخ ويوم ووقت محدد، لن يتم تكراره.<br><br>" +
                            "<font color=\"#FF0000\"><b>تنظيف:</b></font> لحذف قائمة التذكيرات كلها التي ظهرت والتي لم تظهر لوضع مواعيد جديد.<br><br>" +
                            "<b>ملاحظة:</b> يمكن وضع العديد من المواعيد سواء يومية او مخصصة.<br>";
                SpannableString summaryText = new SpannableString(Html.fromHtml(htmlSummaryText));
                summaryText.setSpan(new RelativeSizeSpan(1.1f), 0, summaryText.length(), 0);
                // Create a Dialog builder and set its properties
                dialog.setTitle(titleText);
                dialog.setMessage(summaryText);
                // Each button gets its own listener holding the one ReminderNotificationService
                // created above, and the integer passed tells the listeners apart.
                dialog.setPositiveButton("تذكير يومي", new ReminderClickListener(reminderService, this, 2));
                dialog.setNegativeButton("تذكير مخصص", new ReminderClickListener(reminderService, this, 1));
                dialog.setNeutralButton("تنظيف", new ReminderClickListener(reminderService, this, 0));
                // Create the dialog instance and show it
                AlertDialog dialogInstance = dialog.show();
                TextView positiveButton = dialogInstance.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextSize(17f);
                positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
                TextView negativeButton = dialogInstance.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setTextSize(17f);
                negativeButton.setTypeface(Typeface.DEFAULT_BOLD);
                TextView neutralButton = dialogInstance.getButton(DialogInterface.BUTTON_NEUTRAL);
                neutralButton.setTextSize(17f);
                // Set the text color to red
                neutralButton.setTextColor(Color.RED);
                neutralButton.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return true;
        }
        if (id == R.id.correctHijri) {

            TextView textView = findViewById(R.id.hijriDateTextView);
            // Create a new and Dialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Set the title and message of the dialog
            builder.setTitle("تصحيح التاريخ الهجري:");
            builder.setMessage("الزيادة للأيام: 0 الحالي، 1 يزيد يوم، -1 ينقص يوم");
            // Create the EditText with the initial correction value
            final EditText input = new EditText(this);
            // A signed number input accepts negative values such as -1, which the message uses for
            // moving the Hijri date back one day.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            builder.setView(input);
            // getPreferences is this activity's own preference file, separate from the
            // "isSaudiArabiaLocale" and "page_data" files used elsewhere here; the correction
            // defaults to 0 when it has never been saved.
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Calendar_Activity.correctionValue = prefs.getInt("correctionValue", 0);
            input.setText(String.valueOf(Calendar_Activity.correctionValue));
            // getting correctionValue with sharedPreference & edit with new correction value
            builder.setPositiveButton("تأكيد", new CorrectionClickListener(input, textView, this));
            builder.setNegativeButton("إلغاء", new CancelClickListener());
            // Create & Show the AlertDialog of the Hijri Date Correct
            builder.show();
            return true;
        }
        if (id == R.id.calendar) {

            showInterstitialAd();
            // Load The Calendar Date Activity
            Intent intent = new Intent(this, Calendar_Activity.class);
            // Read the correction value from shared preferences
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            // The stored correction is written to the static field and also sent as an extra, so
            // Calendar_Activity can read it either way.
            Calendar_Activity.correctionValue = prefs.getInt("correctionValue", 0);
            // To pass the correction value as an extra
            intent.putExtra("correctionData", Calendar_Activity.correctionValue);
            startActivity(intent);
            return true;
        }
        if (id == R.id.search_all) {

            showInterstitialAd();
            // Load The SearchActivity Activity
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            return true;
        }
        // The month toggle flips between two fixed labels by comparing the current title, then
        // saves the flag and the label together so onCreateOptionsMenu can restore both.
        if (id == R.id.ch_monthniam) {

            SharedPreferences prefs = getSharedPreferences("isSaudiArabiaLocale", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // You can check each title individually
            if (item.getTitle().equals("عرض أسماء الأشهر بالميلادي")) {
                saudiArabiaLocale = true;
                item.setTitle("عرض أسماء الأشهر بالسرياني");
                editor.putBoolean("isSaudiArabiaLocale", true);
                editor.putString("but_text", "عرض أسماء الأشهر بالسرياني");
            } else if (item.getTitle().equals("عرض أسماء الأشهر بالسرياني")) {
                saudiArabiaLocale = false;
                item.setTitle("عرض أسماء الأشهر بالميلادي");
                editor.putBoolean("isSaudiArabiaLocale", false);
                editor.putString("but_text", "عرض أسماء الأشهر بالميلادي");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The date row is redrawn right away with the new month style, and only on Android
                // 8.0 or later, the same condition used in onCreate.
                Calendar_Activity.updateDate(this,saudiArabiaLocale);
            }
            editor.apply();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the two keys written in onSaveInstanceState, so after rotation the list scrolls back
     * to the same first row and pixel offset.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restore the ListView state on rotation
        listView.setSelectionFromTop(savedInstanceState.getInt("listView_index"),savedInstanceState.getInt("listView_top"));
    }

    /**
     * Rebuilds the list from globalVar.pageType each time the screen comes to the front, and is
     * also called directly after back presses and drawer choices. Any pageType value other than
     * the four cases leaves the current list as it is.
     */
    @Override
    public final void onResume() {
        super.onResume();
        switch (globalVar.pageType) {
            case "index":
                loadIndex();
                titleView.setText(getString(R.string.index));
                break;
            case "search":
                showSearchResults();
                break;
            case "favorite":
                loadFavorites();
                break;
            case "Sup_index":
                // The sub-index is rebuilt from mainTitle on the shared GlobalVar, which keeps it
                // correct after returning from another screen.
                loadSupIndex(globalVar.mainTitle);
                break;
        }


    }

    /**
     * The offset is the first visible row's top edge minus the list's top padding. For example, a
     * row whose top is at 12 px in a list with 8 px of padding gives 4.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the ListView state before a change in the Configuration
        // Save its scroll position by getting the index number and view to return then restore it
        outState.putInt("listView_index",listView.getFirstVisiblePosition());
        View view = listView.getChildAt(0);
        // With no child views, such as an empty list, the offset is taken as 0.
        outState.putInt("listView_top",(view == null) ? 0 : view.getTop() - listView.getPaddingTop());
    }

    /**
     * Stores the same position as onSaveInstanceState, but in the "page_data" preferences, so it
     * remains after the activity is destroyed.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // Get the current scroll position of the ListView
        int currentFirstVisibleItem = listView.getFirstVisiblePosition();
        View firstVisibleItemView = listView.getChildAt(0);
        int currentTopPosition = (firstVisibleItemView == null) ? 0 : firstVisibleItemView.getTop() - listView.getPaddingTop();
        // Save the scroll position to SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("page_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("index", currentFirstVisibleItem);
        editor.putInt("top", currentTopPosition);
        editor.apply();
    }

    /**
     * Starts a new load of the entry interstitial with its own ad unit and posts the runnable 320
     * ms later; the load runs asynchronously, so whether an ad is ready by then depends on how
     * fast it loads.
     */
    public final void showInterstitialAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adInId = getResources().getString(R.string.admob_in_Enter);
        InterstitialAd.load(this, adInId, adRequest, new AdLoadListener(this, 1));
        // Start the interstitial ad loading and display it after 320ms
        new Handler().postDelayed(new RewardedAdRunnable(this, 1), 320);
    }

    /**
     * Builds the top-level list with one row per <title> element in document order; each row keeps
     * the element's id attribute and its text, and has empty row-id and sub-title fields.
     */
    public final void loadIndex() {
        // Index Open all Contents: every <title> element of data.xml
        ArrayList<PageItem> titles = new ArrayList<>();
        try (InputStream stream = packageInfoHelper.context.getAssets().open("data.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            // Namespace processing is off, so getName returns the tag exactly as written and
            // getAttributeValue(null, ...) finds plain attribute names.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            parser.setInput(stream, null);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("title")) {
                    String titleId = parser.getAttributeValue(null, "id");
                    // Moves one event past the start tag, expecting the title's text to come right
                    // after it; getText then reads that text.
                    parser.next();
                    String titleText = parser.getText();
                    titles.add(new PageItem("", titleId, titleText, ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        items = titles;
        PageListAdapter adapter = new PageListAdapter(this, items);
        listView.setAdapter(adapter);
    }

    /**
     * Lists every <item> whose main_title attribute equals subIndex exactly. For example, subIndex
     * "A" keeps <item main_title="A"> and skips "A " or "a".
     */
    public final void loadSupIndex(String subIndex) {
        // The header is set from globalVar.mainTitle rather than from the subIndex parameter;
        // onResume passes that same value.
        titleView.setText(globalVar.mainTitle); // the text of the main title
        // All <item> elements of data.xml that belong to the given main title
        ArrayList<PageItem> subItems = new ArrayList<>();
        try (InputStream stream = packageInfoHelper.context.getAssets().open("data.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            parser.setInput(stream, null);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    String itemId = parser.getAttributeValue(null, "id");
                    String mainTitle = parser.getAttributeValue(null, "main_title");
                    String subTitle = parser.getAttributeValue(null, "sub_title");
                    if (mainTitle.equals(subIndex)) {
                        subItems.add(new PageItem("", itemId, mainTitle, subTitle));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        items = subItems;
        PageListAdapter adapter = new PageListAdapter(this, items);
        listView.setAdapter(adapter);
    }

    /**
     * Each row is added only if all four columns are found; a row missing any of them is skipped
     * without an error.
     */
    public final void loadFavorites() {
        titleView.setText(getString(R.string.favorite));
        // Load favorite pages from database and update list view
        ArrayList<PageItem> favoriteItems = new ArrayList<>();
        // moveToFirst on an empty result leaves the cursor after the last row, so the loop below
        // never runs and the empty case is handled after it.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from favorite", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int idIndex = cursor.getColumnIndex("id");
            if (idIndex >= 0 && idIndex < cursor.getColumnCount()) {
                String rowId = cursor.getString(idIndex);
                int mainTitleIndex = cursor.getColumnIndex("Main_title");
                if (mainTitleIndex >= 0 && mainTitleIndex < cursor.getColumnCount()) {
                    String mainTitle = cursor.getString(mainTitleIndex);
                    int subTitleIndex = cursor.getColumnIndex("Sub_title");
                    if (subTitleIndex >= 0 && subTitleIndex < cursor.getColumnCount()) {
                        String subTitle = cursor.getString(subTitleIndex);
                        int pageIdIndex = cursor.getColumnIndex("page_id");
                        if (pageIdIndex >= 0 && pageIdIndex < cursor.getColumnCount()) {
                            String pageId = cursor.getString(pageIdIndex);
                            favoriteItems.add(new PageItem(rowId, pageId, mainTitle, subTitle));
                        }
                    }
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        // An empty favourites table shows a toast and falls back to the index, also resetting
        // pageType so onResume and back treat the screen as the index.
        if (favoriteItems.size() == 0) {
            Toast.makeText(this,R.string.favorite_is_Empty,Toast.LENGTH_SHORT).show();
            globalVar.pageType = "index";
            loadIndex();
            titleView.setText(getString(R.string.index));
        } else {
            // Favourites are shown without being stored in items, so items still holds the last
            // index or sub-index rows.
            PageListAdapter adapter = new PageListAdapter(this, favoriteItems);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Queries of two or more characters start a search; shorter ones, including the empty string
     * sent when the field is cleared, return without changing the results or the screen.
     */
    public final void searchTitles(String query) {
        if (query.length() > 1) {
            searchResults.clear();
            // Storing the query on GlobalVar keeps the search text on the shared state alongside
            // pageType.
            globalVar.searchText = query;
            // Match the normalized query against the normalized main and sub titles
            ArrayList<PageItem> found = new ArrayList<>();
            try {
                InputStream stream = packageInfoHelper.context.getAssets().open("data.xml");
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                parser.setInput(stream, null);
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                        String itemId = parser.getAttributeValue(null, "id");
                        String mainTitle = parser.getAttributeValue(null, "main_title");
                        String subTitle = parser.getAttributeValue(null, "sub_title");
                        // Both titles and the query go through the same stripAccents call, so a
                        // match compares the same normalised form on each side.
                        String normalizedMain = PackageInfoHelper.stripAccents(mainTitle);
                        String normalizedSub = PackageInfoHelper.stripAccents(subTitle);
                        // A row matches when the query appears anywhere in either the sub title or
                        // the main title, so one item is added at most once even if both contain
                        // it.
                        if (normalizedSub.contains(PackageInfoHelper.stripAccents(query)) || normalizedMain.contains(PackageInfoHelper.stripAccents(query))) {
                            // Results show the original titles; the normalized forms serve only the
                            // match.
                            found.add(new PageItem("", itemId, mainTitle, subTitle));
                        }
                    }
                }
                // If parsing throws, this close is skipped and the catch keeps whatever rows were
                // found before the error.
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new list replaces the old one instead of being added to it, so
            // searchResults.clear above has no effect on the result.
            searchResults = found;
            showSearchResults();
        }
    }

    /**
     * Setting pageType to "search" here is what makes onResume and onBackPressed treat the screen
     * as a search view. The header shows how many rows were found.
     */
    public final void showSearchResults() {
        globalVar.pageType = "search";
        titleView.setText("مجموع كلمات البحث : " + searchResults.size());
        PageListAdapter adapter = new PageListAdapter(this, searchResults);
        listView.setAdapter(adapter);
    }

    /**
     * Drawer ids other than the index and favourites leave pageType unchanged, but still clear the
     * search text, rebuild the current view through onResume and close the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer switches the list between the index and the favourites
        int id = item.getItemId();
        if (id == R.id.nav_index) {
            globalVar.pageType = "index";
        } else if (id == R.id.nav_favorite) {
            globalVar.pageType = "favorite";
        }
        globalVar.searchText = null;
        onResume();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchTitles(query);
        return true;
    }

    /**
     * Each keystroke that leaves two or more characters in the field reparses data.xml and redraws
     * the results.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchTitles(newText);
        return true;
    }

    public void text_title(View view) {

    }
}
