/*
 * onCreate shows an interstitial, sets the layout with a native ad and wires two buttons. The back
 * button goes through onBackPressed. That method picks one of two exits from
 * CommonClass.Strfakeopen, which ActivityCamera.endCall sets to "fakecallda" when a call ends.
 */
package com.garrolio.videocall.OldDesign.FakeCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivityMain2NewBinding;
import unnamed.BaseActivity;

/**
 * Fake-call home: leads to the list of saved contacts (ActivityInstantCall).
 */
public class ActivityMain2 extends BaseActivity {

    public ActivityMain2NewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2_new);
        AllNativeAds.NativeAds(this, binding.nativeAdContainer);

        binding.instantCallButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The contact list opens on top, so back from it returns here.
                startActivity(new Intent(ActivityMain2.this, ActivityInstantCall.class));
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back button through the same logic as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * After a declined fake call this screen is alone in its task (the ringer cleared it), so back
     * goes to the home screen instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        if (CommonClass.Strfakeopen.equals("fakecallda")) {
            // Opens the home screen with "my_boolean_key" set to false. This screen is finished
            // next so it does not stay behind the home screen.
            startActivity(new Intent(ActivityMain2.this, StartNewActivity.class).putExtra("my_boolean_key", false));
            finish();
        } else {
            // Otherwise back behaves as on other screens and goes through the ad helper.
            IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
        }
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
