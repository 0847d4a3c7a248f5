/*
 * Creates a ConfigStore session and a data-bound layout in onCreate, then attaches handlers to
 * three room buttons, the drawer rows and the menu button, all of which read those two fields. The
 * three room buttons and the drawer's room row run the same branch on the session's registration
 * flag, choosing between the room screen and registration. Other drawer rows open screens, browser
 * views, rating or sharing. The home row alone uses the stage field: it writes 0 and calls
 * proceed(), which passes it to navigate(), where the stored app mode decides whether MainActivity
 * opens. onResume publishes this instance as the application's current activity.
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
import androidx.databinding.DataBindingUtil;
import unnamed.ActivityChatroomNewBinding;
import unnamed.ConfigStore;

/**
 * Chatroom screen with three room buttons, a side drawer and a native ad slot. It requests an
 * interstitial on create and again on back. Drawer handlers call closeDrawers() on the drawer first; the room
 * buttons do not.
 */
public class Chatroom extends BaseActivity {
    /**
     * Assigned by DataBindingUtil in onCreate; every listener reaches the buttons and the drawer
     * through it, so it is null before setContentView runs.
     */
    public ActivityChatroomNewBinding binding;
    /**
     * Created in onCreate and read on click by navigate() and by all four room handlers, for the
     * app mode, user info and registration flag.
     */
    public ConfigStore session;
    /**
     * Navigates to the next flow.
     *
     * @param position is the current flow
     */
    public void navigate(int position) {
        // Only 0 and 1 lead anywhere; the initial stage of -1 and any other value fall through
        // untouched.
        switch (position) {
            case -1:
                break;
            // MainActivity is opened only for status "3", "2" or "0"; any other status does
            // nothing. getAppMode() must return a non-null string, since equals is called on it.
            case 0:
                /* Main screen */
                if (session.getAppMode().equals("3") ||
                        session.getAppMode().equals("2") ||
                        session.getAppMode().equals("0")) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // With CLEAR_TOP the system removes activities above an existing MainActivity
                    // in the task so the user returns to it; NEW_TASK is set too.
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
        // proceed() just forwards stage to navigate(); for example stage 0 with app mode "3" opens
        // MainActivity, while stage 0 with mode "1" or stage -1 has no effect.
        navigate(stage);
    }

    @Override
    public void onBackPressed() {
        // Back press is passed only to the ad helper; super.onBackPressed() is not called in this
        // method.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(Chatroom.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the listeners are attached, since the room and home handlers read the
        // session on click.
        session = new ConfigStore(Chatroom.this);
        // The interstitial request takes only the activity, so it can run before the layout is
        // set.
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(Chatroom.this);
        // Inflates and binds the chatroom layout; every binding.* reference below depends on this
        // line having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chatroom_new);
        // Uses the binding's container view, so it has to follow setContentView.
        AllNativeAds.NativeAds(Chatroom.this, this.binding.nativeAdContainer);
        // The room buttons are on the main layout, not in the drawer, so they go straight to the
        // registration check without closing anything.
        this.binding.roomButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered session opens RoomActivityOne; otherwise RegisterActivity opens,
                // both with NEW_TASK and CLEAR_TOP, as in navigate().
                if (session.isRegistered()) {
                    Intent intent = new Intent(Chatroom.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(Chatroom.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
            }
        });

        // Same targets, flags and registration rule as roomButtonTwo; the four room handlers have
        // to be changed together to stay consistent.
        this.binding.roomButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isRegistered()) {
                    Intent intent = new Intent(Chatroom.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(Chatroom.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
            }
        });

        // A third copy of the same registration branch; all three buttons lead to RoomActivityOne,
        // not to separate screens.
        this.binding.roomButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isRegistered()) {
                    Intent intent = new Intent(Chatroom.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(Chatroom.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
            }
        });

        this.binding.termsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each drawer row closes the drawer before it navigates, so the drawer is already
                // shut when the user comes back to the chatroom.
                binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/teamsofuse.html"));
                startActivity(browserIntent);
            }
        });

        // The social, premium and how-to rows use SingleClickListener and override performClick;
        // the other rows use a plain View.OnClickListener.
        this.binding.instagramItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp"));
                startActivity(browserIntent);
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
                Intent intent = new Intent(Chatroom.this, BecomePremimum.class);
                startActivity(intent);
            }
        });

        this.binding.howToUseItem.setOnClickListener(new SingleClickListener() {

            @Override
            public void performClick(View v) {
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(Chatroom.this, HowtoUsed.class);
                startActivity(intent);
            }
        });

        this.binding.rateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               binding.drawerLayout.closeDrawers();
                // Rating is handled by CommonClass with this activity as context; no intent is
                // built here.
                CommonClass.Ratingapp(Chatroom.this);
            }
        });

        this.binding.complainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(Chatroom.this, ComplainActivity.class);
                startActivity(intent);
            }
        });

        this.binding.suggestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(Chatroom.this, SuggestionActivity.class);
                startActivity(intent);
            }
        });

        this.binding.settingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(Chatroom.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        this.binding.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             binding.drawerLayout.closeDrawers();
                // Sharing is handled by CommonClass with this activity as context.
                CommonClass.share(Chatroom.this);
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
                // Drawer version of the room shortcut. It calls closeDrawers() first, then applies the same
                // registration rule as the three buttons.
                if (session.isRegistered()) {
                    Intent intent = new Intent(Chatroom.this, RoomActivityOne.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent registerIntent = new Intent(Chatroom.this, RegisterActivity.class);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(registerIntent);
                }
            }
        });

        this.binding.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 binding.drawerLayout.closeDrawers();
                // stage has to be set before proceed() because proceed() reads only this field;
                // left at -1 the tap would just close the drawer.
                stage = 0;
                // Runs navigate(0), so whether MainActivity opens depends on the app mode stored
                // in the session.
                proceed();
            }
        });
        this.binding.fakeCallItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(Chatroom.this, ActivityMain2.class);
                startActivity(intent);
            }
        });
        this.binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer, so successive taps open and close it in turn.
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
        // super.onResume(), so the shared field follows the screen most recently brought to the
        // front.
        AppController.getInstance().currentActivity = Chatroom.this;
        super.onResume();
    }
}
