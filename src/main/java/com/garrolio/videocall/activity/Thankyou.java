package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;

/**
 * Last screen of the exit flow: thanks the user, then closes every screen of the app.
 */
public class Thankyou extends BaseActivity {

    /** How long the thank-you text stays before the app closes. */
    public static final long CLOSE_DELAY_MS = 2000;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        // The exit dialog of the home screen passes true to show an interstitial here.
        if (getIntent().getBooleanExtra("my_boolean_key", false)) {
            IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        }

        // finishAffinity closes every activity of this task, not just this one, after
        // CLOSE_DELAY_MS (2 s).
        handler.postDelayed(this::finishAffinity, CLOSE_DELAY_MS);
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the app's current screen already points here while the
        // base class resumes.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole task at once instead of waiting for the delayed close.
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        // Drops the pending close, so finishAffinity never runs on an activity already destroyed,
        // for example after Back.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
