/*
 * Shows an animated splash screen, then moves the user on after a network check, a set of
 * authentication calls built from native-library values, and an interstitial ad. onCreate inflates
 * the layout, shares the ConfigStore and screen width through the AppController singleton, and
 * preloads ads unless the stored policy flag is "false". When online, AuthTask reads native values
 * on the main thread, passes them to four AuthHelper calls in the background, then starts the ad
 * countdown. The ad's callback opens the next screen. When offline, only a no-connection dialog is
 * shown and this activity never navigates onward.
 */
package com.garrolio.videocall.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;
import com.sdk.ads.adsCode.SplashBetaAds;

import java.util.Arrays;

import unnamed.AuthHelper;
import unnamed.BaseActivity;
import unnamed.ConfigStore;
import unnamed.Dialogs;
import unnamed.NetworkChecker;
import unnamed.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {

    public String className = SplashActivity.class.getSimpleName();
    public ActivitySplashBinding binding;
    public RequestQueue requestQueue;
    public NetworkChecker networkChecker;
    public ConfigStore config;
    public boolean isFirstLaunch = false;
    public int launchCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        requestQueue = Volley.newRequestQueue(this);
        networkChecker = new NetworkChecker(this);
        config = new ConfigStore(this);
        // Code elsewhere reaches this same instance through the app singleton, so it must be
        // assigned before anything reads it.
        AppController.getInstance().configStore = config;
        Animation slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_rightimg);
        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_leftimg);
        binding.imageRight.startAnimation(slideInRight);
        binding.imageLeft.startAnimation(slideInLeft);
        Animation titleDrop = AnimationUtils.loadAnimation(this, R.anim.uptodowntexcemara);
        binding.textTitle.startAnimation(titleDrop);
        // Ads are only preloaded once the privacy policy step has been passed
        if (!config.getPolicyAccepted().contentEquals("false")) {
            IntertitialAdsEvent.CallInterstitial(this);
            SplashBetaAds.LoadInterstitialAd(this, "Fail");
            AllNativeAds.NativeAdsLoad(this);
        }
        // If reading the display fails, the error is logged and the shared width keeps its
        // previous value.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            AppController.getInstance().screenWidth = display.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is set before the dialog below, which takes its context from this field.
        AppController.getInstance().currentActivity = this;

        // Without a connection AuthTask never runs, so neither the countdown nor openNextScreen is
        // reached from here.
        if (networkChecker.isConnected()) {
            new AuthTask().execute();
        } else {
            try {
                new Dialogs.NoConnectionDialog(AppController.getInstance().currentActivity).build().show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Only the exact value "false" routes to Policyprivacy. Any other stored value goes to
     * StartNewActivity. finish() in both branches takes the splash off the back stack.
     */
    private void openNextScreen() {
        String policyAccepted = config.getPolicyAccepted();
        if (policyAccepted.contentEquals("false")) {
            startActivity(new Intent(SplashActivity.this, Policyprivacy.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, StartNewActivity.class).putExtra("my_boolean_key", false));
            finish();
        }
    }

    /**
     * Polls once a second for up to 20 seconds, and CountDownTimer delivers its first tick right
     * at start. If an ad becomes available at 3.5 s, the tick near 4 s cancels the timer and calls
     * onFinish directly. If no ad arrives, showInterstitial runs when the 20 seconds are up.
     */
    public final void startAdCountdown() {
        CountDownTimer timer = new CountDownTimer(20000, 1000) { // 20 seconds
            @Override
            public void onTick(long millisUntilFinished) {
                if (SplashBetaAds.isAdAvailable()) {
                    cancel();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                showInterstitial();
            }
        };

        timer.start();
    }

    public final void showInterstitial() {
        // Navigation happens only when SplashBetaAds invokes this callback.
        SplashBetaAds.ShowInterstitialAd(this, this::openNextScreen);
    }


    // Passes values produced by the native library to AuthHelper, then starts the ad countdown
    public class AuthTask extends AsyncTask<Void, Integer, String> {
        /**
         * String forms of the native arrays. For example, {1, 2} becomes "[1, 2]".
         */
        public String resultA, resultB;

        public int incValue, decValue, userIncValue, userDecValue, result1, plusValue;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            incValue = IncValue();
            decValue = decCode();
            int[] arr = returnfibo(incValue, "com.garrolio.videocall", decValue);
            // The native getters are called again rather than reusing incValue and decValue. The
            // two pairs match only if those calls return the same values each time.
            userIncValue = IncValue();
            userDecValue = decCode();
            result1 = MultiValue();
            plusValue = PlusValue();
            int[] myArray = returnUser(userIncValue, userDecValue);
            resultA = Arrays.toString(arr);
            resultB = Arrays.toString(myArray);
        }

        @Override
        public String doInBackground(Void... voids) {

            // Each call has its own try block, so a failure in one is logged and the later calls
            // still run. The returned null is ignored by onPostExecute.
            try {
                Log.e("TAG ", " -> 1");
                AuthHelper.authenticateWithSalt(resultA, "authentication" + result1, DescMode("com.garrolio.videocall"), getApplicationContext(), incValue, decValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.e("TAG ", " -> 2");
                AuthHelper.authenticateUserWithSalt(resultB, "authentication" + plusValue, DescMode("com.garrolio.videocall"), getApplicationContext(), userIncValue, userDecValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.e("TAG ", " -> 3");
                AuthHelper.authenticate(resultA, "authentication" + DescMode("com.garrolio.videocall"), getApplicationContext(), incValue, decValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.e("TAG ", " -> 4");
                // The user values are appended as text to the DescMode string. If DescMode
                // returned "x" with values 3 and 4, the argument would be "x34".
                AuthHelper.authenticateUser(resultB, "authentication", DescMode("com.garrolio.videocall") + userIncValue + userDecValue, getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread after all four calls have finished.
            startAdCountdown();
        }
    }

    static {
        // Runs when the class is initialized, before any native method below can be called. If the
        // library is missing, loading the class fails.
        System.loadLibrary("conference-video");
    }

    public native String DescMode(String pckg);

    public native int IncValue();

    public native int MultiValue();

    public native int PlusValue();


    public native int decCode();

    public native int[] returnUser(int count, int number);

    public native int[] returnfibo(int count, String packageName, int number);

}
