/*
 * Thin analytics wrapper: init stores the FirebaseAnalytics instance, and SearchEvent logs a
 * standard search event that carries only the query's length, not its text. init must run first,
 * as MainActivity.onCreate does.
 */
package com.meltevex.apps.spellwords;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventTracer {
    private static final String SEARCH_LENGTH = "sl";
    private static FirebaseAnalytics sFirebaseAnalytics;

    public static void init(Activity activity) {
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }
    public static void SearchEvent(String query) {
        Bundle bundle = new Bundle();
        bundle.putInt(SEARCH_LENGTH, query.length());
        sFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
    }
}
