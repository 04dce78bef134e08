/*
 * Stand-in for Firebase Analytics (not served by Maven Central, and a remote service): logEvent
 * writes the event's name and parameters to the log instead of sending them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String LOG_TAG = "FirebaseAnalytics";

    public static class Event {
        public static final String SEARCH = "search";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Builds a new object on every call, whereas the library returns one shared instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        for (String key : params.keySet()) {
            text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(LOG_TAG, text.toString());
    }
}
