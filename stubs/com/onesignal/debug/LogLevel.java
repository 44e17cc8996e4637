// Plain stand-in for the OneSignal SDK (not served here).
package com.onesignal.debug;

public enum LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
