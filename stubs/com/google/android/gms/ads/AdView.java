// Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner that, once loaded, shows a plain blue bar at its size. */
public class AdView extends FrameLayout {
    private String adUnitId;
    /**
     * The Google Mobile Ads AdView needs an ad size set before loading, but this stub starts at
     * 320 by 50.
     */
    private AdSize adSize = new AdSize(320, 50);
    private AdListener adListener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and a loaded ad here is only a local blue bar, not content fetched
     * from the ad service.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(getContext(), () -> {
            float density = getResources().getDisplayMetrics().density;
            TextView bar = new TextView(getContext());
            bar.setText("Anúncio AdMob");
            bar.setGravity(Gravity.CENTER);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(0xFF1565C0);
            addView(bar, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR)));
    }
}
