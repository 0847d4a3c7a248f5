/*
 * Shows the first advice screen. onCreate builds the session store, requests an interstitial ad,
 * binds the layout with its drawer and native ad slot, and wires the controls. Its single banner
 * goes through this activity's onClick, which opens the second advice screen. Menu entries use
 * inline listeners. The home entry reaches navigateTo by setting nextStep and calling proceed(),
 * and the video call entry routes on the session's registration flag. Back presses are passed to
 * the ad helper, and onResume marks this screen as the app's current activity.
 */
package com.garrolio.videocall.OldDesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.R;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.activity.ComplainActivity;
import com.garrolio.videocall.activity.HowtoUsed;
import com.garrolio.videocall.activity.SecondActivity;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.SuggestionActivity;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivityAdviceOneNewBinding;
import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.databinding.DataBindingUtil;

/**
 * First advice screen. Its one banner leads on to the second advice screen, and its side menu
 * items each call closeDrawers() on the drawer layout before starting their target.
 */
public class AdviceOneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate from the inflated layout. The banner, the drawer and every menu view
     * are reached through it.
     */
    public ActivityAdviceOneNewBinding binding;
    /**
     * Created at the start of onCreate. navigateTo reads the app mode from it, and the video call
     * entry reads the registration flag.
     */
    public ConfigStore session;
    /**
     * Passed to navigateTo by proceed(). The starting value of -1 matches no case, so nothing
     * starts until the home entry stores 0.
     */
    public int nextStep = -1;

    // 0 opens the main screen for account types "0", "2" and "3"; 1 opens the second screen.
    public void navigateTo(int next) {
        // Steps other than 0 and 1 match no case and leave the screen unchanged.
        switch (next) {
            case 1:
                Log.e("TAG", session.getUserInfo());
                // NEW_TASK with CLEAR_TOP finishes the activities above the target when it already
                // sits in the back stack.
                startActivity(new Intent(this, SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 0:
                // A mode outside "0", "2" and "3", for example "1", starts nothing, so the home
                // entry then only closes the drawer.
                if (session.getAppMode().equals("3") || session.getAppMode().equals("2") || session.getAppMode().equals("0")) {
                    startActivity(new Intent(AdviceOneActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                }
                break;
        }
    }

    /**
     * Uses nextStep as it stands when called, so callers must set it first.
     */
    public void proceed() {
        navigateTo(nextStep);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the screen does not finish here. The ad helper
        // handles the back press.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onResume() {
        // Marks this screen as the app-wide current activity before the superclass resume, on each
        // return to the foreground.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only imgBannerSix is registered with this listener, so any other id starts nothing.
        switch (v.getId()) {
            case R.id.imgBannerSix:
                // A plain intent with no flags, so the second advice screen is stacked above this
                // one.
                startActivity(new Intent(AdviceOneActivity.this, AdviceTwoActivity.class));
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session must be ready before the listeners set up below can read it.
        session = new ConfigStore(this);
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice_one_new);
        // The native ad goes into binding.nativeAdContainer, so this must follow setContentView.
        AllNativeAds.NativeAds(this, binding.nativeAdContainer);
        // Toggles the left drawer, closing it when open and opening it otherwise.
        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The banner uses this activity's onClick rather than an inline listener.
        binding.imgBannerSix.setOnClickListener(this);
        binding.termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before leaving, so it is shut when the user returns.
                binding.drawerLayout.closeDrawers();
                // ACTION_VIEW hands the page address to an app on the device that can display it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videocallapp.example/teamsofuse.html")));

            }
        });

        // This entry and some others use SingleClickListener and override performClick instead of
        // onClick.
        binding.instagram.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp")));
            }
        });
        binding.facebook.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/")));
            }
        });
        binding.premium.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(AdviceOneActivity.this, BecomePremimum.class));
            }
        });

        binding.howToUse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(AdviceOneActivity.this, HowtoUsed.class));
            }
        });
        binding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Rating and sharing are delegated to CommonClass with this activity as context.
                CommonClass.Ratingapp(AdviceOneActivity.this);

            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                CommonClass.share(AdviceOneActivity.this);


            }
        });

        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videocallapp.example/privacypolicy.html")));

            }

        });
        binding.complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(AdviceOneActivity.this, ComplainActivity.class));


            }
        });
        binding.suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(AdviceOneActivity.this, SuggestionActivity.class));


            }
        });
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(AdviceOneActivity.this, SettingActivity.class));


            }
        });
        binding.videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                // Registered users go to the room screen and others to registration. Both starts
                // clear any activities above an existing target.
                if(session.isRegistered())
                    startActivity(new Intent(AdviceOneActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                else
                    startActivity(new Intent(AdviceOneActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });
        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                // Must be set before proceed(), which reads nextStep. With 0, the main screen
                // opens only for the listed modes.
                nextStep = 0;
                proceed();
            }
        });
        binding.fakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                // Starts the fake-call screen without flags, stacking it on top of this one.
                startActivity(new Intent(AdviceOneActivity.this, ActivityMain2.class));
            }
        });
    }
}
