// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
