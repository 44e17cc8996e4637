// Plain stand-in for Firebase Common's registrar (not served here).
package com.google.firebase;

public class FirebaseCommonRegistrar {

    /** The value made safe for a "name/version" list: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
