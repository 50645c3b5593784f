// Stand-in for Google's User Messaging Platform (consent SDK), which no registry here serves (see README).
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    /** One per app. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null || consentInformation.context != context.getApplicationContext()) {
            consentInformation = new ConsentInformation(context.getApplicationContext());
        }
        return consentInformation;
    }

    /** Answers later on the main looper; offline it fails. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // Unlike the real platform, which downloads the form, this builds a local dialog whenever
        // a network is connected.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ConsentInformation.isOnline(context)) {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context)));
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(FormError.NETWORK_ERROR, "No network"));
            }
        });
    }
}
