/*
 * Runs an information screen whose layout is bound through OverviewDrawerBindingAltBase, with a
 * left drawer, a native ad container and drawer entries. onCreate builds the config store,
 * requests an interstitial and sets the bound layout before it wires the click handlers, which
 * read binding and sessionManager when tapped. Most entries close the drawer and then start a
 * screen, open a web page, or call CommonClass. Home sets pendingAction and calls navigatePending,
 * which passes the code to navigateByAction for a mode check before the main screen opens. Back
 * presses go to the interstitial helper, and onResume registers the screen with AppController.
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
import unnamed.OverviewDrawerBindingAltBase;
import androidx.databinding.DataBindingUtil;
import unnamed.ConfigStore;

public class InformationTwoActivity extends BaseActivity {

    /**
     * Holds the views of activity_information_two_new. It is assigned in onCreate, and every
     * listener reads it again at tap time.
     */
    public OverviewDrawerBindingAltBase binding;
    /**
     * Initially -1, which navigateByAction ignores. Inside this class only the home handler writes
     * it, and the value it writes is 0.
     */
    public int pendingAction=-1;
    /**
     * Read for the app mode in navigateByAction and for the registration flag in the video call
     * handler. It is created at the top of onCreate.
     */
    public ConfigStore sessionManager;

    // Action 0 opens the main screen for modes "0", "2" and "3"; action 1 opens SecondActivity.
    public void navigateByAction(int action){

        // Any code other than 0 or 1 starts nothing. Both targets carry NEW_TASK and CLEAR_TOP, so
        // screens above an existing copy of the target are finished.
        switch(action){
            case 0:
                // The check runs in the order "3", then "2", then "0", and a match on any one of
                // them opens the main screen.
                if (sessionManager.getAppMode().equals("3")||sessionManager.getAppMode().equals("2")||sessionManager.getAppMode().equals("0")) {
                    startActivity(new Intent(InformationTwoActivity.this, com.garrolio.videocall.OldDesign.MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;
            case 1:

                // The user info is written to the error log before the switch to SecondActivity.
                Log.e("TAG", sessionManager.getUserInfo());

                startActivity(new Intent(InformationTwoActivity.this, SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                break;
        }

    }

    /**
     * Runs the code stored in pendingAction, so a caller stores the code first and then calls
     * this.
     */
    public void navigatePending(){
        navigateByAction(pendingAction);
    }


    @Override
    public void onBackPressed() {

        // Without a call to super.onBackPressed(), back does not finish the screen by itself; the
        // interstitial helper takes the press.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before anything else in onCreate that could lead to a handler reading it.
        sessionManager=new ConfigStore(InformationTwoActivity.this);



        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);

        // Inflates the layout and returns its binding; the native ad line and every listener below
        // take their views from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_two_new);
        AllNativeAds.NativeAds(this,binding.nativeAdContainer);

        binding.termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each drawer entry closes the drawer before it leaves, so the drawer is shut when
                // the user returns.
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/teamsofuse.html")));
            }
        });
        // SingleClickListener entries implement performClick; when it runs is up to
        // SingleClickListener.
        binding.howToUse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(InformationTwoActivity.this, HowtoUsed.class));
            }
        });
        binding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                CommonClass.Ratingapp(InformationTwoActivity.this);

            }
        });
        binding.shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Sharing, like rating above, is handed to CommonClass with this activity as its
                // context.
                CommonClass.share(InformationTwoActivity.this);
            }
        });
        binding.complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationTwoActivity.this, ComplainActivity.class));
            }
        });

        binding.suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(InformationTwoActivity.this, SuggestionActivity.class));


            }
        });
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationTwoActivity.this, SettingActivity.class));

            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/privacypolicy.html")));
            }
        });

        binding.instagram.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp")));
            }
        });
        binding.facebook.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/")));
            }
        });
        binding.premium.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationTwoActivity.this, BecomePremimum.class));
            }
        });

        binding.videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.drawerLayout.closeDrawers();

                // A registered user goes to RoomActivityOne, and anyone else to RegisterActivity.
                // Both intents use NEW_TASK and CLEAR_TOP.
                if (sessionManager.isRegistered()) {

                    startActivity(new Intent(InformationTwoActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else

                    startActivity(new Intent(InformationTwoActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });

        // Toggles the navigation drawer.
        binding.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks, closes and opens the left side, where the drawer sits.
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)){
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                }
                else binding.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // With code 0 and, for example, app mode "0", the main screen opens; with a mode
                // such as "1", the user stays here with the drawer closed.
                pendingAction=0;
                navigatePending();
            }
        });
        binding.fakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Started without flags, so the fake call screen stacks on top and back returns
                // here.
                startActivity(new Intent(InformationTwoActivity.this, ActivityMain2.class));
            }
        });

    }

    // Registers this screen as the app's current activity.
    @Override
    public void onResume() {
        // Set before super.onResume(), so AppController points at this screen on every return to
        // the foreground.
        AppController.getInstance().currentActivity = this;

        super.onResume();
    }
}
