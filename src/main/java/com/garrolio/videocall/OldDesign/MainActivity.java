/*
 * Main menu screen whose buttons open other screens. The call and banner views share one onClick;
 * each drawer item closes the drawer, then opens a screen, a web page or a rating or share helper.
 * The start button sets pendingAction to 0 and goes through checkPermissions. On API 23 and later
 * that method asks for the five permissions in the array when any is missing. It calls
 * routeByStatus with the pending action only when all five are already granted, or always on older
 * versions. The room button chooses the room screen or registration from the session's
 * registration state.
 */
package com.garrolio.videocall.OldDesign;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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

import unnamed.ActivityMainNewBinding;
import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;

/**
 * Implements View.OnClickListener so a single onClick serves the call and banner views registered
 * in onCreate.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public ActivityMainNewBinding binding;

    public ConfigStore session;

    /**
     * Action to run once permissions are in place; -1 matches no case in routeByStatus, so nothing
     * runs until a button sets it.
     */
    public int pendingAction = -1;

    /**
     * Requested together with request code 100; checkPermissions tests each of these same five on
     * its own.
     */
    public String[] permissions = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.MODIFY_AUDIO_SETTINGS,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Case 1 logs the stored user info and opens SecondActivity with NEW_TASK and CLEAR_TOP.
     * Values other than 0 and 1 fall through the switch with no effect.
     */
    public void routeByStatus(int code) {
        switch (code) {
            case 0:
            // The user status is checked, but no branch acts on it
            if ((session.getAppMode().equals("3"))) {
            } else if (session.getAppMode().equals("2")) {
            } else if (session.getAppMode().equals("0")) {
            }
                break;
            case 1:
                Log.e("TAG", session.getUserInfo());
                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * If any one permission is missing, all five are requested at once, granted ones included, and
     * routeByStatus is not called in that branch.
     */
    public void checkPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 100);
            } else {
                routeByStatus(pendingAction);
            }
        } else {
            // Before API 23 permissions are granted at install, so the pending action runs at
            // once.
            routeByStatus(pendingAction); // < 6.0 all good
        }
    }

    /**
     * super is not called, so Back never closes the screen directly; that is left to the ads
     * helper.
     */
    @Override
    public void onBackPressed() {
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(MainActivity.this);
    }

    @Override
    public void onClick(View v) {
        // The views registered in onCreate carry these ids: callButton is R.id.call,
        // callButtonSecond R.id.call1, imgBannerOneView R.id.imgBannerOne, and so on.
        switch (v.getId()) {
            case R.id.call:
                // Both call buttons lead to the same screen.
                startActivity(new Intent(MainActivity.this, Chatroom.class));
                break;
            case R.id.call1:
                startActivity(new Intent(MainActivity.this, Chatroom.class));
                break;
            case R.id.imgBannerFour:
                startActivity(new Intent(MainActivity.this, DetailsActivity.class));
                break;
            case R.id.imgBannerOne:
                startActivity(new Intent(MainActivity.this, AdviceActivity.class));
                break;
            case R.id.imgBannerThree:
                startActivity(new Intent(MainActivity.this, InformationActivity.class));
                break;
            case R.id.imgBannerTwo:
                startActivity(new Intent(MainActivity.this, AdviceInformationActivity.class));
                break;
            case R.id.imgDrawer:
                // The check, the close and the open all use the left side, where the drawer sits.
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
        }
    }

    /**
     * session is created first because the room button and routeByStatus read it. The layout is
     * set before binding is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new ConfigStore(this);

        CommonClass.FirebaseLogScreenEventInitOnly(MainActivity.this,"MainActivity");
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        AllNativeAds.NativeAds(MainActivity.this,binding. adContainer);

        binding.callButton.setOnClickListener(this);
        binding.callButtonSecond.setOnClickListener(this);
        binding.imgBannerFourView.setOnClickListener(this);
        binding.imgBannerOneView.setOnClickListener(this);
        binding.imgDrawerView.setOnClickListener(this);
        binding.imgBannerThreeView.setOnClickListener(this);
        binding.imgBannerTwoView.setOnClickListener(this);

        //Create toggle menu -- Start
        binding.imgDrawerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        binding.termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each drawer item closes the drawer before leaving, so it is shut when the user
                // comes back.
                binding.drawerLayout.closeDrawers();
                String url = "http://videocall.example/teamsofuse.html";
                // ACTION_VIEW hands the page to whichever app handles web links; startActivity
                // throws ActivityNotFoundException when none is installed.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        // These social profile buttons use SingleClickListener and override performClick instead
        // of onClick.
        binding.instagramButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                String url = "https://www.instagram.com/exampleprofile";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        binding.facebookButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                String url = "https://www.facebook.com/exampleprofile/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        binding.complainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, ComplainActivity.class));
            }
        });
        binding.suggestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, SuggestionActivity.class));
            }
        });
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
        binding.premiumButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, BecomePremimum.class));
            }
        });
        binding.howToUseButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, HowtoUsed.class));
            }
        });
        binding.ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Rating and sharing are delegated to CommonClass helpers, which receive this
                // activity as their context.
                CommonClass.Ratingapp(MainActivity.this);
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                CommonClass.share(MainActivity.this);
            }
        });
        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                String url = "http://videocall.example/privacypolicy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        binding.roomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // A registered session goes straight to the room screen; otherwise registration
                // opens. Both use NEW_TASK with CLEAR_TOP.
                if (session.isRegistered()) {

                        startActivity(new Intent(MainActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        startActivity(new Intent(MainActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }

        });
        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Recording the action before the permission check lets checkPermissions pass it
                // to routeByStatus once permissions are satisfied.
                pendingAction = 0;
                checkPermissions();
            }
        });
        binding.activityMain2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, ActivityMain2.class));
            }
        });

        //Create toggle menu --- Finish
    }

    /**
     * Registers this screen as the app's current activity before the framework resumes it.
     */
    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
