// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /**
     * Answers a load a second later on the main looper, as a network would: loaded with a
     * connected network, else failed.
     */
    static void answer(Context context, Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            (network != null && network.isConnected() ? loaded : failed).run();
        }, 1000);
    }

    public static final class Builder {
        /**
         * The id is ignored here, while AdMob serves test ads to this device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
