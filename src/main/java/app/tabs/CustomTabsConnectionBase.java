package app.tabs;

import android.content.ComponentName;
import android.content.Context;

import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public abstract class CustomTabsConnectionBase {
    public final ICustomTabsService client;
    public final ComponentName componentName;

    public CustomTabsConnectionBase(ICustomTabsService client, ComponentName componentName) {
        this.client = client;
        this.componentName = componentName;
    }

    /**
     * A null or empty targetPackage leaves the intent implicit, so any installed Custom Tabs
     * service may answer.
     */
    public static boolean bindCustomTabsService(Context context, String targetPackage, CustomTabsServiceConnection connection) {
        // The served call hands the connection the application context, then binds with these flags.
        // BIND_AUTO_CREATE starts the service if needed. BIND_WAIVE_PRIORITY keeps the binding
        // from raising that service's process priority.
        return CustomTabsClient.bindCustomTabsService(context, targetPackage, connection);
    }
}
