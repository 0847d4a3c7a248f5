/*
 * onCreate shows the chosen contact's name and maps the four buttons to 10, 30, 60 and 300
 * seconds. Each button calls scheduleCall, which copies the contact's extras from this screen's
 * intent into a broadcast intent, wraps it in a PendingIntent, sets the alarm, shows a toast and
 * finishes. The alarm's broadcast carries everything the ringer needs, so no other state passes
 * between this screen and the call.
 */
package com.garrolio.videocall.OldDesign.FakeCall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.OldDesign.FakeCall.Receiver.MyBroadcastReceiver;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.ActivitySecondsNewBinding;
import unnamed.BaseActivity;
import unnamed.FakeCallDatabase;

/**
 * Delay picker for the contact chosen in ActivityInstantCall. The chosen delay sets an alarm whose
 * broadcast reaches MyBroadcastReceiver with the contact's extras, and the receiver opens the
 * ringer.
 */
public class ActivitySeconds extends BaseActivity {

    public ActivitySecondsNewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seconds_new);
        // Loads a native banner here, not the full native ad used on the other screens.
        AllNativeAds.NativeBanner(this, binding.nativeAdContainer);

        binding.callerName.setText(getIntent().getStringExtra(FakeCallDatabase.KEY_NAME));

        binding.tenSecondsButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The argument is in seconds; scheduleCall turns it into milliseconds.
                scheduleCall(10);
            }
        });
        binding.thirtySecondsButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                scheduleCall(30);
            }
        });
        binding.oneMinuteButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                scheduleCall(60);
            }
        });
        binding.fiveMinutesButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                scheduleCall(300);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Sets the alarm for the given number of seconds from now. One pending call at a time: a new
     * choice replaces the previous alarm.
     */
    public void scheduleCall(int seconds) {
        Intent call = new Intent(this, MyBroadcastReceiver.class);
        // Extras are copied one by one. A missing string extra is passed on as null, and a missing
        // position becomes 0.
        call.putExtra(FakeCallDatabase.KEY_NAME, getIntent().getStringExtra(FakeCallDatabase.KEY_NAME));
        call.putExtra(FakeCallDatabase.KEY_NUMBER, getIntent().getStringExtra(FakeCallDatabase.KEY_NUMBER));
        call.putExtra("path", getIntent().getStringExtra("path"));
        call.putExtra("videoPath", getIntent().getStringExtra("videoPath"));
        call.putExtra("position", getIntent().getIntExtra("position", 0));

        // PendingIntents match on the intent and not its extras, so every call here gets the same
        // one; FLAG_UPDATE_CURRENT swaps in the new extras. FLAG_IMMUTABLE stops the receiver side
        // from changing them.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, call,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Counted from boot, so wall-clock changes do not move it, and WAKEUP fires even when the
        // device sleeps. The 1000L keeps the product a long: 300 seconds gives 300000 ms. set()
        // alarms may be delivered later than asked.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000L, pendingIntent);

        Toast.makeText(this, "Call in " + seconds + " seconds", Toast.LENGTH_SHORT).show();
        // Closes the picker, returning to whatever opened it; the call arrives later through the
        // receiver.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the ad helper, as on the other screens.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }
}
