/*
 * Lists the fake-call contacts stored through FakeCallDatabase and starts call setup for the
 * tapped one. onCreate opens the helper, loads the contacts into items, shows either the empty
 * view or the list, and wires up the back, add and item-click handlers. onResume reloads the
 * contacts and sets a new adapter. onDestroy closes the helper. A tap stores the row index in the
 * static selectedIndex and passes the contact's name, number, image path, video path and position
 * to ActivitySeconds.
 */
package com.garrolio.videocall.OldDesign.FakeCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInstantCallNewBinding;
import unnamed.BaseActivity;
import unnamed.ConfigStore;
import unnamed.FakeCall;
import unnamed.FakeCallDatabase;
import unnamed.InstantCallAdapter;
import unnamed.NetworkChecker;
import androidx.databinding.DataBindingUtil;

public class ActivityInstantCall extends BaseActivity {
    public SQLiteDatabase database;
    public FakeCallDatabase databaseHelper;
    public ArrayList<FakeCall> items;
    public ActivityInstantCallNewBinding binding;
    public Activity activity;
    public Context context;
    public ConfigStore prefManager;
    public NetworkChecker networkChecker;
    /**
     * Static, so it outlives this screen and holds the index of the last tapped row for code that
     * reads it without the intent.
     */
    public static int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new ConfigStore(this);
        // Asks the ads library to show its interstitial before the layout is inflated.
        IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        activity = this;
        context = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_instant_call_new);

        networkChecker = new NetworkChecker(activity);
        activity = this;
        context = ActivityInstantCall.this;

        AllNativeAds.NativeBanner(this, binding.nativeAdContainer);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The helper stays open for the reload in onResume and is closed in onDestroy.
        databaseHelper = new FakeCallDatabase(this);
        database = databaseHelper.getWritableDatabase();

        items = new ArrayList<>();
        List<FakeCall> lst = databaseHelper.getContacts();
        String data;
        // Keeps the helper's order, so a list position maps straight to an index in items.
        for (FakeCall cn : lst) {
            data = " Name: " + cn.getName() + ","
                    + "Image: " + cn.getImage() + ","
                    + "Number: " + cn.getNumber() + " ,"
                    + "Video: " + cn.getVideo();


            Log.e("dsdsdsdd", "wwwwwwwwwwwwww" + data);
// Writing Contacts to log
            Log.d("Result: ", data);
            items.add(cn);
        }


        // Only onCreate chooses between the empty view and the list. onResume sets a new adapter
        // without changing which view is visible.
        if(items.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contactList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.contactList.setVisibility(View.VISIBLE);
            binding.contactList.setAdapter(new InstantCallAdapter(ActivityInstantCall.this, items));
        }

        binding.addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen finishes as the add screen opens, so it is not left beneath it on
                // the back stack.
                startActivity(new Intent(ActivityInstantCall.this, ActivityAdd_Person.class));
                finish();
            }
        });

        binding.contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Launch ActivitySeconds for the selected contact

                try {

                    // Same value as the "position" extra sent below.
                    selectedIndex = position;

                    // Name and number go under FakeCallDatabase keys. Image and video paths go
                    // under "path" and "videoPath".
                    Intent sec = new Intent(ActivityInstantCall.this, ActivitySeconds.class);
                    sec.putExtra(FakeCallDatabase.KEY_NAME, items.get(position).getName());
                    sec.putExtra(FakeCallDatabase.KEY_NUMBER, items.get(position).getNumber());
                    Log.e("sk111", "onItemClick: " + items.get(position).getImage());
                    sec.putExtra("path", items.get(position).getImage());
                    sec.putExtra("videoPath", items.get(position).getVideo());
                    sec.putExtra("position", position);
                    startActivity(sec);

                } catch (Exception e) {
                    // Any exception while reading the contact or starting ActivitySeconds shows
                    // this toast instead of crashing.
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AppController.getInstance().currentActivity = this;

        // The click listener reads the items field when a row is tapped, so after this reload taps
        // resolve against the same list the new adapter shows.
        items = new ArrayList<>();

        items.clear();

        List<FakeCall> lst = databaseHelper.getContacts();
        String data;
        for (FakeCall cn : lst) {
            data = " Name: " + cn.getName() + ","
                    + "Image: " + cn.getImage() + ","
                    + "Number: " + cn.getNumber() + " ,"
                    + "Video: " + cn.getVideo();

            items.add(cn);
        }

        // A new adapter over the reloaded list replaces the one onCreate set.
        binding.contactList.setAdapter(new InstantCallAdapter(ActivityInstantCall.this, items));
    }

    @Override
    public void onDestroy() {
        // Closed before the superclass teardown.
        databaseHelper.close();
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back shows the ads library's back interstitial and neither calls super nor finishes
        // here, so whether the screen closes depends on that call.
        IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);

    }
}
