// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
