/*
 * Turns a received broadcast into a launch of ActivityFakeRinger. It copies five extras from the
 * incoming intent onto a new one: name, number, image path, position and video path. It also sets
 * an ad-state flag before starting the ringer screen in a new task.
 */
package com.garrolio.videocall.OldDesign.FakeCall.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrolio.videocall.OldDesign.FakeCall.ActivityFakeRinger;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.FakeCallDatabase;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, ActivityFakeRinger.class);

        IntertitialAdsEvent.Strcheckad = "Stropen";

        String name = intent.getStringExtra(FakeCallDatabase.KEY_NAME);
        String number = intent.getStringExtra(FakeCallDatabase.KEY_NUMBER);
        String imagePath = intent.getStringExtra("path");
        // A missing position extra becomes 0.
        int position = intent.getIntExtra("position", 0);
        String videoPath = intent.getStringExtra("videoPath");

        // NEW_TASK is required because a receiver's context is not an activity, and CLEAR_TASK
        // leaves the ringer as the only activity in that task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra(FakeCallDatabase.KEY_NAME, name);
        i.putExtra(FakeCallDatabase.KEY_NUMBER, number);
        i.putExtra("path", imagePath);
        i.putExtra("position", position);
        i.putExtra("videoPath", videoPath);

        context.startActivity(i);
    }

}
