/*
 * Displays the shared coming-soon layout and requests an interstitial ad on creation. The imgBack
 * view and the system back key both route to the interstitial back handler instead of finishing
 * directly.
 */
package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.view.View;

import com.garrolio.videocall.R;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;

public class BecomePremimum extends BaseActivity {

    @Override
    public void onBackPressed() {
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This reuses activity_commingsoon, the same layout Commingsoon inflates.
        setContentView(R.layout.activity_commingsoon);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
