/*
 * Handles three unrelated clicks, chosen by the type code, and casts holder, payload and extra
 * differently for each. Type 0 runs a browser find for a term in a web view. Type 1 toggles
 * auto-scrolling on the text activity and swaps its button label and icon. Any other type handles
 * a click on an in-app message action: it reports the click through the display callbacks when
 * they are attached, opens the action URL, and then clears the displayed message. Each caller must
 * pass its arguments in the order and types its case casts them to.
 */
package app.reader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.browser.customtabs.CustomTabsIntent;

import callbacks.CallbackAction;
import callbacks.DisplayCallbacksHandler;

import com.calrorel.m3rag.R;
import com.calrorel.m3rag.Show_Text_Activity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import common.DisplayCallbacks;

import diagnostics.Trace;

import display.MessageDisplay;

import java.util.List;

import logging.Logs;

import model.MessageAction;

import io.reactivex.Completable;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object extra;
    public final Object holder;
    public final Object payload;

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * What the arguments hold depends on type. For 0, payload is the WebView and extra the term.
     * For 1, holder is the activity, payload a one-element flag and extra a one-element button
     * array. Otherwise, holder is the message display, payload the action and extra the host
     * activity.
     */
    public MultiActionClickListener(Object holder, int i_type, Object payload, Object extra) {
        type = i_type;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            // window.find searches onward from the current selection, so each click moves to the
            // following occurrence of the term.
            case 0:
                ((WebView) payload).loadUrl("javascript:(function() { var searchTerm = " + jsString((String) extra) + ";window.find(searchTerm);})()");
                break;
            case 1:
                // The flag lives in a shared one-element array, so every click reads and flips the
                // same state. True means scrolling is active, so this click pauses it.
                boolean[] scrollingUp = (boolean[]) payload;
                if (scrollingUp[0]) {
                    ((Show_Text_Activity) holder).scrollSpeed = 0;
                    Button[] btn = (Button[]) extra;
                    btn[0].setText("استئناف التمرير");
                    btn[0].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_play);
                } else {
                    Show_Text_Activity activity = (Show_Text_Activity) holder;
                    // Resuming takes the speed from the seek bar's current position, so a change
                    // to the bar made while paused takes effect here.
                    activity.scrollSpeed = activity.playbackSeekBar.getProgress();
                    Button[] btn = (Button[]) extra;
                    btn[0].setText("ايقاف التمرير");
                    btn[0].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
                }
                // The flag is flipped only after the UI has been updated, so the next click takes
                // the other branch.
                scrollingUp[0] = !scrollingUp[0];
                break;
            default:
                MessageDisplay messageDisplay = (MessageDisplay) holder;

                // When no callbacks are attached, reporting is skipped, but the URL below is still
                // opened and the message still cleared.
                if (messageDisplay.callbacks != null) {
                    Logs.debug("Calling callback for click action");
                    DisplayCallbacks displayCallbacks = messageDisplay.callbacks;
                    MessageAction action = (MessageAction) this.payload;
                    DisplayCallbacksHandler callbacksHandler = (DisplayCallbacksHandler) displayCallbacks;

                    // With data collection off, only a not-taken note is logged. An action without
                    // a URL counts as a dismissal by click. An action with a URL first records an
                    // impression if none has been recorded yet. It then runs CallbackAction code 2
                    // on the background scheduler.
                    if (callbacksHandler.dataCollection.isEnabled()) {
                        if (action.actionUrl == null) {
                            callbacksHandler.dismiss(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
                        } else {
                            Trace.debug("Attempting to record: message click to metrics logger");
                            Completable potentialCompletable = Completable.fromAction(new CallbackAction(callbacksHandler, 2, action));
                            if (!callbacksHandler.impressed) {
                                callbacksHandler.recordImpression();
                            }
                            DisplayCallbacksHandler.runOn(potentialCompletable.toMaybe(), callbacksHandler.schedulers.background);
                        }
                    } else {
                        callbacksHandler.logActionNotTaken("message click to metrics logger");
                    }
                }
                Activity hostActivity = (Activity) extra;

                String uriString = ((MessageAction) payload).actionUrl;
                Uri uri = Uri.parse(uriString);
                String scheme;
                // Only http and https, in any letter case, can go to a custom tab. Other schemes
                // and URIs with no scheme fall through to the plain VIEW intent.
                boolean containsWebSchema = uri != null && ((scheme = uri.getScheme()) != null) && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
                if (containsWebSchema) {
                    // Open web links in a Chrome custom tab when Chrome offers the service.
                    Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                    intent.setPackage("com.android.chrome");
                    // Asks whether the Chrome package exports the custom tabs service. A null or
                    // empty answer falls back to the VIEW intent below.
                    List queryIntentServices = hostActivity.getPackageManager().queryIntentServices(intent, 0);

                    boolean canResolveCustomTabs = queryIntentServices != null && !queryIntentServices.isEmpty();
                    if (canResolveCustomTabs) {
                        CustomTabsIntent.Builder tabIntentBuilder = new CustomTabsIntent.Builder();
                        CustomTabsIntent tabIntent = tabIntentBuilder.build();
                        Intent tabsIntent = tabIntent.intent;
                        // The VIEW intent below uses the same pair of flags.
                        tabsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        tabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // After launching, the message is removed and its current message and
                        // callbacks are dropped. The return keeps the VIEW path from also opening
                        // the URL.
                        tabIntent.launchUrl(hostActivity, uri);
                        messageDisplay.removeDisplayedMessage(hostActivity);
                        messageDisplay.currentMessage = null;
                        messageDisplay.callbacks = null;

                        return;
                    }
                }
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                // The VIEW intent is started only when some activity resolves it; otherwise an
                // error is logged.
                ResolveInfo resolveMainInfo = hostActivity.getPackageManager().resolveActivity(viewIntent, 0);

                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (resolveMainInfo != null) {
                    hostActivity.startActivity(viewIntent);
                } else {
                    Logs.error("Device cannot resolve intent for: android.intent.action.VIEW");
                }
                // Both paths end the same way: no displayed message, no current message and no
                // callbacks.
                messageDisplay.removeDisplayedMessage(hostActivity);
                messageDisplay.currentMessage = null;
                messageDisplay.callbacks = null;
                break;
        }
    }
}
