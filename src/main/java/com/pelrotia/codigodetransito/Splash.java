/*
 * Shows a loading screen while trying to display an interstitial ad, then opens the home
 * MainActivity in a fresh task. The ad is requested in onCreate. Each onResume with a network
 * connection starts a 14-second countdown and attaches the ad listener, and with no connection it
 * goes straight to the home screen. The home screen opens when the countdown finishes or when the
 * ad closes without a click. An ad that loads while the window has focus is shown and cancels the
 * countdown. A click, or leaving the app from the ad, sets the two state ints so that the next
 * onResume opens the home screen.
 */
package com.pelrotia.codigodetransito;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.pelrotia.codigodetransito.features.home.MainActivity;

public class Splash extends Activity {

    private  com.google.android.gms.ads.InterstitialAd interstitialAd;

    CountDownTimer countDownTimer;

    ProgressBar progressBar;

    ImageView backgroundImage;

    /**
     * Both start at 1. onAdClicked and onAdLeftApplication set them to 2 and 3, which onAdClosed
     * and onResume read to tell a clicked ad from a plain close.
     */
    int adInteractionState = 1;
    int adCloseState = 1;



    public void startCounter(){

        Log.d("SplashActivity","Counter()");

        // Runs 14000 ms with 100 ms ticks. onTick does nothing, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(14000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Log.d("SplashActivity","Counter onFinish");
                hideViews();
                startMainActivity();
            }
        }.start();

    }

    public void hideViews(){

        Log.d("SplashActivity","HideItens()");

        progressBar.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);

    }


    public void startMainActivity() {
        Log.d("SplashActivity","StartMain()");

        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so this splash leaves the back stack
        // and back from the home screen does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    public void stopCounter(){

        Log.d("SplashActivity","StopCounter()");

        // Needs startCounter to have run first. onPause checks for null before calling this.
        countDownTimer.cancel();
    }

    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no active network, so both null and a
        // network that is not yet connected count as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Reads focus from the decor view and reports false when the window or its decor view does not
     * exist yet.
     */
    @Override
    public boolean hasWindowFocus() {
        Window window = getWindow();

        if (window != null){
            View view = window.getDecorView();
            if (view != null){
                return view.hasWindowFocus();
            }

        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("SplashActivity","onCreate");

        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.loading);
        backgroundImage = findViewById(R.id.background);

        MobileAds.initialize(this, getString(R.string.google_app_id));
        // Plays ad audio at 10% of the app volume.
        MobileAds.setAppVolume(0.1f);

        // The ad is only loaded here. It is shown from onAdLoaded, after onResume has set the
        // listener.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(Splash.this);

        interstitialAd.setAdUnitId(getString(R.string.admob_inter));

        com.google.android.gms.ads.AdRequest interAdRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(interAdRequest);


    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d("SplashActivity","onPause");
        Log.d("SplashActivity",hasWindowFocus() ? "hasWindowFocus True" : "hasWindowFocus False");

        // Cancels the countdown so it cannot open the home screen while this screen is paused.
        // onResume starts a new full 14-second countdown.
        if (countDownTimer != null){
            stopCounter();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("SplashActivity","onResume");

        if (isNetworkAvailable()){


            startCounter();

            Log.d("SplashActivity","isNetworkAvailable True");

            // Each resume attaches a new listener in place of the previous one.
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){

                @Override
                public void onAdClicked() {
                    adInteractionState = 2;
                    adCloseState = 3;
                    Log.d("SplashActivity","onAdClicked");
                }

                @Override
                public void onAdClosed() {

                    Log.d("SplashActivity","onAdClosed");


                    if (adCloseState == 3 && adInteractionState == 2){
                        Log.d("SplashActivity","AdClicked True - ReallyClosed False");
                    }

                    // Only a close with no click or app leave opens the home screen here. After a
                    // click, onResume opens it when the user comes back.
                    if (adCloseState == 1){
                        Log.d("SplashActivity","AdClicked Is False");
                        startMainActivity();
                    }


                }

                @Override
                public void onAdFailedToLoad(int i) {

                    Log.d("SplashActivity","onAdFailedToLoad");

                }

                @Override
                public void onAdLeftApplication() {
                    adInteractionState = 2;
                    adCloseState = 3;
                    Log.d("SplashActivity","onAdLeftApplication");
                }

                @Override
                public void onAdLoaded() {

                    // The ad is shown only while this window has focus. Otherwise the countdown
                    // keeps running and opens the home screen at 14 s.
                    if (hasWindowFocus()){
                        Log.d("SplashActivity","onAdLoaded");
                        interstitialAd.show();
                        stopCounter();
                    }

                }

                @Override
                public void onAdOpened() {
                    Log.d("SplashActivity","onAdOpened");
                    // Hides the spinner and background as the ad opens.
                    hideViews();
                }



            });


        }

        else {

            Log.d("SplashActivity","isNetworkAvailable False");
            startMainActivity();

        }

        // Checked on every resume, so once a click has set the flags to 3 and 2, returning from
        // the ad's destination opens the home screen.
        if (adCloseState == 3 && adInteractionState == 2){
            startMainActivity();
        }

    }

}
