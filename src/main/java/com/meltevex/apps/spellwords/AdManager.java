/*
 * Static ad helper shared by the activities: it loads a banner into an activity's adView and keeps
 * one process-wide interstitial whose display is limited by a call counter. createInterstitialAd
 * must run before showInterstitialAd or requestNewInterstitial, because both use the shared
 * sInterstitialAd that it creates. Every ad request goes through buildAdRequest, which can mark
 * the device as a test device using the md5 of its Android ID.
 */
package com.meltevex.apps.spellwords;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdManager {
    private static final String LOG_TAG = "AdManager";
    private final static String InterstittalAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Number of showInterstitialAd calls needed before an ad may appear; with 2, at most every
     * second call shows one.
     */
    private final static int FullScreenAdRequestThreshold = 2;

    private static InterstitialAd sInterstitialAd;
    /**
     * Counts show attempts since an ad was last shown. It is not reset when the ad is not loaded
     * yet, so the next attempt can show it.
     */
    private static int sFullScreenAdRequestCount = 0;

    public static boolean isInTestMode() {
        return false;
    }

    public static void createInterstitialAd(Context context, AdListener listener) {
        // Later calls reuse the existing ad and only swap the listener, so callbacks reach the
        // newest caller and no extra load starts.
        if (sInterstitialAd != null) {
            sInterstitialAd.setAdListener(listener);
            return;
        }

        sInterstitialAd = new InterstitialAd(context);
        sInterstitialAd.setAdUnitId(InterstittalAdId);
        sInterstitialAd.setAdListener(listener);

        requestNewInterstitial(context);
    }

    public static boolean showInterstitialAd() {
        boolean adShown = false;
        sFullScreenAdRequestCount++;
        // Example: the first call raises the count to 1 and shows nothing; the second raises it to
        // 2 and shows the ad if it is loaded, then resets the count to 0.
        if (sFullScreenAdRequestCount >= FullScreenAdRequestThreshold && sInterstitialAd.isLoaded()) {
            sInterstitialAd.show();
            sFullScreenAdRequestCount = 0; //Fullscreen shown, so reset counter
            adShown = true;
        }
        return adShown;
    }

    public static void requestNewInterstitial(Context context) {
        AdRequest adRequest = buildAdRequest(context);
        sInterstitialAd.loadAd(adRequest);
    }

    public static void initBannerAd(Activity activity) {
        AdView adpMobView = (AdView) activity.findViewById(R.id.adView);
        AdRequest adRequest = buildAdRequest(activity);
        adpMobView.loadAd(adRequest);
    }

    public static AdRequest buildAdRequest(Context context) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // isInTestMode returns false, so this branch is skipped and no test device is added.
        if (isInTestMode()) {
            // Register this device as a test device using the MD5 of its android id
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = md5(android_id).toUpperCase();

            adRequestBuilder.addTestDevice(deviceId).build();
        }

        AdRequest adRequest = adRequestBuilder.build();
        Trace.i(LOG_TAG, "buildAdRequest", "The device is a testDevice : " + adRequest.isTestDevice(context));
        return adRequest;
    }

    public final static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Each byte is masked to 0..255 and zero-padded to two hex digits, so byte 0x0A
            // becomes "0a" and the 16-byte digest yields 32 lowercase characters.
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);

                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Trace.i(LOG_TAG, "md5", e.getMessage());
        }
        // Reached only when MD5 is unavailable; callers then get an empty string.
        return "";
    }
}
