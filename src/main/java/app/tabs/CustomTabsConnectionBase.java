package app.tabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import android.support.customtabs.ICustomTabsService;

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
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(targetPackage)) {
            intent.setPackage(targetPackage);
        }
        // BIND_AUTO_CREATE starts the service if needed. BIND_WAIVE_PRIORITY keeps the binding
        // from raising that service's process priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }
}
