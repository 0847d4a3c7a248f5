/*
 * Settings screen whose rows open the premium and about screens, several web pages, a share sheet
 * and the rating flow. onCreate inflates the data-binding layout, loads a native banner into its
 * ad container and attaches one listener per row. The screen keeps no other state.
 */
package com.garrolio.videocall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivitySettingBinding;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;

public class SettingActivity extends BaseActivity {

    public ActivitySettingBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(SettingActivity.this);

         // The binding has to be created before NativeBanner, which reads adContainer from it.
         binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
         AllNativeAds.NativeBanner(this,binding.adContainer);

        // The rows that use SingleClickListener run their action in performClick. Share, rate,
        // privacy and terms use a plain OnClickListener.
        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onBackPressed();
            }
        });

        binding.premiumButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Opens the same premium screen that the home drawer opens.
                startActivity(new Intent(SettingActivity.this, BecomePremimum.class));
            }
        });

        binding.aboutButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity((new Intent(SettingActivity.this, AboutUS.class)));
            }
        });

        binding.facebookButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleapp/"));
                startActivity(intent);
            }
        });

        binding.licenseButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The license and DMCA rows each open a page through a view intent, in whichever
                // app handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/license.html"));
                startActivity(intent);
            }
        });

        binding.dmcaButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/dmca.html"));
                startActivity(intent);
            }
        });

        binding.instagramButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleapp"));
                startActivity(intent);
            }
        });

         binding.shareButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Sharing is handled by shareApp in this class, not by CommonClass.share as it is
                 // on the home screen.
                 shareApp();
             }
         });

        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonClass.Ratingapp(SettingActivity.this);
            }
        });

        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/privacypolicy.html"));
                startActivity(intent);
            }
        });

        binding.termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/teamsofuse.html"));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a plain-text share whose subject is the app name and whose body is a recommendation
     * line plus a store link built from the running package name, so a package a.b gives a link
     * ending in id=a.b. The user picks the target from a chooser titled "choose one". Any
     * exception while building or starting the intent is printed, and the tap then does nothing.
     */
    public final void shareApp() {
        try {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareBody = "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so anything that happens on back is left to the ad
        // helper.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(SettingActivity.this);
    }
}
