/*
 * Runs the room-selection home screen. On creation it shows an interstitial ad, picked by a shared
 * static counter, and opens a star-rating dialog once that ad closes. It also wires a navigation
 * drawer whose entries open web pages, other screens or the home flow. Tapping one of four room
 * cards goes through startRoomCall, which either starts the call flow at once or asks for
 * permissions with request code 100; onRequestPermissionsResult resumes that flow once the grant
 * arrives. The chosen star count lives in ratingStars, which submitRating reads to choose between
 * a thank-you toast and the store page.
 */
package com.garrolio.videocall.newVideoCode;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrolio.videocall.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.MainActivity;
import com.garrolio.videocall.R;
import com.garrolio.videocall.WebSocket.WebSocketConstData;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.activity.ComplainActivity;
import com.garrolio.videocall.activity.HowtoUsed;
import com.garrolio.videocall.activity.SecondActivity;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.SuggestionActivity;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.adsCode.AllInterstitialAdsPriority1GroupTwo;
import com.sdk.ads.adsCode.AllInterstitialAdsPriorityGroupTwo;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import unnamed.ConfigStore;
import unnamed.ActivityRoomOneBinding;

public class RoomActivityOne extends BaseActivity {

    /**
     * Created by DataBindingUtil in onCreate before any listener is attached; every listener
     * reaches its views through it.
     */
    public ActivityRoomOneBinding binding;
    public final int clickDelay = 1100;
    /**
     * Replaced by a new Dialog on each showRateDialog call; submitRating and dismissRateDialog act
     * on whichever instance was built last.
     */
    public Dialog rateDialog;

    /**
     * Star count picked in the rate dialog, 0 until a star is tapped, and 0 makes submitRating
     * refuse to submit. It belongs to the activity, and showRateDialog does not reset it.
     */
    public int ratingStars ;

    /**
     * Fills a fresh DisplayMetrics from the window service's default display; showRateDialog reads
     * widthPixels from it to size the dialog.
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    public void onBackPressed() {
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    public ConfigStore configStore;
    public final int timeout = 5000;

    /**
     * Target for navigateToNext: -1 falls into navigateTo's default branch and does nothing, 0 is
     * home and 1 is SecondActivity. In this class only the home drawer entry sets it.
     */
    public int nextScreen = -1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the layout and listeners, since the register and home entries and the
        // rating flow all read or write it.
        configStore = new ConfigStore(this);

        binding = DataBindingUtil.setContentView(RoomActivityOne.this, R.layout.activity_room_one);

        // Alternate between the two interstitial ad providers; the rate dialog is shown once the ad is done
        if(IntertitialAdsEvent.intertitialCounter == 0){

            AllInterstitialAdsPriorityGroupTwo.ShowInterstitialAd(this, "false", () ->  {

                        onFirstAdClosed();

            });

            // The counter moves on as soon as the ad is requested, not when it closes, so the next
            // creation of this screen uses the other provider. For example, 0 becomes 1 here, and
            // the next screen takes the branch that resets it to 0. A value other than 0 or 1 runs
            // neither branch, and then neither an ad nor the rate dialog appears.
            IntertitialAdsEvent.intertitialCounter++;

        }else if(IntertitialAdsEvent.intertitialCounter == 1){

            AllInterstitialAdsPriority1GroupTwo.ShowInterstitialAd(this, "false", () -> {
                onSecondAdClosed();
            });

            IntertitialAdsEvent.intertitialCounter = 0;
        }

        // Opens the privacy page in whatever app handles ACTION_VIEW for the URL; the drawer has
        // an entry for the same page.
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://sampleapp.example/privacypolicy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

