/*
 * Checks the day or month text of calcut_age after each edit and sets or clears an error on that
 * field. Kind 0 checks dayInput against 1 to 31, and any other kind checks monthInput against 1 to
 * 12. Only afterTextChanged does any work.
 */
package com.calrorel.m3rag;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

public final class DateFieldWatcher implements TextWatcher {

    public final int kind;
    public final calcut_age owner;

    public DateFieldWatcher(calcut_age owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                try {
                    // Empty or non-numeric text, such as "" or "1a", throws here, and the catch
                    // returns without touching the field's current error.
                    int parseInt = Integer.parseInt(editable.toString());
                    // For example, "45" sets the error and "7" clears it. The message is shown in
                    // white through HTML font markup.
                    if (parseInt >= 1 && parseInt <= 31) {
                        owner.dayInput.setError(null);
                        return;
                    } else {
                        owner.dayInput.setError(Html.fromHtml("<font color=\"#ffffff\">الرجاء إدخال رقم بين 1 و 31</font>"));
                        return;
                    }
                } catch (NumberFormatException e) {
                    return;
                }
            default:
                try {
                    int parseInt = Integer.parseInt(editable.toString());
                    if (parseInt >= 1 && parseInt <= 12) {
                        owner.monthInput.setError(null);
                        return;
                    } else {
                        owner.monthInput.setError(Html.fromHtml("<font color=\"#ffffff\">الرجاء إدخال رقم بين 1 و 12</font>"));
                        return;
                    }
                } catch (NumberFormatException e) {
                    return;
                }
        }
    }
}
