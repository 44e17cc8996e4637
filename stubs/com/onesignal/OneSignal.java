// Plain stand-in for the OneSignal SDK (not served here).
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;

/** Keeps the app id and the log level it is given; sends nothing. */
public final class OneSignal {

    private static final IDebugManager debug = new IDebugManager() {
        private LogLevel logLevel = LogLevel.WARN;

        @Override
        public LogLevel getLogLevel() {
            return logLevel;
        }

        @Override
        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    };
    private static String appId;

    private OneSignal() {
    }

    public static IDebugManager getDebug() {
        return debug;
    }

    /**
     * Only stores the app id, unlike the SDK, which starts its services here.
     */
    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
