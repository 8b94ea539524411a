// Stand-in for the Crashlytics SDK (com.crashlytics.android.Crashlytics), which no registry here
// serves. Nothing is reported anywhere: keys, the user id and logged exceptions go to android.util.Log,
// and crash() stops the app by throwing a RuntimeException.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics instance = new Crashlytics();

    public static Crashlytics getInstance() {
        return instance;
    }

    public static void setString(String key, String value) {
        Log.d(TAG, "setString " + key + "=" + value);
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "setUserIdentifier " + identifier);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public void crash() {
        throw new RuntimeException("Crashlytics crash()");
    }
}
