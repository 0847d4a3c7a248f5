/*
 * Builds a ConfigStore session and a data-bound layout in onCreate, then wires every drawer row
 * and the menu button to handlers that read those two fields, so every handler depends on onCreate
 * having run first. Most rows open another screen or a browser view. The home row is the one
 * handler that routes through the stage field: it sets stage to 0 and calls proceed(), which hands
 * the value to navigate(), where the app mode stored in the session decides whether MainActivity
 * opens. The room row branches on the session's registration flag. onResume records this instance
 * as the application's current activity.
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

import unnamed.BaseActivity;
import unnamed.OverviewDrawerBindingBase;
import androidx.databinding.DataBindingUtil;
import unnamed.ConfigStore;

/**
 * Screen with a side drawer of links and shortcuts and a native ad slot. It requests an
 * interstitial on create and again on back. Almost every drawer handler follows one order: call
 * closeDrawers() on the drawer, then start its target.
 */
public class AdviceThreeActivity extends BaseActivity {
    /**
     * Assigned once in onCreate from DataBindingUtil and used by every listener to reach the
     * drawer and its rows, so it is null until setContentView has run.
     */
    public OverviewDrawerBindingBase binding;
    /**
     * Created in onCreate and read by navigate() for the app mode and user info, and by the room
     * row for the registration flag.
     */
    public ConfigStore session;
    /**
     * Navigates to the next flow.
     *
     * @param position is the current flow
     */
    public void navigate(int position) {
        // Only 0 and 1 do anything; -1, which is the starting value of stage, and any other number
        // fall through with no effect.
        switch (position) {
            case -1:
                break;
            // MainActivity opens only when the status is "3", "2" or "0"; any other status leaves
            // the user on this screen. getAppMode() must not return null here, because equals is
            // called on its result.
            case 0:
                /* Main screen */
                if (session.getAppMode().equals("3") ||
                        session.getAppMode().equals("2") ||
                        session.getAppMode().equals("0")) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP makes the system remove any activities sitting above an existing
                    // MainActivity in the task, so it returns to the front rather than stacking
                    // above this screen; NEW_TASK is set alongside it.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }
                break;
            case 1:
                Log.e("TAG", session.getUserInfo());
                Intent intent = new Intent(this, SecondActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * The current stage of the navigator.
     */
    public int stage = -1;

    /**
     * Navigates according to the current stage.
     */
    public void proceed() {
        // proceed() adds no logic and its result depends wholly on stage; for example stage 0 with
        // app mode "2" opens MainActivity, while stage 0 with mode "1" or stage -1 does nothing.
        navigate(stage);
    }

    @Override
    public void onBackPressed() {
        // Back handling is handed entirely to the ad helper and super.onBackPressed() is not
        // called in this method.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(AdviceThreeActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session has to exist before any listener below can fire, since the home and room
        // rows read it.
        session = new ConfigStore(AdviceThreeActivity.this);
        // The interstitial request takes only the activity, so it can be made before the content
        // view is set.
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(AdviceThreeActivity.this);
        // Binds the layout and stores the generated binding; every later line reaches its views
        // through this field, so this must come before the native ad call and the listener setup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice_three_new);
        // The native ad is placed into the binding's container view, which exists only once the
        // line above has run.
        AllNativeAds.NativeAds(AdviceThreeActivity.this, this.binding.nativeAdContainer);

        this.binding.termsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Each drawer row closes the drawer before it navigates, so the drawer is not left
              // open behind the new screen when the user comes back.
              binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/teamsofuse.html"));
                startActivity(browserIntent);
            }
        });

        // The how-to, social and premium rows use SingleClickListener and override performClick;
        // the other rows use a plain View.OnClickListener.
        this.binding.howToUseItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
               binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceThreeActivity.this, HowtoUsed.class);
                startActivity(intent);
            }
        });

        this.binding.rateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                // Rating is delegated to CommonClass with this activity as context; no intent is
                // built here.
                CommonClass.Ratingapp(AdviceThreeActivity.this);
            }
        });

        this.binding.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                CommonClass.share(AdviceThreeActivity.this);
            }
        });

        this.binding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/privacypolicy.html"));
                startActivity(browserIntent);
            }
        });

        this.binding.instagramItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp"));
                startActivity(browserIntent);
            }
        });

        this.binding.complainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceThreeActivity.this, ComplainActivity.class);
                startActivity(intent);
            }
        });

        this.binding.suggestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceThreeActivity.this, SuggestionActivity.class);
                startActivity(intent);
            }
        });

        this.binding.settingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceThreeActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        this.binding.facebookItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
               binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/"));
                startActivity(browserIntent);
            }
        });

        this.binding.premiumItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceThreeActivity.this, BecomePremimum.class);
                startActivity(intent);
            }
        });

        this.binding.roomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               binding.drawerLayout.closeDrawers();
                // Registered users go straight to RoomActivityOne and others to RegisterActivity,
                // both started with the same NEW_TASK and CLEAR_TOP flags that navigate() uses.
                if (session.isRegistered()) {
                    Intent intent = new Intent(AdviceThreeActivity.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(AdviceThreeActivity.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
            }
        });

        this.binding.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                // stage must be set before proceed() because proceed() reads only this field; left
                // at -1 the tap would just close the drawer.
                stage = 0;
                proceed();
            }
        });

        this.binding.fakeCallItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceThreeActivity.this, ActivityMain2.class);
                startActivity(intent);
            }
        });

        this.binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer, so repeated taps alternate between open and closed.
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Stores this instance as the app's current activity on every resume, before
        // super.onResume() runs, so the shared field follows whichever screen came to the front
        // last.
        AppController.getInstance().currentActivity = AdviceThreeActivity.this;
        super.onResume();
    }
}
