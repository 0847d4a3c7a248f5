/*
 * Runs a screen with a left navigation drawer and a native ad, where each drawer entry closes the
 * drawer and then opens another screen, opens a web page, or calls the rating or sharing helper.
 * onCreate builds the config store, requests an interstitial and inflates the layout through data
 * binding before it wires the listeners, because every handler reads binding and sessionManager
 * when tapped. The home entry stores an action code in pendingAction and calls navigatePending,
 * which hands it to navigateByAction; that method checks the stored app mode before it opens the
 * main screen. Back presses go to the interstitial helper, and onResume records this screen in
 * AppController.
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
import unnamed.ActivityInformationNewBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.ConfigStore;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned once in onCreate by DataBindingUtil; every click handler below dereferences it at
     * tap time, so it must be set before any view can be tapped.
     */
    public ActivityInformationNewBinding binding;
    /**
     * Source of the app mode, the registration flag and the user info that the handlers read; it
     * is created at the start of onCreate, before any listener exists.
     */
    public ConfigStore sessionManager;
    /**
     * Action code read by navigatePending. It starts at -1, which matches no case in
     * navigateByAction, so calling navigatePending before an action is stored does nothing. Within
     * this class only the home handler assigns it, and it assigns 0.
     */
    public int pendingAction=-1;

    // Action 0 opens the main screen for modes "0", "2" and "3"; action 1 opens SecondActivity.
    public void navigateByAction(int action){

        // Both cases add NEW_TASK and CLEAR_TOP, so if the target screen is already in the task,
        // the screens above it are finished and do not stay under the new one.
        switch(action){
            case 0:
                // Any other mode, or an unmatched action, does nothing and the user stays on this
                // screen. getAppMode() is called up to three times, so a null mode throws on the
                // first equals call.
                if (sessionManager.getAppMode().equals("3")||sessionManager.getAppMode().equals("2")||sessionManager.getAppMode().equals("0")) {
                    startActivity(new Intent(InformationActivity.this, com.garrolio.videocall.OldDesign.MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;
            case 1:

                // The user info string is written to the error log before the app moves to
                // SecondActivity.
                Log.e("TAG", sessionManager.getUserInfo());

                startActivity(new Intent(InformationActivity.this, SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                break;
        }

    }

    /**
     * Dispatches the stored code rather than taking one as an argument. The home handler sets
     * pendingAction first and calls this right after, so those two steps must stay in that order.
     */
    public void navigatePending(){
        navigateByAction(pendingAction);
    }



    /**
     * super.onBackPressed() is not called, so a back press does not finish this screen by itself;
     * the interstitial helper decides what happens.
     */
    @Override
    public void onBackPressed() {

        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first, because the home and video call handlers call getAppMode and isRegistered
        // on it.
        sessionManager = new ConfigStore(InformationActivity.this);



        // Called before setContentView, so this request does not rely on any view of this screen.
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);

        // Shows the layout and returns its binding in one step; the native ad container and every
        // view wired below are read from this binding, so they need this line to run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_new);
        AllNativeAds.NativeAds(this,binding.nativeAdContainer);
        // The banner uses the activity itself as its listener, so its tap lands in onClick at the
        // end of this class rather than in an anonymous handler.
        binding.imgBannerSix.setOnClickListener(this);
        binding.termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the drawer before leaving means the drawer is shut when the user comes
                // back; the other drawer entries follow the same order.
                binding.drawerLayout.closeDrawers();
                // The web page is opened by whatever app answers an ACTION_VIEW intent for the
                // parsed address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/teamsofuse.html")));
            }
        });
        // This entry, like the Instagram, Facebook and premium entries, overrides performClick
        // instead of onClick, so SingleClickListener controls when the code inside runs.
        binding.howToUse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(InformationActivity.this, HowtoUsed.class));
            }
        });
        binding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Rating is left entirely to CommonClass, with this activity passed as the
                // context.
                CommonClass.Ratingapp(InformationActivity.this);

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

                startActivity(new Intent(InformationActivity.this, BecomePremimum.class));
            }
        });
        binding.shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                CommonClass.share(InformationActivity.this);
            }
        });
        binding.complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationActivity.this, ComplainActivity.class));
            }
        });
        binding.suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(InformationActivity.this, SuggestionActivity.class));


            }
        });
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationActivity.this, SettingActivity.class));

            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/privacypolicy.html")));
            }
        });

        binding.videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.drawerLayout.closeDrawers();

                // The registration flag picks the target: a registered user goes straight to
                // RoomActivityOne, and anyone else goes to RegisterActivity. Both intents carry
                // NEW_TASK and CLEAR_TOP.
                if (sessionManager.isRegistered()) {

                    startActivity(new Intent(InformationActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else

                    startActivity(new Intent(InformationActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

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
                // The code 0 makes navigateByAction open the main screen only when the app mode is
                // "0", "2" or "3". For example, with mode "1" the drawer closes and the user stays
                // on this screen.
                pendingAction=0;
                navigatePending();
            }
        });
        binding.fakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // The fake call screen is opened with no flags, so it stacks on top of this screen
                // and a back press there returns here.
                startActivity(new Intent(InformationActivity.this, ActivityMain2.class));
            }
        });

    }

    // Registers this screen as the app's current activity.
    @Override
    public void onResume() {
        // Assigned before super.onResume(), so AppController points at this screen every time it
        // comes back to the foreground, not only when it is first created.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // Only imgBannerSix is matched. A tap on any other view that has this activity as its
        // listener falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.imgBannerSix:
                // Opens InformationOneActivity with no flags, so it sits above this screen in the
                // back stack.
                startActivity(new Intent(InformationActivity.this, InformationOneActivity.class));
                break;

        }

    }
}
