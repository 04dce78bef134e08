/*
 * Stand-in for Google Mobile Ads' AdRequest (ad services are not rebuilt here): it only carries
 * the test devices that its builder was given.
 */
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    private final List<String> mTestDevices;

    private AdRequest(List<String> testDevices) {
        mTestDevices = testDevices;
    }

    /**
     * Ignores the context: any added test device gives true, whereas the library checks this
     * device's own ID.
     */
    public boolean isTestDevice(Context context) {
        return !mTestDevices.isEmpty();
    }

    public static class Builder {
        private final List<String> mTestDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            mTestDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(mTestDevices));
        }
    }
}
