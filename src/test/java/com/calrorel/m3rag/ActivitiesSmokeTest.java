/*
 * Launches each listed activity through Robolectric's full lifecycle with the intent extras it
 * reads. The test fails, naming the class, if any activity is already finishing once setup
 * completes.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.calrorel.m3rag.Search.SearchActivity;
import com.calrorel.m3rag.Search.Search_WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest starts with the extras its callers give it. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesSmokeTest {

    /**
     * An explicit intent, so getComponent can give back the class name later.
     */
    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void everyManifestActivityStarts() {
        // The extras are a text page id, a calendar correction of 0, and, for the search web view,
        // a page path, a diacritics flag and an Arabic search term.
        Intent[] intents = {
            intent(Splash_Activity.class),
            intent(home_main.class),
            intent(MainActivity.class),
            intent(Show_Text_Activity.class).putExtra("page_id", "1"),
            intent(calcut_age.class),
            intent(Calendar_Activity.class).putExtra("correctionData", 0),
            intent(About.class),
            intent(SearchActivity.class),
            intent(Search_WebView.class).putExtra("pageId", "html/page_1.htm").putExtra("ignoreDiacritics", true).putExtra("searchTerm", "الله"),
        };
        for (Intent intent : intents) {
            Class<? extends Activity> cls;
            try {
                // The class is read back from the intent's component, so each activity is built
                // with exactly the intent that names it.
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // Rethrown as an assertion so that the test fails instead of skipping the
                // activity.
                throw new AssertionError(e);
            }
            // setup drives create, start, post-create, resume and visible; an activity that calls
            // finish during any of these fails here.
            assertFalse(cls.getName(), Robolectric.buildActivity(cls, intent).setup().get().isFinishing());
        }
    }
}
