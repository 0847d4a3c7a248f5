/*
 * Home screen with a side drawer whose buttons and rows start other activities or open web pages
 * through view intents; most drawer rows close the drawer first. Opening the drawer and using the
 * advice row both depend on five runtime permissions. When any of them is missing, the permissions
 * are requested with code 100 and that tap does nothing more. pendingAction records which action
 * checkPermissions should hand to handleAction once all permissions are present. On back, the
 * screen either starts StartNewActivity, when CommonClass.Strfakeopen holds a marker value, or
 * passes control to the ad helper.
 */
package com.garrolio.videocall.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.MainActivity;
import com.garrolio.videocall.R;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.core.content.ContextCompat;

public class SecondActivity extends BaseActivity {
    public DrawerLayout drawerLayout;
    public ImageView drawerButton;
    public LinearLayout fakeCallButton;
    public FrameLayout adContainer;
    public ConfigStore session;
    /**
     * These are the five permissions that both checks below test. They are requested together with
     * request code 100.
     */
    public String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * -1 means no action has been chosen yet. The advice row sets it to 0 before calling
     * checkPermissions, and handleAction does nothing for a value without a case.
     */
    public int pendingAction = -1;

    public ImageView videoCallButton,adviceCallButton,freeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        session = new ConfigStore((this));

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(SecondActivity.this);

        videoCallButton = findViewById(R.id.ccvideocall);
        adviceCallButton = findViewById(R.id.ccadvice);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerButton = findViewById(R.id.imgDrawer);
        fakeCallButton = findViewById(R.id.ccfake);
        freeButton=findViewById(R.id.imgFree);
        adContainer = findViewById(R.id.nativeAdContainer);

        // adContainer must be found before this call, because the native ad is loaded into it.
        AllNativeAds.NativeAds(SecondActivity.this ,adContainer);

        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 6.0, permissions are granted at install time, so the drawer
                // toggles without any check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(SecondActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(SecondActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(SecondActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(SecondActivity.this, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(SecondActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            drawerLayout.closeDrawer(Gravity.LEFT);
                        } else {
                            drawerLayout.openDrawer(Gravity.LEFT);
                        }
                    } else {
                        // This tap does not toggle the drawer. Only a later tap with all five
                        // permissions granted opens it.
                        requestPermissions(permissions, 100);
                    }
                } else {
                    if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    } else {
                        drawerLayout.openDrawer(Gravity.LEFT);
                    }

                }
            }
        });

        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registered users go straight to the room screen and everyone else goes to
                // registration. The drawer's video-call row repeats this choice. CLEAR_TOP removes
                // activities above an existing instance of the target in the task.
                if (session.isRegistered()) {
                    startActivity(new Intent(SecondActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    startActivity(new Intent(SecondActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });

        adviceCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the drawer's advice row, this button skips both the permission check and
                // the app-mode check.
                startActivity(new Intent(SecondActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        fakeCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondActivity.this, ActivityMain2.class));
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each drawer row closes the drawer before acting, so the drawer is not left open
                // behind the next screen or on return.
                drawerLayout.closeDrawers();
                CommonClass.Ratingapp(SecondActivity.this);
            }
        });

        findViewById(R.id.llfreegift).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                drawerLayout.closeDrawers();
                // Opens the terms page in whichever app handles a view intent for that address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/teamsofuse.html"));
                startActivity(intent);
            }
        });

        findViewById(R.id.llhelp).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(SecondActivity.this, HowtoUsed.class));
            }
        });

        findViewById(R.id.llinsta).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleapp"));
                startActivity(intent);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // CommonClass.share builds the share sheet. The drawer closes first, as it does
                // for the other rows.
                CommonClass.share(SecondActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://videoapp.example/privacypolicy.html"));
                startActivity(intent);
            }
        });

        findViewById(R.id.llcallvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Same registration check as the video-call button, run after the drawer closes.
                if (session.isRegistered()) {
                    startActivity(new Intent(SecondActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    startActivity(new Intent(SecondActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });

        findViewById(R.id.llreport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(SecondActivity.this, ComplainActivity.class));
            }
        });

        findViewById(R.id.llsugge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(SecondActivity.this, SuggestionActivity.class));
            }
        });

        findViewById(R.id.llsetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(SecondActivity.this, SettingActivity.class));
            }
        });

        // This row runs through the permission check and then the app-mode check in handleAction,
        // so it can end with no screen opened.
        findViewById(R.id.lladvicecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Must be set before checkPermissions, which passes the current value on to
                // handleAction.
                pendingAction = 0;
                checkPermissions();
            }
        });

        findViewById(R.id.llfakecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(SecondActivity.this, ActivityMain2.class));
            }
        });

        findViewById(R.id.llinsta).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleapp"));
                startActivity(intent);
            }
        });

        findViewById(R.id.llfacbk).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleapp/"));
                startActivity(intent);
            }
        });

        // The premium image also closes the drawer before it opens the premium screen.
        findViewById(R.id.imgprm).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(SecondActivity.this, BecomePremimum.class));
            }
        });

    }

    /**
     * Calls handleAction(pendingAction) only when all five permissions are granted, or on any
     * version below Android 6.0. Otherwise it requests the permissions and leaves pendingAction as
     * it was.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                handleAction(pendingAction);
            } else {
                requestPermissions(permissions, 100);
            }
        } else {
            handleAction(pendingAction);
        }
    }

    /**
     * Dispatches on the value stored in pendingAction. Values other than 0 and 1 fall through with
     * no effect.
     */
    public void handleAction(int action) {
        switch (action) {
            case 0:
                // The advice screen opens only for app modes "3", "2" or "0". Other modes get no
                // response. A null app mode would throw.
                if (session.getAppMode().equals("3") || session.getAppMode().equals("2") || session.getAppMode().equals("0")) {
                    startActivity(new Intent(SecondActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;

            case 1:
                // Action 1 only writes the stored user info to the log.
                Log.e("TAG", session.getUserInfo());
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // The comparison is called on the static Strfakeopen field, so that field must not be
        // null. On a match, the shared static counters in CommonClass are reset before
        // StartNewActivity starts with my_boolean_key set to false.
        if ((CommonClass.Strfakeopen.equals("fakecallda"))) {
            CommonClass.backPressCount = 0;
            CommonClass.callSocket = 1;
            startActivity(new Intent(SecondActivity.this, StartNewActivity.class).putExtra("my_boolean_key", false));
        } else {
            // In every other case super.onBackPressed is not called, and back handling is left to
            // the ad helper.
            IntertitialAdsEvent.ShowInterstitialAdsOnBack(SecondActivity.this);
        }
    }
}
