/*
 * Declares the measurement operations a service must answer: logging an event along with the calls
 * named before and after it, app and screen identity, user properties and conditional ones, the
 * start and end of ad unit exposure, and event id generation. It holds no state and has no bodies,
 * so each subclass decides its own storage and threading.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls an AppMeasurementService answers.
 */
public abstract class AppMeasurementServiceBase {

    public abstract void afterLogEvent(Bundle params);

    public abstract String getAppInstanceId();

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract String getGmpAppId();

    public abstract String getCurrentScreenName();

    public abstract String getCurrentScreenClass();

    public abstract List getConditionalUserProperties(String packageName, String origin);

    public abstract Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);

    public abstract void beforeLogEvent(String origin, String name, Bundle params);

    public abstract int getMaxUserProperties(String packageName);

    public abstract void beginAdUnitExposure(String adUnitId);

    public abstract void endAdUnitExposure(String adUnitId);

    public abstract long generateEventId();
}
