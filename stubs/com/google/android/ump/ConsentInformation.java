// Stand-in for Google's User Messaging Platform (consent SDK), which no registry here serves (see README).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** The app's consent status, kept in SharedPreferences so that it holds at the next start. */
public final class ConsentInformation {
    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    final Context context;
    private final SharedPreferences preferences;
    private boolean consentFormAvailable;

    ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    void setConsentStatus(int consentStatus) {
        preferences.edit().putInt("consent_status", consentStatus).apply();
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    /** Answers later on the main looper; offline it fails. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Network availability is the only check made, so whenever a network is connected the
            // update succeeds.
            if (!isOnline(activity)) {
                onFailure.onConsentInfoUpdateFailure(new FormError(FormError.NETWORK_ERROR, "No network"));
                return;
            }
            // The parameters and the user's region are ignored, so an unknown status always
            // becomes REQUIRED, where the real platform may answer NOT_REQUIRED.
            if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                setConsentStatus(ConsentStatus.REQUIRED);
            }
            // Once online, a form is reported available for every app.
            consentFormAvailable = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public void reset() {
        preferences.edit().clear().apply();
    }
}
