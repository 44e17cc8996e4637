/*
 * Single callback that takes the Play services ConnectionResult describing the failed connection
 * attempt.
 */
package connection;

import com.google.android.gms.common.ConnectionResult;

/** Told when connecting to a service failed. */
public interface ConnectionFailureHandler {

    void onConnectionFailed(ConnectionResult connectionResult);
}
