/*
 * onCreate shows an interstitial, sets the data-binding layout, loads a native ad into it and then
 * wires the menu button and every drawer item. Each drawer item closes the drawers before it acts.
 * Its targets are the home screen (only for some app modes), the call room or registration
 * (depending on whether the user is registered), other screens, the share and rate helpers in
 * CommonClass, and outside pages opened with ACTION_VIEW. Back is handed to the ad helper instead
 * of the default handling. onResume records this screen as AppController's current activity.
 */
package com.garrolio.videocall.OldDesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.R;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.activity.ComplainActivity;
import com.garrolio.videocall.activity.HowtoUsed;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.SuggestionActivity;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivityDetailsNewBinding;
import unnamed.BaseActivity;
import unnamed.ConfigStore;

/**
 * Details screen of the old design, opened from MainActivity's fourth banner: a native ad and the
 * common side drawer.
 */
public class DetailsActivity extends BaseActivity {

    /**
     * Set in onCreate by setContentView; every listener below reads it, so nothing may use it
     * before that call.
     */
    public ActivityDetailsNewBinding binding;
    /**
     * A store of its own for this screen, read only when the home and video-call items are
     * clicked, so it always reflects the current stored values.
     */
    public ConfigStore configStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configStore = new ConfigStore(DetailsActivity.this);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details_new);
        // Needs the container from the binding, so it must come after setContentView.
        AllNativeAds.NativeAds(this, binding.nativeAdContainer);

        // Toggles the left drawer: an open drawer is closed, a closed one is opened.
        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else binding.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer closes even when the mode check below fails, so in any other mode,
                // for example "1", the click only closes the drawer.
                binding.drawerLayout.closeDrawers();
                // The old-design home is only for modes "0", "2" and "3".
                if (configStore.getAppMode().equals("3") || configStore.getAppMode().equals("2") || configStore.getAppMode().equals("0")) {
                    // NEW_TASK with CLEAR_TOP: if MainActivity is already in the task, the
                    // activities above it, this one included, are finished and it is brought to
                    // the front rather than stacked again.
                    startActivity(new Intent(DetailsActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
        binding.videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Registered users go straight to the room; others go to registration first. Both
                // use the same flags as home, so the screens above an existing instance are
                // cleared.
                if (configStore.isRegistered()) {
                    startActivity(new Intent(DetailsActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    startActivity(new Intent(DetailsActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
        binding.fakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Started without flags, so this screen stays below ActivityMain2 and back from
                // there returns here.
                startActivity(new Intent(DetailsActivity.this, ActivityMain2.class));
            }
        });
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(DetailsActivity.this, SettingActivity.class));
            }
        });
        binding.complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(DetailsActivity.this, ComplainActivity.class));
            }
        });
        binding.suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(DetailsActivity.this, SuggestionActivity.class));
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Sharing is left to CommonClass, with this activity as context.
                CommonClass.share(DetailsActivity.this);
            }
        });
        binding.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Rating is left to CommonClass too.
                CommonClass.Ratingapp(DetailsActivity.this);
            }
        });
        binding.termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Opens the page in whatever app handles VIEW for the URL; this screen stays
                // beneath it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videocall.example/teamsofuse.html")));
            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videocall.example/privacypolicy.html")));
            }
        });
        // The last four items use SingleClickListener, whose performClick is overridden in place
        // of onClick.
        binding.howToUse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(DetailsActivity.this, HowtoUsed.class));
            }
        });
        binding.premium.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(DetailsActivity.this, BecomePremimum.class));
            }
        });
        binding.instagram.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                // External profile page, opened the same way as the policy pages.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleprofile")));
            }
        });
        binding.facebook.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleprofile/")));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so whether the screen closes depends entirely on
        // ShowInterstitialAdsOnBack.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so AppController already points here while BaseActivity's
        // onResume runs.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
