// Plain stand-in for the Firebase In-App Messaging SDK (not served here).
package com.google.firebase.inappmessaging;

/**
 * Holds only the dismiss-type enum with CLICK, while the SDK's interface also declares callbacks
 * and more dismiss types.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {

    enum InAppMessagingDismissType {
        CLICK
    }
}
