/*
 * Applies a day offset typed by the user to today's date, shows the shifted day as a Hijri date
 * formatted for the Arabic (Saudi) locale, and saves the offset in the activity's private
 * preferences. It runs as a dialog button handler. Input that is not a number leaves both the view
 * and the preferences unchanged.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class CorrectionClickListener implements DialogInterface.OnClickListener {
    public final TextView resultView;
    public final EditText correctionInput;
    public final MainActivity activity;


    public CorrectionClickListener(EditText correctionInput, TextView resultView, MainActivity activity) {
        this.correctionInput = correctionInput;
        this.resultView = resultView;
        this.activity = activity;
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int which) {
        try {
            // parseInt throws NumberFormatException for empty or non-numeric text, which jumps to
            // the catch below before any view or preference changes. Negative numbers are
            // accepted, so -1 shifts the date back one day.
            int correc = Integer.parseInt(correctionInput.getText().toString());

            LocalDate currentDate;
            LocalDate correctedDate;
            HijrahDate hijrahDate;
            String formattedHijriDate;
            // java.time needs API 26. On older devices every step yields null and the view is
            // given null text, while the offset is still saved.
            if (Build.VERSION.SDK_INT >= 26) {
                currentDate = LocalDate.now();
            } else {
                currentDate = null;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                correctedDate = currentDate.plusDays((long) correc);
            } else {
                correctedDate = null;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                hijrahDate = HijrahDate.from(correctedDate);
            } else {
                hijrahDate = null;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                formattedHijriDate = hijrahDate.format(DateTimeFormatter.ofPattern(Calendar_Activity.DATE_PATTERN, new Locale("ar", "SA")));
            } else {
                formattedHijriDate = null;
            }
            resultView.setText(formattedHijriDate);

            // حفظ قيمة التصحيح
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putInt("correctionValue", correc);
            editor.apply();
        } catch (NumberFormatException e) {
            // التعامل مع الإدخال غير الصحيح
        }
    }


}
