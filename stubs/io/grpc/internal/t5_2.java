// Plain stand-in for a module of the Firebase In-App Messaging SDK (not served here).
package io.grpc.internal;

/** A module passed to the app's component; holds nothing here. */
public class t5_2 {
}
