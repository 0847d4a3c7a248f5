/*
 * Sets up a ConfigStore session and a data-bound layout in onCreate, then attaches click handlers
 * that depend on both fields, so none of them can run before onCreate. Drawer rows open other
 * screens, browser views, rating or sharing. Two entry points lead to the room flow, the
 * roomButton on the main layout and roomItem in the drawer, and each checks the session's
 * registration flag to choose between the room screen and registration. The home row is the only
 * handler that uses the stage field: it writes 0 to stage and calls proceed(), which passes it to
 * navigate(), and the stored app mode then decides whether MainActivity opens. onResume publishes
 * this instance as the application's current activity.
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
import unnamed.ActivityAdviceTwoNewBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.ConfigStore;

/**
 * Drawer screen with a native ad slot and a room button outside the drawer. It requests an
 * interstitial on create and again on back. Drawer handlers call closeDrawers() on the drawer before starting
 * their target.
 */
public class AdviceTwoActivity extends BaseActivity {
    /**
     * Filled in by DataBindingUtil.setContentView in onCreate; all listeners reach the drawer and
     * its views through it, so it stays null until then.
     */
    public ActivityAdviceTwoNewBinding binding;
    /**
     * Built in onCreate and shared by navigate() and both room handlers, which read the app mode,
     * user info and registration flag from it.
     */
    public ConfigStore session;
    /**
     * Navigates to the next flow.
     *
     * @param position is the current flow
     */
    public void navigate(int position) {
        // Only 0 and 1 act; the starting stage of -1 and any unlisted value leave the screen
        // unchanged.
        switch (position) {
            case -1:
                break;
            // MainActivity is started only for status "3", "2" or "0"; any other status keeps the
            // user here. getAppMode() must not be null, or equals throws.
            case 0:
                /* Main screen */
                if (session.getAppMode().equals("3") ||
                        session.getAppMode().equals("2") ||
                        session.getAppMode().equals("0")) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP makes the system drop activities above an existing MainActivity in
                    // the task so the user lands back on it; NEW_TASK is combined with it.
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
        // proceed() only forwards stage; for example stage 0 with app mode "0" opens MainActivity,
        // stage 0 with mode "5" does nothing, and the initial -1 also does nothing.
        navigate(stage);
    }

    @Override
    public void onBackPressed() {
        // Back press goes only to the ad helper; this method makes no super.onBackPressed() call.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(AdviceTwoActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is created before any listener is set, since the home and room handlers read
        // it on click.
        session = new ConfigStore(AdviceTwoActivity.this);
        // The interstitial call receives just the activity, so it does not need the content view
        // to be set yet.
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(AdviceTwoActivity.this);
        // Inflates and binds the layout; every binding.* reference below depends on this line
        // having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice_two_new);
        // Needs the binding's container view, so it must follow setContentView.
        AllNativeAds.NativeAds(AdviceTwoActivity.this, this.binding.nativeAdContainer);

        this.binding.termsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Closing the drawer before starting the target means the drawer is already shut
              // when the user returns to this screen.
              binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/teamsofuse.html"));
                startActivity(browserIntent);
            }
        });

        // The how-to, social and premium rows use SingleClickListener and override performClick
        // instead of onClick; the others use a plain View.OnClickListener.
        this.binding.howToUseItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceTwoActivity.this, HowtoUsed.class);
                startActivity(intent);
            }
        });

        this.binding.rateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                // Rating is handled inside CommonClass with this activity passed as the context;
                // nothing else happens here.
                CommonClass.Ratingapp(AdviceTwoActivity.this);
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

        // This button sits outside the drawer, so it makes no closeDrawers() call. It applies the same
        // registration check as roomItem below, and both must change together.
        this.binding.roomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registration flag alone picks the target: true opens RoomActivityOne, false
                // opens RegisterActivity, both with the same task flags.
                if (session.isRegistered()) {
                    Intent intent = new Intent(AdviceTwoActivity.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(AdviceTwoActivity.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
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

        this.binding.complainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceTwoActivity.this, ComplainActivity.class);
                startActivity(intent);
            }
        });

        this.binding.suggestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceTwoActivity.this, SuggestionActivity.class);
                startActivity(intent);
            }
        });

        this.binding.settingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceTwoActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        this.binding.premiumItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceTwoActivity.this, BecomePremimum.class);
                startActivity(intent);
            }
        });

        this.binding.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               binding.drawerLayout.closeDrawers();
                // Sharing is handled by CommonClass with this activity as context; the drawer is
                // closed first, as in the other rows.
                CommonClass.share(AdviceTwoActivity.this);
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

        this.binding.roomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                // Same branch as roomButton, run after the drawer closes; both handlers have to
                // keep the same targets and flags.
                if (session.isRegistered()) {
                    Intent intent = new Intent(AdviceTwoActivity.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(AdviceTwoActivity.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
            }
        });
        this.binding.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                // stage is written before proceed() because proceed() reads only this field;
                // without it the value stays -1 and the tap just closes the drawer.
                stage = 0;
                // Goes through navigate(0), so whether MainActivity opens depends on the app mode
                // stored in the session.
                proceed();
            }
        });

        this.binding.fakeCallItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(AdviceTwoActivity.this, ActivityMain2.class);
                startActivity(intent);
            }
        });
        this.binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer, so repeated taps switch it between open and closed.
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
        // Records this instance as the app's current activity on every resume, before
        // super.onResume(), so the shared field points at whichever screen came to the front last.
        AppController.getInstance().currentActivity = AdviceTwoActivity.this;
        super.onResume();
    }
}
