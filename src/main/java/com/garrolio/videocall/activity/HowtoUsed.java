/*
 * Shows the how-to-use screen and requests an interstitial on creation. Both imgBack and the
 * system back key go through ShowInterstitialAdsOnBack instead of finishing directly.
 */
package com.garrolio.videocall.activity;

import android.os.Bundle;
import android.view.View;

import com.garrolio.videocall.R;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;

public class HowtoUsed extends BaseActivity {
    @Override
    public void onBackPressed() {
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_howto_used);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        // This listener must be set after setContentView, or findViewById returns null.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
