/*
 * Runs an information screen opened from InformationActivity's banner. It has a left navigation
 * drawer, a native ad container and a video call banner. onCreate creates the config store,
 * requests an interstitial and binds the layout before it attaches the anonymous click handlers,
 * which read binding and sessionManager only when tapped. Drawer entries close the drawer and then
 * launch a screen, open a page, or call CommonClass. The home entry routes through pendingAction,
 * navigatePending and navigateByAction, which opens the main screen only for app modes "0", "2"
 * and "3". Back presses are passed to the interstitial helper, and onResume registers the screen
 * with AppController.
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
import unnamed.ActivityInformationOneNewBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.ConfigStore;

public class InformationOneActivity extends BaseActivity{

    /**
     * Set by DataBindingUtil in onCreate. No handler can run before that, since the handlers are
     * attached to views taken from this binding.
     */
    public ActivityInformationOneNewBinding binding;
    /**
     * Starts at -1, a code navigateByAction ignores. The home handler sets it to 0 right before
     * calling navigatePending, and no other code in this class writes it.
     */
    public int pendingAction=-1;
    /**
     * Provides the app mode and the registration flag. It is built at the top of onCreate so it
     * exists before any tap can reach a handler.
     */
    public ConfigStore sessionManager;

    // Action 0 opens the main screen for modes "0", "2" and "3"; action 1 opens SecondActivity.
    public void navigateByAction(int action){

        // Codes other than 0 and 1, including the initial -1, fall through without starting
        // anything. Both targets get NEW_TASK and CLEAR_TOP, which clears screens above an
        // existing copy of the target.
        switch(action){
            case 0:
                // The mode string is fetched again for each comparison, and the three values
                // checked are "3", "2" and "0".
                if (sessionManager.getAppMode().equals("3")||sessionManager.getAppMode().equals("2")||sessionManager.getAppMode().equals("0")) {
                    startActivity(new Intent(InformationOneActivity.this, com.garrolio.videocall.OldDesign.MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;
            case 1:

                // Logs the user info at error level just before SecondActivity is started.
                Log.e("TAG", sessionManager.getUserInfo());

                startActivity(new Intent(InformationOneActivity.this, SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                break;
        }

    }

    /**
     * Passes the stored pendingAction to navigateByAction, so the caller must store the code
     * before calling this.
     */
    public void navigatePending(){
        navigateByAction(pendingAction);
    }


    /**
     * No call to super.onBackPressed() is made, so the default finish on back does not happen
     * here; the interstitial helper handles the press.
     */
    @Override
    public void onBackPressed() {

        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the ad call and the listeners; the banner, video call and home handlers
        // all depend on it.
        sessionManager=new ConfigStore(InformationOneActivity.this);


        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);

        // The binding returned here is the only way the code below reaches its views, including
        // the native ad container passed on the next line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_one_new);
        AllNativeAds.NativeAds(this,binding.nativeAdContainer);
        binding.videoCallBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the drawer entries, the banner does not close the drawer. It only checks
                // registration: a registered user goes to RoomActivityOne, anyone else to
                // RegisterActivity.
                if (sessionManager.isRegistered())
                    startActivity(new Intent(InformationOneActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                else
                    startActivity(new Intent(InformationOneActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        binding.termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is shut before the page opens, so it is closed again when the user
                // returns. The other drawer entries keep this same order.
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/teamsofuse.html")));
            }
        });
        // Entries built on SingleClickListener put their work in performClick; when that runs is
        // decided by SingleClickListener, not by this class.
        binding.howToUse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(InformationOneActivity.this, HowtoUsed.class));
            }
        });
        binding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // The rating step is delegated to CommonClass with this activity as its context.
                CommonClass.Ratingapp(InformationOneActivity.this);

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

                startActivity(new Intent(InformationOneActivity.this, BecomePremimum.class));
            }
        });
        binding.complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationOneActivity.this, ComplainActivity.class));
            }
        });
        binding.suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(InformationOneActivity.this, SuggestionActivity.class));


            }
        });
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(InformationOneActivity.this, SettingActivity.class));

            }
        });
        binding.shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                // Sharing is delegated to CommonClass in the same way, after the drawer is closed.
                CommonClass.share(InformationOneActivity.this);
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

                // The registration flag decides the target here in the same way as in the banner
                // handler, but this path also closes the drawer first.
                if (sessionManager.isRegistered()) {

                    startActivity(new Intent(InformationOneActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else

                    startActivity(new Intent(InformationOneActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });

        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // With code 0 and, for example, app mode "2", the main screen opens with NEW_TASK
                // and CLEAR_TOP; with any mode outside "0", "2" and "3", only the drawer closes.
                pendingAction=0;
                navigatePending();
            }
        });
        binding.fakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // The fake call screen is started without flags, so it stacks above this screen.
                startActivity(new Intent(InformationOneActivity.this, ActivityMain2.class));
            }
        });


    }

    // Registers this screen as the app's current activity.
    @Override
    public void onResume() {
        // Assigned before super.onResume(), so AppController tracks this screen again on each
        // return to the foreground.
        AppController.getInstance().currentActivity = this;

        super.onResume();
    }

}
