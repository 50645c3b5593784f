// Stand-in for Google's User Messaging Platform (consent SDK), which no registry here serves (see README).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** A plain dialog with two answers; either one records the consent as obtained. */
public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            listener.onConsentFormDismissed();
        };
        new AlertDialog.Builder(activity)
                .setMessage("Este aplicativo mostra anúncios. Você consente com o uso dos seus dados para anúncios?")
                .setPositiveButton("Consentir", answer)
                .setNegativeButton("Não consentir", answer)
                .setCancelable(false)
                .show();
    }
}
