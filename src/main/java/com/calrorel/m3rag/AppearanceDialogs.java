/*
 * Builds the two top-anchored reader dialogs for Show_Text_Activity: a colour palette and a font
 * list. Opening either one also starts an interstitial ad load. Both follow the same order:
 * inflate, create, start the ad load, widen the window to full width at the top with a transparent
 * background, show, and only then look up and wire views. The font dialog keeps fontLabel and
 * scrollPosition on this instance between openings, and this instance is handed to its listeners.
 * reloadWebPage and showColorPickerDialog are static helpers that act on the shared
 * Show_Text_Activity.webView or on a fresh picker.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.skydoves.colorpickerview.ColorPickerDialog;

import java.util.ArrayList;
import java.util.Objects;

public final class AppearanceDialogs extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set as the text of the bold toggle each time the font dialog opens, so a value stored here
     * carries over to the next opening.
     */
    public String fontLabel = "تعريض الخط";
    /**
     * List position restored when the font dialog opens; at zero, its starting value, no scroll is
     * posted.
     */
    public int scrollPosition = 0;
    public boolean adShown = false;
    public InterstitialAd interstitialAd;

    /**
     * Shows the colour palette dialog. Every palette button is wired in sequence before the two
     * picker entries get their listeners; the mode passed to ColorPickerClickListener (1 for the
     * picker button, 2 for font_color2) tells the shared listener class which entry was tapped.
     */
    public final void showColorDialog(final Show_Text_Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_color, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The ad request starts before the dialog is shown and is not awaited here.
        loadInterstitialAd(activity);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only width, height and gravity change;
        // requireNonNull throws NullPointerException if the created dialog has no window.
        layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it, leaving the cancel icon and Back as ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Lookups follow show() because an AlertDialog installs its content view when first shown;
        // before that, findViewById returns null.
        ImageView cancelButton = dialog.findViewById(R.id.cancel_font);
        cancelButton.setOnClickListener(new DismissDialogListener(dialog, 2));

        // Each colour button is set up by index, and the next view is looked up
        Button colorButton = dialog.findViewById(R.id.color1);
        // Each call binds the view passed in to palette index n and returns the view with the
        // given id, which becomes the view for index n+1. Index 0 binds color1 and fetches color2,
        // and so on until index 27 binds color28 and fetches color29. The index and id handed to
        // each call must stay in step with the call order.
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 0, colorButton, dialog, R.id.color2);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 1, colorButton, dialog, R.id.color3);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 2, colorButton, dialog, R.id.color4);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 3, colorButton, dialog, R.id.color5);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 4, colorButton, dialog, R.id.color6);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 5, colorButton, dialog, R.id.color7);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 6, colorButton, dialog, R.id.color8);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 7, colorButton, dialog, R.id.color9);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 8, colorButton, dialog, R.id.color10);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 9, colorButton, dialog, R.id.color11);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 10, colorButton, dialog, R.id.color12);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 11, colorButton, dialog, R.id.color13);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 12, colorButton, dialog, R.id.color14);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 13, colorButton, dialog, R.id.color15);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 14, colorButton, dialog, R.id.color16);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 15, colorButton, dialog, R.id.color17);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 16, colorButton, dialog, R.id.color18);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 17, colorButton, dialog, R.id.color19);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 18, colorButton, dialog, R.id.color20);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 19, colorButton, dialog, R.id.color21);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 20, colorButton, dialog, R.id.color22);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 21, colorButton, dialog, R.id.color23);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 22, colorButton, dialog, R.id.color24);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 23, colorButton, dialog, R.id.color25);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 24, colorButton, dialog, R.id.color26);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 25, colorButton, dialog, R.id.color27);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 26, colorButton, dialog, R.id.color28);
        colorButton = (Button) DialogHelpers.bindColorButton(activity, 27, colorButton, dialog, R.id.color29);
        // Index 28 binds color29 and returns the picker launcher, cast to TextView since it ends
        // the chain and gets its own listener next.
        TextView colorPickerButton = (TextView) DialogHelpers.bindColorButton(activity, 28, colorButton, dialog, R.id.colorPickerButton); // زر فتح نافذة اختيار الألوان
        colorPickerButton.setOnClickListener(new ColorPickerClickListener(this, activity, dialog, 1));


        TextView fontColorButton = dialog.findViewById(R.id.font_color2);
        fontColorButton.setOnClickListener(new ColorPickerClickListener(this, activity, dialog, 2));
    }

    /**
     * Opens a fresh colour picker; OK hands the chosen colour to ColorSelectedCallback in mode 1
     * with the given context, and Cancel uses an empty listener.
     */
    public static void showColorPickerDialog(AppearanceDialogs dialogs, final Context context) {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(context);
        // The preference name is set only when the builder has a picker view.
        if (builder.getColorPickerView() != null) {
            builder.getColorPickerView().setPreferenceName("MyColorPickerDialog");
        }
        builder.setPositiveButton(R.string.color_picker_ok, new ColorSelectedCallback(context, 1));
        builder.setNegativeButton(R.string.color_picker_cancel, new EmptyDialogClickListener(1));
        builder.create().show();
    }

    /**
     * Reloads the page through JavaScript, then 100 ms later runs FontFaceRunnable in mode 1; new
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    public static void reloadWebPage() {
        Show_Text_Activity.webView.loadUrl("javascript:location.reload(true);");
        new Handler().postDelayed(new FontFaceRunnable(1), 100);
    }

    /**
     * Initialises the ads SDK, then requests an interstitial using the ad unit id from the
     * admob_in_new string, handing the result to AdLoadCallback with this instance.
     */
    public final void loadInterstitialAd(Show_Text_Activity activity) {
        MobileAds.initialize(activity, new NoOpCallback());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // Load an ad.
        InterstitialAd.load(
                activity,
                activity.getResources().getString(R.string.admob_in_new),
                adRequest,
                new AdLoadCallback(this, 5));

        Handler adHandler = new Handler();
        // InterstitialRunnable is scheduled for 320 ms later whether or not the load has finished
        // by then.
        adHandler.postDelayed(new InterstitialRunnable(this, 13, activity), 320);
    }

    /*اختيار الخطوط*/

    public final void showFontDialog(final Show_Text_Activity activity) {
        // Shows the font dialog with the same window setup as the colour dialog, then fills a
        // vertical list of 60 font preview drawables and wires the bold toggle and the font colour
        // entry.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_font, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        loadInterstitialAd(activity);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        // The list, its scroll restore and the cancel icon's listener are set up only when the
        // layout has a recyclerView.
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);

            // Populate the list of font drawables
            ArrayList<Integer> fontResIds = new ArrayList<>();
            // Drawables are looked up by name at run time for i from 1 to 60, so the adapter
            // receives the ids in that order: row 0 shows the name built for 1 and row 59 the name
            // built for 60.
            for (int i = 1; i <= 60; i++) {
                String fontName = DialogHelpers.indexedName("zzz_", i);
                Integer fontResId = activity.getResources().getIdentifier(fontName, "drawable", activity.getPackageName());
                Objects.requireNonNull(fontResId, "Resource not found: " + fontName);
                fontResIds.add(fontResId);
            }

            FontListAdapter adapter = new FontListAdapter(activity, fontResIds);
            recyclerView.setAdapter(adapter);

            // The scroll is posted instead of done at once, so it runs after the list has been
            // laid out.
            if (scrollPosition > 0) {
                recyclerView.post(new FontListScrollRunnable(this, 8, linearLayoutManager));
            }

            // مستمع النقر لزر الإلغاء
            ImageView cancel_font = dialog.findViewById(R.id.cancel_font);
            if (cancel_font != null) {
                cancel_font.setOnClickListener(new ResetOrScrollClickListener(this, 1, linearLayoutManager, dialog));
            }
        }

        // The bold toggle and the font colour entry are looked up outside the recyclerView check,
        // so they are wired even when the list is absent.
        TextView fontblod = dialog.findViewById(R.id.fontblod);
        fontblod.setText(fontLabel);

        fontblod.setOnClickListener(new BoldToggleListener(this, 3, fontblod));

        TextView font_color = dialog.findViewById(R.id.font_color);
        // Mode 0 marks this font colour entry apart from the palette dialog's picker button (1)
        // and font_color2 (2) in the shared listener.
        font_color.setOnClickListener(new ColorPickerClickListener(this, activity, dialog, 0));

    }

}
