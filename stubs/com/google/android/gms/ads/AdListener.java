// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    /** Hands the code on to the older form, which the splash overrides. */
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
