/*
 * Gate screen that shows a bundled policy page. Tapping OK requires the runtime permissions in
 * WebSocketConstData.PERMISSIONS plus the draw-over-other-apps permission before it opens
 * StartNewActivity. If permissions are missing they are requested with code 100. When all are
 * granted, acceptance is stored in ConfigStore and CommonClass.policyAccepted, and the overlay
 * settings page is opened with code 200. Returning from that page hides overlayLayout. Back exits
 * the app.
 */
package com.garrolio.videocall.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolio.videocall.R;
import com.garrolio.videocall.WebSocket.WebSocketConstData;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.SingleClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.core.app.ActivityCompat;

public class Policyprivacy extends BaseActivity {
    public ConfigStore helper;

    public TextView okText;


    public RelativeLayout overlayLayout;


    /**
     * Opens the overlay settings page for this package only when the permission is missing, and
     * the result returns to onActivityResult as request code 200.
     */
    public void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Log.v("App", "Requesting Permission" + Settings.canDrawOverlays(this));
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivityForResult(intent, 200);
        } else {
            Log.v("App", "We already have permission for it.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches set the same flag and hide overlayLayout, whether or not overlay was
        // granted; only the log differs. StartNewActivity is not opened here, so the user has to
        // tap OK again.
        if (requestCode == 200) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    IntertitialAdsEvent.Strcheckad = "StrOpen";
                    overlayLayout.setVisibility(View.GONE);
                    Log.e("sachihi", "Granted");
                } else {
                    IntertitialAdsEvent.Strcheckad = "StrOpen";
                    overlayLayout.setVisibility(View.GONE);
                    Log.e("sachihi", "Not Granted");
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every one below it in the task, so back leaves
        // the app rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policyprivacy);

        helper = new ConfigStore(Policyprivacy.this);

        IntertitialAdsEvent.CallInterstitial(this);
        AllNativeAds.NativeAdsLoad(this);
        // Webview initialization
        WebView mWebview = findViewById(R.id.mWebview);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.loadUrl("file:///android_asset/index.html");
        final ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer);
        // Hide the shimmer and show the page and buttons once loading has finished
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                shimmerLayout.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
                findViewById(R.id.relbtn).setVisibility(View.VISIBLE);
            }
        });

        okText = findViewById(R.id.txtOk);
        // onActivityResult also uses overlayLayout, so it depends on this assignment having run in
        // onCreate.
        overlayLayout = findViewById(R.id.reaa);
        okText.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Below API 23 the tap does nothing, because Settings.canDrawOverlays and runtime
                // permissions only exist from Marshmallow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both checks must pass to continue. If only the overlay is missing, the
                    // runtime permissions are still re-requested, and the overlay page is then
                    // reached through onRequestPermissionsResult.
                    if (WebSocketConstData.hasPermissions(Policyprivacy.this, WebSocketConstData.PERMISSIONS) && Settings.canDrawOverlays(Policyprivacy.this)) {
                        IntertitialAdsEvent.Strcheckad = "StrClosed";
                        helper.setPolicyAccepted("true");
                        overlayLayout.setVisibility(View.GONE);
                        CommonClass.policyAccepted = 1;
                        Intent intent = new Intent(Policyprivacy.this, StartNewActivity.class);
                        intent.putExtra("my_boolean_key", true);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(Policyprivacy.this, WebSocketConstData.PERMISSIONS, 100);
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean iscamera = false;
        if (requestCode == 100) {
            // Counts granted results. For example, three permissions with two granted gives count
            // 2 against length 3, so iscamera stays false and nothing else happens.
            int count = 0;
            for (int j : grantResults) {
                if (j == PackageManager.PERMISSION_GRANTED) {
                    count++;
                }
            }
            // Only continue when every requested permission was granted
            if (grantResults.length > 0 && count == grantResults.length) {
                iscamera = true;
            }
        }
        if (iscamera) {
            IntertitialAdsEvent.Strcheckad ="StrClosed";
           helper.setPolicyAccepted("true");
            CommonClass.policyAccepted = 1;
            // Acceptance is saved before the overlay request, so it stays stored even if overlay
            // is later denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestOverlayPermission();
            }
        }
    }
}
