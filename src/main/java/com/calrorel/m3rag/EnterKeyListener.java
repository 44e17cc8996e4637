/*
 * Moves focus between calcut_age's date fields when Enter is pressed. Kind 0 moves to monthInput,
 * kind 1 to dayInput, and any other kind to yearInput. Keys other than Enter return false, so they
 * keep their normal behaviour.
 */
package com.calrorel.m3rag;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {

    public final int kind;
    public final calcut_age owner;

    public EnterKeyListener(calcut_age owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter's key-up is consumed too, so it does not move focus a second time.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        // Each branch checks for key-down itself. Keys other than Enter, and actions other than
        // key-down and key-up, also reach this switch and must return false so the view handles
        // them normally.
        switch (kind) {
            case 0:
                // Only key-down moves focus. Returning true consumes the Enter key.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    owner.monthInput.requestFocus();
                    return true;
                }
                return false;
            case 1:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    owner.dayInput.requestFocus();
                    return true;
                }
                return false;
            default:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    owner.yearInput.requestFocus();
                    return true;
                }
                return false;
        }
    }
}
