/*
 * Stand-in for Google Mobile Ads' banner AdView (ad services are not rebuilt here): a plain grey
 * box where the layout places the banner, with no network; loadAd only logs the request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String LOG_TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(LOG_TAG, "Banner ad requested");
    }
}
