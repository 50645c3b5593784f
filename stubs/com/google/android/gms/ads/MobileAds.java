// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String appId;
    private static RequestConfiguration requestConfiguration;
    private static float appVolume = 1f;

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    /**
     * This calls the listener at once, before returning, whereas the SDK reports completion later,
     * after its startup work.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }

    public static void setAppVolume(float appVolume) {
        MobileAds.appVolume = appVolume;
    }
}
