/*
 * Shows an options menu whose visible buttons depend on the app mode stored in ConfigStore. Each
 * button highlights itself, dims the other three, and starts its own screen. The video call button
 * first checks registration and sends unregistered users to RegisterActivity. onResume puts every
 * button back into the unhighlighted look, so no selection remains when the user returns. Both the
 * system back key and the on-screen back button go through the interstitial helper instead of
 * closing the activity directly.
 */
package com.garrolio.videocall.OldDesign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.LiveVideoCall.RoomActivity;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.R;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;
import com.garrolio.videocall.utils.CommonClass;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.ActivityOptionNewBinding;
import unnamed.ConfigStore;

public class OptionActivity extends BaseActivity {
    public ActivityOptionNewBinding binding;
    public ConfigStore session;
    /**
     * This is the width in pixels of the default display. It is read only to work out the minimum
     * height of the options layout in modes 2 and 3.
     */
    public int screenWidth;

    @Override
    public void onBackPressed() {
        // super is not called, so whether and when this screen closes is left entirely to the
        // interstitial helper.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(OptionActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session must exist before the mode checks below read getAppMode.
        session = new ConfigStore(OptionActivity.this);
        ActivityHelper.prepareWindow(OptionActivity.this);
        ActivityHelper.prepareScreen(OptionActivity.this);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        binding = DataBindingUtil.setContentView(OptionActivity.this, R.layout.activity_option_new);
        // A native banner ad is loaded into the layout's ad container once the content view is
        // set.
        AllNativeAds.NativeBanner(OptionActivity.this, binding.adContainer);
        // getAppMode() is logged and compared with equals, so a null mode would throw here.
        Log.e("TAG", session.getAppMode());
        CommonClass.FirebaseLogScreenEventInitOnly(this, "OptionDatingActivity");

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button reuses onBackPressed, so it leads to the same ad
                // helper.
                onBackPressed();
            }
        });
        // The session's mode decides which options are shown
        if (session.getAppMode().equals("3")) {
            // In mode 3 the video call button is hidden and the other three are shown.
            binding.liveCallButton.setVisibility(View.VISIBLE);
            binding.fakeCallButton.setVisibility(View.VISIBLE);
            binding.videoCallButton.setVisibility(View.GONE);
            binding.mainButton.setVisibility(View.VISIBLE);
            // Multiplying before dividing keeps integer precision. For a 1080-pixel screen this
            // gives 1080 * 62 / 100 = 669, and the layout is kept at least that tall.
            int height = screenWidth * 62 / 100;
            binding.optionsLayout.setMinimumHeight(height);


        } else if (session.getAppMode().equals("2")) {
            // Mode 2 shows the same buttons and sets the same minimum height as mode 3; only the
            // order of the calls differs.
            binding.liveCallButton.setVisibility(View.VISIBLE);
            binding.fakeCallButton.setVisibility(View.VISIBLE);
            int height = screenWidth * 62 / 100;
            binding.optionsLayout.setMinimumHeight(height);
            binding.mainButton.setVisibility(View.VISIBLE);
            binding.videoCallButton.setVisibility(View.GONE);
        } else if (session.getAppMode().equals("1")) {
            // Mode 1 shows only the video call button and sets no minimum height.
            binding.liveCallButton.setVisibility(View.GONE);
            binding.fakeCallButton.setVisibility(View.GONE);
            binding.mainButton.setVisibility(View.GONE);
            binding.videoCallButton.setVisibility(View.VISIBLE);
        } else {
            // Any other mode shows all four buttons and leaves the minimum height unchanged.
            binding.liveCallButton.setVisibility(View.VISIBLE);
            binding.fakeCallButton.setVisibility(View.VISIBLE);
            binding.mainButton.setVisibility(View.VISIBLE);
            binding.videoCallButton.setVisibility(View.VISIBLE);
        }


        binding.mainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each button applies the same pattern. The chosen button gets the
                // option_button_back image and the highlighted text style in #ba383a, and its
                // overlay is hidden. The other three get the "un" drawables, white text and
                // visible overlays.
                binding.mainBackground.setVisibility(View.VISIBLE);
                binding.mainBackground.setImageResource(R.drawable.option_button_back);
                binding.mainOverlay.setVisibility(View.GONE);
                binding.videoCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.fakeCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.liveCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.liveCallOverlay.setVisibility(View.VISIBLE);
                binding.fakeCallOverlay.setVisibility(View.VISIBLE);
                binding.videoCallOverlay.setVisibility(View.VISIBLE);

                binding.mainText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.mainText.setTextColor(Color.parseColor("#ba383a"));
                binding.videoCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.fakeCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.liveCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.videoCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.liveCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.fakeCallText.setTextColor(Color.parseColor("#FFFFFF"));
                // The target screen is started after the highlight is set. The highlight lasts
                // only until onResume clears it.
                startActivity(new Intent(OptionActivity.this, MainActivity.class));
            }
        });

        binding.liveCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.fakeCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.mainBackground.setImageResource(R.drawable.option_button_un_back);
                binding.liveCallBackground.setVisibility(View.VISIBLE);
                binding.liveCallBackground.setImageResource(R.drawable.option_button_back);
                binding.liveCallOverlay.setVisibility(View.GONE);
                binding.mainOverlay.setVisibility(View.VISIBLE);
                binding.fakeCallOverlay.setVisibility(View.VISIBLE);
                binding.videoCallOverlay.setVisibility(View.VISIBLE);

                binding.liveCallText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.liveCallText.setTextColor(Color.parseColor("#ba383a"));
                binding.videoCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.fakeCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.mainText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.videoCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.mainText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.fakeCallText.setTextColor(Color.parseColor("#FFFFFF"));


                // Starts the live call room.
                startActivity(new Intent(OptionActivity.this, RoomActivity.class));
            }
        });


        binding.fakeCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.videoCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.liveCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.mainBackground.setImageResource(R.drawable.option_button_un_back);
                binding.fakeCallBackground.setVisibility(View.VISIBLE);
                binding.fakeCallBackground.setImageResource(R.drawable.option_button_back);
                binding.fakeCallOverlay.setVisibility(View.GONE);
                binding.mainOverlay.setVisibility(View.VISIBLE);
                binding.liveCallOverlay.setVisibility(View.VISIBLE);
                binding.videoCallOverlay.setVisibility(View.VISIBLE);

                binding.fakeCallText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.fakeCallText.setTextColor(Color.parseColor("#ba383a"));
                binding.videoCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.liveCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.mainText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.videoCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.liveCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.mainText.setBackgroundResource(R.drawable.option_button_text_back_un);
                // Starts the fake call screen.
                startActivity(new Intent(OptionActivity.this, ActivityMain2.class));
            }
        });

        binding.videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.fakeCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.liveCallBackground.setImageResource(R.drawable.option_button_un_back);
                binding.mainBackground.setImageResource(R.drawable.option_button_un_back);

                binding.videoCallBackground.setVisibility(View.VISIBLE);
                binding.videoCallBackground.setImageResource(R.drawable.option_button_back);
                binding.videoCallOverlay.setVisibility(View.GONE);
                binding.mainOverlay.setVisibility(View.VISIBLE);
                binding.liveCallOverlay.setVisibility(View.VISIBLE);
                binding.fakeCallOverlay.setVisibility(View.VISIBLE);

                binding.videoCallText.setBackgroundResource(R.drawable.option_button_text_back);
                binding.videoCallText.setTextColor(Color.parseColor("#ba383a"));
                binding.fakeCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.liveCallText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.mainText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.fakeCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.liveCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
                binding.mainText.setBackgroundResource(R.drawable.option_button_text_back_un);
                // Registration status decides whether the user reaches the room or the
                // registration screen first.
                if (session.isRegistered()) {
                    // CLEAR_TOP together with NEW_TASK removes any activities above an existing
                    // RoomActivityOne in its task instead of stacking a second copy.
                    startActivity(new Intent(OptionActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    startActivity(new Intent(OptionActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                }


            }
        });


    }

    @Override
    public void onResume() {

        AppController.getInstance().currentActivity = this;

        super.onResume();
        // After super.onResume, all four buttons go back to their unselected images, visible
        // overlays, white text and "un" text backgrounds. This undoes whichever highlight a click
        // set before leaving.
        binding.fakeCallBackground.setImageResource(R.drawable.option_button_un_back);
        binding.liveCallBackground.setImageResource(R.drawable.option_button_un_back);
        binding.mainBackground.setImageResource(R.drawable.option_button_un_back);

        // The video call background is made visible again because its click handler also sets it
        // visible. This keeps its state the same whichever button was pressed last.
        binding.videoCallBackground.setVisibility(View.VISIBLE);
        binding.videoCallBackground.setImageResource(R.drawable.option_button_un_back);
        binding.videoCallOverlay.setVisibility(View.VISIBLE);
        binding.mainOverlay.setVisibility(View.VISIBLE);
        binding.liveCallOverlay.setVisibility(View.VISIBLE);
        binding.fakeCallOverlay.setVisibility(View.VISIBLE);

        binding.videoCallText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.fakeCallText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.liveCallText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.mainText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.videoCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
        binding.fakeCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
        binding.liveCallText.setBackgroundResource(R.drawable.option_button_text_back_un);
        binding.mainText.setBackgroundResource(R.drawable.option_button_text_back_un);

    }


}
