/*
 * One click listener whose action is chosen by option, with target cast differently for each.
 * Option 0 sends a back press to a Calendar_Activity. Option 1 stores a font path string and asks
 * AppearanceDialogs to reload the page. Option 2 wipes a Show_Text_Activity's preferences, its
 * marker list and the pins on the page. Any other value opens a store link from home_main.
 */
package com.calrorel.m3rag;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int option;
    public final Object target;

    public MultiActionClickListener(Object target, int option) {
        this.option = option;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (option) {
            case 0: {
                Calendar_Activity calendarActivity = (Calendar_Activity) target;
                calendarActivity.onBackPressed();
            }
            break;
            case 1: {
                // The path is static, so it is set before the reload is requested.
                Show_Text_Activity.fontPath = (String) target;
                AppearanceDialogs.reloadWebPage();
            }
            break;
            case 2: {
                SharedPreferences.Editor stringEditor = ((Show_Text_Activity) target).prefs.edit();
                // clear removes every key in this preferences file, not only marker entries.
                stringEditor.clear();
                stringEditor.apply();
                ((Show_Text_Activity) target).markers.clear();
                // Remove every pin marker from the page: the outermost element holding one is
                // rewritten without them all, so the JavaScript bridge is told once
                String script = "javascript:(function() { "
                        + "  var elements = document.getElementsByTagName('*'); "
                        + "  for (var i = 0; i < elements.length; i++) { "
                        + "      var element = elements[i]; "
                        + "      var content = element.innerHTML; "
                        + "      if (content.indexOf('📌') !== -1) { "
                        + "          content = content.replace(/📌/g, ''); "
                        + "          element.innerHTML = content;"
                        + "Android.delMarkerAdded(); "
                        + "      } "
                        + "  }})()";
                // webView is static, so the script runs in whatever page the reader currently
                // shows.
                Show_Text_Activity.webView.loadUrl(script);
            }
            break;
            default: {
                // An implicit VIEW intent in the BROWSABLE category lets any browser or store app
                // that can handle the link open it; the cast requires target to be a home_main.
                Intent startAppIntent = new Intent();
                startAppIntent.setAction(Intent.ACTION_VIEW);
                startAppIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                startAppIntent.setData(Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzg0MDQ3NTEyMTAyNjUxMTg4MjYQCBgDEhkKEzg0MDQ3NTEyMTAyNjUxMTg4MjYQCBgDGAA%3D:S:ANO1ljKNJQs&gsr=CjuKAzgKGQoTODQwNDc1MTIxMDI2NTExODgyNhAIGAMSGQoTODQwNDc1MTIxMDI2NTExODgyNhAIGAMYAA%3D%3D:S:ANO1ljIcZso"));
                ((home_main) target).startActivity(startAppIntent);
            }
            break;
        }
    }
}
