/*
 * Stand-in for Google Mobile Ads' InterstitialAd (ad services are not rebuilt here), with no
 * network: loadAd makes the ad loaded at once; show() shows nothing but a log line, leaves the ad
 * unloaded and tells the listener onAdClosed() at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String LOG_TAG = "InterstitialAd";
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        mLoaded = true;
        Log.i(LOG_TAG, "Interstitial ad loaded");
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Shows even when no ad is loaded, unlike the library, which shows nothing until an ad has
     * loaded.
     */
    public void show() {
        mLoaded = false;
        Log.i(LOG_TAG, "Interstitial ad shown");
        mAdListener.onAdClosed();
    }
}
