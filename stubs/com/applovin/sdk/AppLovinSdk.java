// Stand-in for the AppLovin MAX SDK, an ad service that can't be had here (see README).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * This is synchronous here, while the SDK calls back asynchronously.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        listener.onSdkInitialized();
    }
}
