// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A full-screen ad: a plain dialog whose body counts as the ad and whose button closes it. */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {};

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and a load only reports success or failure; no ad content is
     * fetched.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(context, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR)));
    }

    /**
     * This shows the dialog even if no load has succeeded, whereas the Google Mobile Ads
     * interstitial shows nothing until an ad has loaded.
     */
    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView body = new TextView(context);
        body.setText("Anúncio AdMob");
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(0xFF1565C0);
        body.setOnClickListener(v -> {
            adListener.onAdClicked();
            adListener.onAdLeftApplication();
        });
        Button close = new Button(context);
        close.setText("Fechar");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            adListener.onAdClosed();
        });
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(close);
        dialog.setContentView(page);
        dialog.show();
        adListener.onAdOpened();
    }
}
