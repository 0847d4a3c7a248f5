/*
 * Shows the coming-soon layout and fires the on-create interstitial. The back arrow and the system
 * back key both call ShowInterstitialAdsOnBack, and super.onBackPressed is never called here.
 */
package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.view.View;

import com.garrolio.videocall.R;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;

public class Commingsoon extends BaseActivity {
    public int requestCode = 122;
    @Override
    public void onBackPressed() {
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_commingsoon);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        // imgBack is looked up after setContentView, because before that findViewById would return
        // null.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
