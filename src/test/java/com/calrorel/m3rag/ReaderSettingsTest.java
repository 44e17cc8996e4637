/*
 * Covers the look-and-feel controls of the Show_Text_Activity reader: the settings-dialog
 * checkboxes saved in CheckBox_save, the two night-mode switches, the colour and font dialogs and
 * the diacritics toggle. Much of the reader's state is static (webView, nightMode, fontPath,
 * showTextLayout and the AutoScroll fields), so assertions read whatever the most recently created
 * activity last wrote. Effects on the page are checked through the WebView shadow's last loaded
 * URL, which carries the scripts the activity injects. Stored values are read back from MyPrefs
 * and CheckBox_save.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    private Context app;
    /**
     * Holds the checkbox states under keys such as seekbar_show, butt_tamrer_fast, buttons_hide
     * and Lay_but_clor.
     */
    private SharedPreferences boxes;
    /**
     * Holds backgroundColor, font_color and fontPath, which the reader applies when a page loads
     * or reloads.
     */
    private SharedPreferences myPrefs;

    /**
     * Only fetches preference handles and clears nothing itself. Each Robolectric test starts with
     * a fresh application and empty preferences, so the values a test seeds are the only ones
     * present.
     */
    @Before public void reset() {
        app = RuntimeEnvironment.getApplication();
        boxes = app.getSharedPreferences("CheckBox_save", Context.MODE_PRIVATE);
        myPrefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Every call builds a new reader on page 1. That new activity overwrites the static fields the
     * tests read, such as webView.
     */
    private static Show_Text_Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Show_Text_Activity.class).putExtra("page_id", "1");
        return Robolectric.buildActivity(Show_Text_Activity.class, intent).setup().get();
    }

    /**
     * Selects the menu item by id alone, then runs main-looper work due within the next 500 ms.
     * Any dialog the item shows is therefore the latest one when it is fetched.
     */
    private static AlertDialog select(Show_Text_Activity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String lastUrl() {
        return shadowOf(Show_Text_Activity.webView).getLastLoadedUrl();
    }

    /**
     * Works only when the background is a plain ColorDrawable; the cast fails for any other
     * drawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Stored boxes appear checked on open, and the seeded seekbar_show already makes Lay_seekpars
     * visible before the dialog opens. The slow and fast timer boxes exclude each other: fast
     * starts the AutoScroll animator and slow stops it. The dif button restores the defaults and
     * removes the stored background colour.
     */
    @Test public void settingsBoxesShowStoredValuesChangeThemAndDefaultsReset() {
        boxes.edit().putBoolean("seekbar_show", true).putBoolean("Lay_seekpars_clor", true).commit();
        myPrefs.edit().putString("backgroundColor", "#FFD9E8").commit();
        Show_Text_Activity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.Lay_seekpars).getVisibility());
        AlertDialog d = select(a, R.id.dialog_settings);
        CheckBox slow = d.findViewById(R.id.tamrer_slo), fast = d.findViewById(R.id.tamrer_fast),
                seekColour = d.findViewById(R.id.color_Lay_seekpars);
        // Slow is checked although nothing was stored for it, so slow is the default timer box.
        assertTrue(slow.isChecked() && ((CheckBox) d.findViewById(R.id.seekbar)).isChecked() && seekColour.isChecked());

        fast.performClick();
        assertFalse(slow.isChecked());
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // just as a wrong one would.
        assertTrue(boxes.getBoolean("butt_tamrer_fast", false) && !boxes.getBoolean("butt_tamrer_slo", true));
        assertTrue(AutoScroll.animator.isRunning());
        slow.performClick();
        assertFalse(fast.isChecked() || AutoScroll.animator.isRunning());
        d.findViewById(R.id.hidbut).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.Lay_but).getVisibility());
        d.findViewById(R.id.color_Lay_but).performClick();
        seekColour.performClick();
        assertTrue(boxes.getBoolean("Lay_but_clor", false));
        assertFalse(boxes.getBoolean("Lay_seekpars_clor", true));
        // Clicking the two colour boxes leaves seekbar_show as seeded.
        assertTrue(boxes.getBoolean("seekbar_show", false));
        d.findViewById(R.id.move_buttnos).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.constraintlayout_nigt_cloro).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.Layout_custm_but).getVisibility());
        // A second reader opens with Lay_but already hidden, which shows buttons_hide is read from
        // storage at creation.
        assertEquals(View.GONE, open().findViewById(R.id.Lay_but).getVisibility());

        d.findViewById(R.id.dif).performClick();
        assertTrue(slow.isChecked() && !fast.isChecked() && !seekColour.isChecked());
        assertFalse(boxes.getBoolean("buttons_hide", true) || boxes.getBoolean("butt_move_buttnos", true));
        assertFalse(myPrefs.contains("backgroundColor"));
        d.findViewById(R.id.dialog_ok).performClick();
        assertFalse(d.isShowing());
    }

    /**
     * Turning the night switch on sets the static nightMode and changes the label. It injects
     * white-on-black styles, blackens the text layout and tints font_big. Turning it off restores
     * the stored #FFD9E8 both in the page and on the layout, rather than a fixed day colour.
     * Leaving with night still on and switching it on in a new reader still yields black.
     */
    @Test public void screenSwitchTurnsNightOnAndOffRestoringTheStoredBackground() {
        myPrefs.edit().putString("backgroundColor", "#FFD9E8").commit();
        Show_Text_Activity a = open();
        Switch night = a.findViewById(R.id.nn_img);
        night.setChecked(true);
        assertTrue(Show_Text_Activity.nightMode);
        assertEquals("وضع النهار", ((TextView) a.findViewById(R.id.textView4)).getText().toString());
        assertTrue(lastUrl().contains("color = '#FFFFFF'") && lastUrl().contains("backgroundColor = '#000000'"));
        assertEquals(Color.BLACK, background(a.findViewById(R.id.Lay_show_text)));
        assertEquals(Color.parseColor("#71B6F1"), ((Button) a.findViewById(R.id.font_big)).getCurrentTextColor());
        night.setChecked(false);
        assertFalse(Show_Text_Activity.nightMode);
        assertEquals("وضع الليل", ((TextView) a.findViewById(R.id.textView4)).getText().toString());
        assertTrue(lastUrl().contains("backgroundColor = '#FFD9E8'"));
        assertEquals(Color.parseColor("#FFD9E8"), background(a.findViewById(R.id.Lay_show_text)));

        night.setChecked(true);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.home));
        ((Switch) open().findViewById(R.id.nn_img)).setChecked(true);
        assertTrue(Show_Text_Activity.nightMode);
        assertTrue(lastUrl().contains("backgroundColor = '#000000'"));
    }

    /**
     * The settings-dialog switch sets nightMode together with the AutoScroll icon flag, the
     * nn_sunny icon and the mode label, which the dialog's own text mirrors.
     */
    @Test public void settingsSwitchAndInvertItemToggleNight() {
        Show_Text_Activity a = open();
        AlertDialog d = select(a, R.id.dialog_settings);
        ((Switch) d.findViewById(R.id.nn_img_s)).setChecked(true);
        assertTrue(Show_Text_Activity.nightMode && AutoScroll.nightIconOn);
        assertEquals(R.drawable.nn_sunny, AutoScroll.nightIcon);
        assertEquals("وضع النهار", AutoScroll.modeLabel);
        assertEquals("وضع النهار", ((TextView) d.findViewById(R.id.s_text_night)).getText().toString());

        ((Switch) a.findViewById(R.id.nn_img)).setChecked(true);
        RoboMenuItem item = new RoboMenuItem(R.id.nn_night);
        // Each selection of the invert item flips its title between the two strings and injects
        // either invert(100%) or filter none. So the title always names what the next selection
        // will do. Turning the invert off also unchecks the main night switch.
        item.setTitle("وضع ليلي مع عكس الألوان");
        a.onOptionsItemSelected(item);
        assertTrue(lastUrl().contains("invert(100%)"));
        assertEquals("ايقاف وضع عكس الألوان", item.getTitle());
        a.onOptionsItemSelected(item);
        assertTrue(lastUrl().contains("filter = 'none'"));
        assertEquals("وضع ليلي مع عكس الألوان", item.getTitle());
        assertFalse(((Switch) a.findViewById(R.id.nn_img)).isChecked());
    }

    /**
     * Each swatch stores its colour as backgroundColor, injects it and colours the static
     * showTextLayout. A later swatch such as color29 overwrites the earlier one.
     */
    @Test public void colourDialogSetsAndStoresBackgroundAndPickedColours() {
        Show_Text_Activity a = open();
        a.findViewById(R.id.button_color).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.color2).performClick();
        assertEquals("#FFD9E8", myPrefs.getString("backgroundColor", null));
        assertTrue(lastUrl().contains("backgroundColor = '#FFD9E8'"));
        assertEquals(Color.parseColor("#FFD9E8"), background(Show_Text_Activity.showTextLayout));
        d.findViewById(R.id.color29).performClick();
        assertEquals("#FFEEAD", myPrefs.getString("backgroundColor", null));

        d.findViewById(R.id.colorPickerButton).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String picked = myPrefs.getString("backgroundColor", null);
        // The picker's result is not fixed by the test. It only has to differ from the previous
        // value, be six uppercase hex digits after '#', and appear in the injected script.
        assertTrue(!picked.equals("#FFEEAD") && picked.matches("#[0-9A-F]{6}") && lastUrl().contains("backgroundColor = '" + picked + "'"));
        d.findViewById(R.id.font_color2).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The font-colour picker injects the body colour taken from the stored font_color value,
        // not from a separate field.
        assertTrue(lastUrl().contains("document.body.style.color = '" + myPrefs.getString("font_color", null) + "'"));
    }

    @Test public void fontDialogAppliesAFontTogglesBoldAndKeepsTheListPosition() {
        Show_Text_Activity a = open();
        // The helper is reached through the fontcang view's click listener so its scrollPosition
        // can be checked after the dialog closes.
        AppearanceDialogs dialogs = ((NavigationClickListener) shadowOf((View) a.findViewById(R.id.fontcang)).getOnClickListener()).helper;
        a.findViewById(R.id.fontcang).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        // The list offers 60 fonts. Adapter position 4 maps to font5 (position plus one), and
        // fontPath changes at once while the page script arrives only after idling.
        assertEquals(60, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.fontImageView).performClick();
        assertEquals("file:///android_asset/customfont/font5.arc", Show_Text_Activity.fontPath);
        idle();
        assertTrue(lastUrl().contains("src: url('file:///android_asset/customfont/font5.arc')"));

        TextView bold = d.findViewById(R.id.fontblod);
        // The bold entry toggles between bold and normal, and its label always names the opposite
        // action.
        bold.performClick();
        assertTrue(lastUrl().contains("fontWeight = 'bold'"));
        assertEquals("إلغاء تعريض الخط", bold.getText().toString());
        bold.performClick();
        assertTrue(lastUrl().contains("fontWeight = 'normal'"));
        assertEquals("تعريض الخط", bold.getText().toString());

        // Scrolling to position 30 and cancelling stores the first visible position in the helper.
        // Reopening only requires that item to be visible again, not at the top. Bold was left
        // off, so the reopened label offers bolding.
        list.scrollToPosition(30);
        idle();
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        d.findViewById(R.id.cancel_font).performClick();
        assertFalse(d.isShowing());
        assertEquals(first, dialogs.scrollPosition);
        a.findViewById(R.id.fontcang).performClick();
        idle();
        RecyclerView again = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recyclerView);
        LinearLayoutManager lm = (LinearLayoutManager) again.getLayoutManager();
        assertTrue(lm.findFirstVisibleItemPosition() <= first && first <= lm.findLastVisibleItemPosition());
        assertEquals("تعريض الخط", ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fontblod)).getText().toString());
    }

    /**
     * Checking tshkel injects a script with a regex over the character range it strips, and sets
     * AutoScroll.diacriticsRemoved. Unchecking reloads the page. The stored background is injected
     * right away, while the stored font arrives only after idling.
     */
    @Test public void removingDiacriticsStripsMarksAndUncheckingReloadsWithStoredLook() {
        myPrefs.edit().putString("backgroundColor", "#FFD9E8").putString("fontPath", "file:///android_asset/customfont/font7.arc").commit();
        Show_Text_Activity a = open();
        AlertDialog d = select(a, R.id.dialog_settings);
        CheckBox marks = d.findViewById(R.id.tshkel);
        marks.performClick();
        assertTrue(lastUrl().contains("[\u064b-\u0652]") && AutoScroll.diacriticsRemoved);
        marks.performClick();
        assertFalse(AutoScroll.diacriticsRemoved);
        assertTrue(lastUrl().contains("backgroundColor = '#FFD9E8'"));
        idle();
        assertTrue(lastUrl().contains("customfont/font7.arc"));
        myPrefs.edit().remove("fontPath").commit();
        // Two more clicks strip and then reload again, now with no fontPath stored. The reload
        // then falls back to the bundled font/font.otf.
        marks.performClick();
        marks.performClick();
        idle();
        assertTrue(lastUrl().contains("url('file:///android_asset/font/font.otf')"));
        assertNotNull(((LinearLayout) a.findViewById(R.id.Lay_show_text)));
    }
}
