/*
 * Shows the about screen through data binding. Both the layout's back button and the system back
 * key go to the interstitial-ad back handler.
 */
package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.view.View;

import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivityAboutUsBinding;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;

public class AboutUS extends BaseActivity {
    public ActivityAboutUsBinding binding ;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this method does not finish the activity by
        // itself.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        // performClick calls onBackPressed, so the on-screen button takes the same ad path as the
        // system back key.
        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onBackPressed();
            }
        });

    }
}