        // Lays the recycler view out as a two-column grid; no adapter is attached in this class.
        final int nbColumns = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, nbColumns);
        binding.recyclerView.setLayoutManager(layoutManager);

        CommonClass.FirebaseLogScreenEventInitOnly(RoomActivityOne.this, "RoomActivityOne");

        AllNativeAds.NativeAds(this, binding.nativeAdContainer);

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the left drawer: a tap closes it when open and opens it when shut.
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        binding.navTermsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each drawer entry closes the drawer before leaving, so it is shut when the user
                // comes back.
                binding.drawerLayout.closeDrawers();
                String url = "http://sampleapp.example/teamsofuse.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        binding.navHowToUse.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(RoomActivityOne.this, HowtoUsed.class);
                startActivity(intent);
            }
        });

        binding.navRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.drawerLayout.closeDrawers();

                // Store rating through the shared helper, separate from the in-screen rate dialog
                // shown after the ad.
                CommonClass.Ratingapp(RoomActivityOne.this);

            }
        });

        binding.navShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                CommonClass.share(RoomActivityOne.this);
            }
        });

        binding.navPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                String url = "http://sampleapp.example/privacypolicy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        binding.navComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(RoomActivityOne.this, ComplainActivity.class));
            }
        });

        binding.navSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(RoomActivityOne.this, SuggestionActivity.class));
            }
        });

        binding.navSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();

                startActivity(new Intent(RoomActivityOne.this, SettingActivity.class));
            }
        });

        binding.navInstagram.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                String url = "https://www.instagram.com/sampleapp";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

        binding.navFacebook.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                String url = "https://www.facebook.com/sampleapp/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        binding.navPremium.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                binding.drawerLayout.closeDrawers();
                Intent i1 = new Intent(RoomActivityOne.this, BecomePremimum.class);
                startActivity(i1);

            }
        });

        binding.navRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Opens registration only for users not yet registered; for a registered user the
                // tap only closes the drawer. NEW_TASK with CLEAR_TOP brings an existing
                // RegisterActivity to the top instead of stacking another.
                if (!configStore.isRegistered()) {
                    Intent intent = new Intent(RoomActivityOne.this, RegisterActivity.class).
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        binding.navHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                // Home goes through the nextScreen field rather than calling navigateTo(0)
                // directly.
                nextScreen = 0;
                navigateToNext();
            }
        });

        binding.navFakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(RoomActivityOne.this, ActivityMain2.class);
                startActivity(intent);
            }
        });

        binding.roomOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The room numbers 1 to 4 reach startRoomCall only as part of the logged event
                // name.
                startRoomCall(1);

            }
        });

        binding.roomTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startRoomCall(2);

            }
        });

        binding.roomThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startRoomCall(3);
            }
        });

        binding.roomFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startRoomCall(4);
            }
        });


    }

    /**
     * Both ad-closed callbacks do the same thing, so the rating prompt follows whichever provider
     * ran.
     */
    private void onFirstAdClosed(){
        showRateDialog();
    }

    private void onSecondAdClosed(){
        showRateDialog();
    }




    /**
     * Maps a screen code to an activity launch: 0 is home, 1 is SecondActivity, and any other
     * value is ignored.
     */
    public void navigateTo(int next) {

        switch (next) {
            case 0:
                // Home launches MainActivity only when the stored app mode is "0", "2" or "3"; any
                // other mode leaves the user on this screen.
                if (configStore.getAppMode().equals("3") || configStore.getAppMode().equals("2") || configStore.getAppMode().equals("0")) {

                    Intent mainActivity = new Intent(RoomActivityOne.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainActivity);
                }
                break;

            case 1:
                // Writes the stored user info to the error log under "TAG" before SecondActivity
                // opens.
                Log.e( "TAG", configStore.getUserInfo());
                Intent secondActivity = new Intent(RoomActivityOne.this, SecondActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(secondActivity);
                break;

            default:
                break;
        }

    }

    public void navigateToNext() {
        navigateTo(nextScreen);
    }


    /**
     * Wobbles the view about its centre between -5 and +5 degrees. CycleInterpolator(2) fits two
     * full swings into the 250 ms duration, after a 50 ms start delay. submitRating uses it to
     * draw the eye to the star card.
     */
    public final void shakeView(final View view) {
        RotateAnimation anim;
        anim = new RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(250);
        anim.setStartOffset(50);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new CycleInterpolator(2));

        view.startAnimation(anim);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the one startRoomCall passes to requestPermissions; results for
        // other codes are ignored.
        switch (requestCode) {
            case 100:
                // Only the first entry of grantResults is checked, so a grant of that one
                // permission is enough to go on; an empty array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Clears the stored room data before connecting; startRoomCall's direct path
                    // does not clear it.
                    configStore.setRoomData("");

                    // Logged as "Room " with no number, because the tapped room is not carried
                    // through the permission request.
                    CommonClass.RoomClickEventInitOnly(RoomActivityOne.this, "Room ");

                    // Same order as startRoomCall: schedule the socket setup on the UI thread, set
                    // showcalldata to 1, then open ConnectActivity as the top of a task.
                    RxScheduler.runOnUi(value -> connectAfterPermission(value));
                    CommonClass.showcalldata = 1;
                    startActivity(new Intent(RoomActivityOne.this, ConnectActivity.class).
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The scheduler's value is ignored; only the activity is passed on to the socket setup.
     */
    private void connectAfterPermission(Object value) {
        WebSocketConstData.data(RoomActivityOne.this);
    }


    /**
     * Reads ratingStars to choose the outcome: 0 shakes the card and asks for a rating, and the
     * dialog stays open. 1 to 3 closes it with a toast. 4 or 5 closes it and opens the store page.
     * Both nonzero branches store "true" as the rated flag.
     */
    private void submitRating(CardView ratingCard, View view) {

            if(ratingStars != 0){
                // Threshold at 3: three stars stays in the app with a toast, four stars goes to
                // the store listing.
                if(ratingStars <= 3 ){
                    rateDialog.dismiss();
                    Toast.makeText(RoomActivityOne.this, "Rating Submitted..! ", Toast.LENGTH_SHORT).show();
                    configStore.setRated("true");

                }else{
                    rateDialog.dismiss();
                    configStore.setRated("true");

                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // Builds a market: URI for this app's own package. A device with no handler
                    // throws ActivityNotFoundException, which becomes a toast here instead of a
                    // crash.
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(RoomActivityOne.this, "unable to find app", Toast.LENGTH_LONG).show();
                    }

                }
            }else {
                // Zero stars means no star was tapped in this activity yet; the dialog stays open
                // so the user can pick one.
                shakeView(ratingCard);
                Toast.makeText(RoomActivityOne.this, "Please Submit Your Review ! ", Toast.LENGTH_SHORT).show();
            }

    }

    /**
     * Closes the dialog only while it is showing, so a repeated tap on "No" does nothing.
     */
    private void dismissRateDialog(View view) {
        if (rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
    }

    public void showRateDialog() {
        // Builds a new dialog on every call, so each ad close shows a fresh prompt with the
        // layout's default star images.
        rateDialog = new Dialog(RoomActivityOne.this, R.style.fulldialograte);
        rateDialog.setContentView(R.layout.rate_dialog);
            CardView ratingCard = rateDialog.findViewById(R.id.cirr);
        // Sets the width to 95% of the screen width, truncated to whole pixels; on a 1080 px wide
        // screen that is 1026 px. It is set before show so the dialog opens at that size.
        rateDialog.getWindow().getAttributes().width = (int) (getScreenMetrics(this).widthPixels * 0.95);
        // The submit button passes the card so submitRating can shake it when no star is chosen.
        rateDialog.findViewById(R.id.txtRate).setOnClickListener(view -> submitRating(ratingCard,view));

        ImageView str1 = rateDialog.findViewById(R.id.str1);
        ImageView str2 = rateDialog.findViewById(R.id.str2);
        ImageView str3 = rateDialog.findViewById(R.id.str3);
        ImageView str4 = rateDialog.findViewById(R.id.str4);
        ImageView str5 = rateDialog.findViewById(R.id.str5);


        // Each star follows one rule: tapping star n sets ratingStars to n, fills stars 1 to n and
        // empties the rest. For example, tapping the third star fills the first three and empties
        // four and five.
        str1.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {

                ratingStars = 1;
                str1.setImageResource(R.drawable.fillstar);
                str2.setImageResource(R.drawable.unfillstar);
                str3.setImageResource(R.drawable.unfillstar);
                str4.setImageResource(R.drawable.unfillstar);
                str5.setImageResource(R.drawable.unfillstar);
            }
        });

        str2.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                ratingStars = 2;
                str1.setImageResource(R.drawable.fillstar);
                str2.setImageResource(R.drawable.fillstar);
                str3.setImageResource(R.drawable.unfillstar);
                str4.setImageResource(R.drawable.unfillstar);
                str5.setImageResource(R.drawable.unfillstar);
            }
        });

        str3.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {

                ratingStars = 3;
                str1.setImageResource(R.drawable.fillstar);
                str2.setImageResource(R.drawable.fillstar);
                str3.setImageResource(R.drawable.fillstar);
                str4.setImageResource(R.drawable.unfillstar);
                str5.setImageResource(R.drawable.unfillstar);
            }
        });

        str4.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {

                ratingStars = 4;
                str1.setImageResource(R.drawable.fillstar);
                str2.setImageResource(R.drawable.fillstar);
                str3.setImageResource(R.drawable.fillstar);
                str4.setImageResource(R.drawable.fillstar);
                str5.setImageResource(R.drawable.unfillstar);
            }
        });

        str5.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {

                ratingStars = 5;
                str1.setImageResource(R.drawable.fillstar);
                str2.setImageResource(R.drawable.fillstar);
                str3.setImageResource(R.drawable.fillstar);
                str4.setImageResource(R.drawable.fillstar);
                str5.setImageResource(R.drawable.fillstar);
            }
        });

        // "No" only closes the dialog; it writes no rating and does not change the rated flag.
        rateDialog.findViewById(R.id.txtNo).setOnClickListener(view -> dismissRateDialog(view));
        rateDialog.show();
    }

    /**
     * Starts a call for the given room when every permission in WebSocketConstData.PERMISSIONS is
     * held. Otherwise it requests them, and onRequestPermissionsResult continues with code 100.
     */
    public void startRoomCall(int room) {
        if (WebSocketConstData.hasPermissions(this, WebSocketConstData.PERMISSIONS)) {
            CommonClass.RoomClickEventInitOnly(RoomActivityOne.this, "Room "+room);
            // Schedules the socket setup on the UI thread, then flags showcalldata and opens
            // ConnectActivity with NEW_TASK and CLEAR_TOP.
            RxScheduler.runOnUi(value -> connectForRoom(value));
            CommonClass.showcalldata = 1;
            startActivity(new Intent(RoomActivityOne.this, ConnectActivity.class).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            // The code 100 here must stay equal to the case in onRequestPermissionsResult, or a
            // grant will never start the call.
            ActivityCompat.requestPermissions(this, WebSocketConstData.PERMISSIONS, 100);
        }
    }

    /**
     * Same body as connectAfterPermission; the scheduler's value is not used.
     */
    private void connectForRoom(Object value) {
        WebSocketConstData.data(RoomActivityOne.this);
    }
}
