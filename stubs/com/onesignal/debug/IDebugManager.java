// Plain stand-in for the OneSignal SDK (not served here).
package com.onesignal.debug;

/**
 * Lacks the SDK's alertLevel property.
 */
public interface IDebugManager {

    LogLevel getLogLevel();

    void setLogLevel(LogLevel logLevel);
}
