/*
 * Stand-in for Google Mobile Ads' AdListener (ad services are not rebuilt here): only the event
 * that this app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
