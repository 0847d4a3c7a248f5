/*
 * Home screen that looks up the socket server, connects to it, saves the account and remote config
 * the server sends, and routes taps to the call screens. onCreate queues a Volley lookup whose
 * success or failure ends in BindService, which registers this activity with SocketManager and
 * connects. Socket events then arrive in call(): a register event saves the profile and triggers
 * sendConfigRequest, and the config reply fills ConfigStore and shared flags in CommonClass. Entry
 * taps set pendingAction before checkPermissionsAndLaunch, which opens the chosen screen only once
 * the runtime and overlay permissions are held. The back key shows an exit dialog instead of
 * finishing.
 */
package com.garrolio.videocall.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calldorado.Calldorado;
import com.garrolio.videocall.AppController;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.MainActivity;
import com.garrolio.videocall.R;
import com.garrolio.videocall.WebSocket.WebSocketConstData;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.SocketListener;
import unnamed.SocketManager;
import androidx.core.app.ActivityCompat;
import unnamed.ConfigStore;
import androidx.databinding.DataBindingUtil;
import unnamed.VersionDialog;
import io.socket.client.Socket;
import unnamed.AftercallView;
import unnamed.SkipDialogBinding;

/**
 * Also serves as the SocketListener handed to SocketManager, so call and onConnected run for
 * socket traffic from BindService until onDestroy removes this instance.
 */
public class StartNewActivity extends BaseActivity implements SocketListener {

    public ImageView drawerButton, freeImage;
    public DrawerLayout drawerLayout;
    public LinearLayout adviceLayout, goAppLayout;
    public FrameLayout adContainer;

    /**
     * Created in onCreate before the lookup is queued, so the Volley and socket callbacks that
     * write to it always find it set.
     */
    public ConfigStore prefs;

    /**
     * Filled from the config event; videoCount stays 0 until a numeric video_cnt has arrived.
     */
    public String videoUrl;
    public int videoCount;
    /**
     * Choice read by openScreen: 0 leads to MainActivity, 1 to the room or registration screen;
     * the initial -1 matches neither branch, so nothing opens before an entry is tapped.
     */
    public int pendingAction = -1;
    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The argument is not read; the work is WebSocketConstData.data(this), posted through
     * RxScheduler.runOnUi once the config values have been saved.
     */
    private void loadConfigData(Object data) {
        WebSocketConstData.data(this);
    }

    /**
     * Same call as loadConfigData, posted instead after every requested permission has been
     * granted.
     */
    private void loadPermissionData(Object data) {
        WebSocketConstData.data(this);
    }

    public RequestQueue requestQueue;
    /**
     * Built and queued in fetchServerAddress; requestBody is read by its getBody override when
     * Volley sends it.
     */
    public JsonObjectRequest serverLookupRequest;
    public String requestBody;

    public int attempts = 0;
    /**
     * Set true as soon as fetchServerAddress starts.
     */
    public boolean requestStarted = false;
    public float rating = 5.0F;
    public boolean dialogShown = false;
    public boolean adShown = false;
    public String pushProvider = "FCM";
    /**
     * Assigned only in onConnected, and only when the socket reports itself connected; null until
     * then.
     */
    public Socket socket;

    /**
     * The listener is added before connect so that callbacks raised while connecting reach this
     * activity. Both Volley callbacks call this, so one lookup leads to one connect whether it
     * succeeds or fails.
     */
    public void BindService() {
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(StartNewActivity.this);
        SocketManager.getInstance().connect();
    }

    @Override
    public void call(Object... args) {
        // Events are JSON objects whose "en" string names the event and whose "data" object
        // carries the payload; only args[0] is read.
        JSONObject recdata = (JSONObject) args[0];
        Log.e("robinrr", "==" + recdata);
        try {

            // Event names that match no case are ignored; a missing "en" throws a JSONException
            // that the outer catch prints.
            switch (recdata.getString("en")) {

                case "video_call_Mini_App_register":
                    JSONObject registerData = recdata.getJSONObject("data");
                    // The socket id is saved on every register event, before the loginState check.
                    CommonClass.SocketId = registerData.getString("socketid");
                    // The profile is saved and config requested only while loginState is 0, which
                    // onConnected and the config handler both set. A missing key throws and skips
                    // the remaining setters, leaving the earlier ones written.
                    if (AppController.getInstance().loginState == 0) {
                        prefs.setUserId(registerData.getString("Id"));
                        prefs.setNickname(registerData.getString("nickname"));
                        prefs.setLoginType(registerData.getString("login_type"));
                        prefs.setPhoneNo(registerData.getString("phone_no"));
                        // Age is set to a fixed value rather than read from the payload.
                        prefs.setAge("23");
                        prefs.setProfilePic(registerData.getString("pp"));
                        // The reply to this request comes back as the video_call_Mini_App_config
                        // case below.
                        sendConfigRequest();
                    }
                    break;

                case "video_call_Mini_App_config":
                    JSONObject jsonObjectData = recdata.getJSONObject("data");
                    // Reset before parsing, so loginState is 0 even when the config payload is
                    // malformed.
                    AppController.getInstance().loginState = 0;
                    // Setters run in order and the first missing or mistyped key stops the rest:
                    // with no Ratedialog key, values up to waitingcall are saved, later ones keep
                    // their old values, configLoaded is not set and videoUrl is unchanged.
                    try {
                        JSONObject data = jsonObjectData.getJSONObject("config_data");
                        prefs.setS3WebUrl(data.getString("s3_web_url"));
                        prefs.setReceiverTopProfile(data.getInt("receiver_top_profile"));
                        prefs.setNativeShowCount(data.getInt("Native_show_cnt"));
                        prefs.setOneMinCoin(data.getInt("one_min_coin"));
                        prefs.setAppMode(data.getString("App_mode"));
                        prefs.setAdsDisplayClick(data.getString("Ads_display_click"));
                        prefs.setStartAppAds(data.getString("StartApp_ads"));
                        prefs.setAppVersion(data.getString("App_version"));
                        prefs.setWaitingCall(data.getInt("waitingcall"));
                        prefs.setRateDialog(data.getString("Ratedialog"));
                        prefs.setForceDownload(data.getString("force_download"));
                        prefs.setThemeVersion(data.getString("Theme_version"));
                        prefs.setShowAdviceButton(data.getString("show_advice_btn"));
                        prefs.setReceiverListTheme(data.getString("Receiver_List_theme"));
                        prefs.setReceiverCallOnGoCall(data.getString("Receiver_call_On_GoCall"));
                        prefs.setWebSocketUrl(data.getString("web_socket_url"));
                        prefs.setCertificateDownloadFlag(data.getString("certificate_download_flag"));
                        prefs.setCertificateDownloadPath(data.getString("certificate_download_path"));
                        prefs.setGoogleRtcServerUrl(data.getString("GoogleRTC_server_url"));
                        // Posted only after every setter above has succeeded.
                        RxScheduler.runOnUi(data3 -> loadConfigData(data3));
                        // Reaches 1 only when all preceding config keys were present and well
                        // typed.
                        CommonClass.configLoaded = 1;
                        videoUrl = data.getString("video_url");
                        // video_cnt arrives as a string: "12" gives 12, while a non-numeric value
                        // throws NumberFormatException, caught below, leaving videoCount unchanged
                        // although videoUrl was already updated.
                        String videoCountdata = data.getString("video_cnt");
                        videoCount = Integer.parseInt(videoCountdata);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConnected(Socket socket) {

        // Only a connected socket is kept; a failed one leaves the socket field and the session
        // unchanged.
        if (socket.connected()) {
            this.socket = socket;
            // Setting 0 here lets the next register event save the profile and request config.
            AppController.getInstance().loginState = 0;
            AppController.getInstance().refreshSession();

        }

    }
    /**
     * Values other than 0 and 1, including the initial -1, open nothing.
     */
    public void openScreen(int action) {
        if (action == 0) {
            // MainActivity opens only in app modes "0", "2" or "3"; in any other mode action 0
            // does nothing.
            if (prefs.getAppMode().equals("3") || prefs.getAppMode().equals("2") || prefs.getAppMode().equals("0")) {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (action == 1) {
            // Same registration check as the drawer's call entry: registered users go straight to
            // the room, others to registration first.
            if (prefs.isRegistered()) {
                startActivity(new Intent(this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                startActivity(new Intent(this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    /**
     * Below API 23 this does nothing at all. Otherwise it opens pendingAction only when every
     * permission in WebSocketConstData.PERMISSIONS is held and overlays are allowed; else it asks
     * with request code 100, matched in onRequestPermissionsResult. Granting does not open the
     * screen by itself: the result handler moves on to the overlay request, and the user taps the
     * entry again.
     */
    public void checkPermissionsAndLaunch() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (WebSocketConstData.hasPermissions(this, WebSocketConstData.PERMISSIONS) && Settings.canDrawOverlays(this)) {
                openScreen(pendingAction);
            } else {
                ActivityCompat.requestPermissions(this, WebSocketConstData.PERMISSIONS, 100);
            }
        }
    }
    /**
     * Reached from onBackPressed; the native banner loads into the dialog, and Cancel or Exit are
     * the only ways to close it.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.fulldialog);
        // The binding comes from DataBindingUtil.inflate with a null parent and attachToRoot false, so the dialog
        // owns the root view.
        SkipDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.skip_dialog, null, false);

        dialog.setContentView(binding.getRoot());
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        AllNativeAds.NativeBanner(this, binding.nativeBannerContainer);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here; Thankyou is simply started on top of it.
                dialog.dismiss();

                // The extra tells Thankyou to show an interstitial in onCreate.
                startActivity(new Intent(StartNewActivity.this, Thankyou.class)
                        .putExtra("my_boolean_key", true));
            }
        });

        // An exception thrown by show is swallowed, so a back press cannot fail here.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Sends {"en":"video_call_Mini_App_config","data":{package, Id, app_name}} over the socket,
     * using the user id just saved by the register handler; the answer arrives in call().
     */
    public void sendConfigRequest() {
        try {
            JSONObject data = new JSONObject();
            data.put("package", "com.example.videocall");
            data.put("Id", prefs.getUserId());
            data.put("app_name", getString(R.string.app_name));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("en", "video_call_Mini_App_config");
            jsonObject.put("data", data);
            SocketManager.getInstance().send(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Opens the system overlay setting for this package with request code 200, which
     * onActivityResult matches; when overlays are already allowed it only logs.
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
    /**
     * Builds a map marking both the EULA and the privacy policy conditions as accepted and passes
     * it to Calldorado.a.
     */
    public final void requestConsent() {

        HashMap<Calldorado.Condition, Boolean> hashMap = new HashMap<>();
        hashMap.put(Calldorado.Condition.EULA, true);
        hashMap.put(Calldorado.Condition.PRIVACY_POLICY, true);

        Calldorado.a(this,hashMap);

    }
    /**
     * Asks the lookup URL for the socket server with a JSON POST. Either outcome ends in
     * BindService, so the socket connects even when the lookup fails, using whatever server
     * address is already stored in prefs.
     */
    public final void fetchServerAddress(String url) {
        requestStarted = true;

        Uri.Builder builder;
        try {
            // The body is kept as a string because getBody below sends requestBody instead of a
            // JSON object handed to the constructor.
            final JSONObject jsonBody = new JSONObject();
            jsonBody.put("package", "com.example.videocall");
            requestBody = jsonBody.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder = Uri.parse(url).buildUpon();
        // The jsonRequest argument is null, so Volley builds no body from it; the getBody override
        // supplies one.
        serverLookupRequest = new JsonObjectRequest(Request.Method.POST, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.e("robin==",response.getString("URL") + ":" + response.getString("PORT"));
                            // The reply's URL and PORT are joined with a colon, so a URL value and
                            // port 3000 are stored as URL:3000.
                            prefs.setSocketServer(response.getString("URL") + ":" + response.getString("PORT"));
                            // Reached only when both keys were read; a reply lacking either throws
                            // before this line, and no connection is made.
                            BindService();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called first so the connection is attempted whatever kind of error follows.
                BindService();

                error.printStackTrace();
                NetworkResponse response = error.networkResponse;
                // For a server error carrying a body, the body is decoded with the charset from
                // its headers and parsed as JSON; failures are only printed.
                if (error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                        new JSONObject(res);
                        Log.e("", "");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                // Error types are not handled separately
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Matches the UTF-8 JSON text returned by getBody.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // A null requestBody sends no body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (Exception uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };
        // Each attempt waits up to 30 seconds; with Volley's default retry count of one and
        // multiplier of 1, the retry waits up to 60 seconds before the error callback fires.
        int socketTimeout = 30000; // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        serverLookupRequest.setRetryPolicy(policy);
        // The tag lets the queue cancel this request by tag through cancelAll.
        serverLookupRequest.setTag("MY_TAG");
        requestQueue.add(serverLookupRequest);
    }



    /**
     * Called from onCreate right after the lookup is queued: Calldorado.j runs, AftercallView is
     * set as the after-call custom view, then requestConsent passes the accepted conditions.
     */
    public void initAdsSdk() {
        Calldorado.j(this);
        Calldorado.setAftercallCustomView(AftercallView.class);
        requestConsent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code used by requestOverlayPermission.
        if (requestCode == 200) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Overlay permission is re-checked, the result is not used
                Settings.canDrawOverlays(StartNewActivity.this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; leaving goes through the
        // exit dialog.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener done in BindService for this instance; a recreated activity adds
        // its new instance in its own onCreate.
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startnew);
        // Both prefs and the queue must exist before fetchServerAddress, which reads the lookup
        // URL from prefs and adds to the queue.
        prefs = new ConfigStore(this);
        requestQueue = Volley.newRequestQueue(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerButton = findViewById(R.id.imgDrawer);
        adviceLayout = findViewById(R.id.linadvice);
        goAppLayout = findViewById(R.id.goapp);
        freeImage = findViewById(R.id.imgFree); // free
        adContainer = findViewById(R.id.nativeAdContainer);

        // Returns at once; the reply is delivered on the main thread only after onCreate has
        // finished.
        fetchServerAddress(prefs.getServerUrl());
        CommonClass.FirebaseLogEventInitOnly(this);
        initAdsSdk();




        // True when opened from Policyprivacy or through the ads helper; a missing extra or false
        // skips the interstitial.
        if (getIntent().hasExtra("my_boolean_key")) {
            boolean value = getIntent().getBooleanExtra("my_boolean_key", false);

            if (value == true) {
                IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
            }
        }

        try {
            // The socket connects only after the lookup reply, which cannot arrive before onCreate
            // ends, so this compares against a version saved during an earlier session. With a
            // version code of 12, a stored "13" shows the dialog and "12" does not; a non-numeric
            // stored value throws and is caught, skipping the dialog.
            if (prefs.getVersionCode() < Integer.parseInt(prefs.getAppVersion())) {
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads a native ad into the main screen's container, separate from the banner shown in
        // the exit dialog.
        AllNativeAds.NativeAds(StartNewActivity.this, adContainer);

        AllNativeAds.NativeBannerAdLoad(this);

        adviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored first because checkPermissionsAndLaunch reads it rather
                // than taking a parameter.
                pendingAction = 0;
                checkPermissionsAndLaunch();
            }
        });


        goAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the advice entry, with 1 selecting the room or registration screen.
                pendingAction = 1;
                checkPermissionsAndLaunch();
            }
        });
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the left drawer: open closes it, closed opens it.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });


        // Every drawer entry below closes the drawer before acting, so the drawer is not left open
        // behind the next screen.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                CommonClass.Ratingapp( StartNewActivity.this);
            }
        });
        // Entries built on SingleClickListener put their work in performClick rather than onClick.
        findViewById(R.id.llfreegift).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                drawerLayout.closeDrawers();

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appsite.example/teamsofuse.html"));
                startActivity(intent);
            }
        });
        findViewById(R.id.llhelp).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(StartNewActivity.this, HowtoUsed.class));
            }
        });
        findViewById(R.id.llinsta).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp"));
                startActivity(intent);
            }
        });
        findViewById(R.id.llfacbk).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/"));
                startActivity(intent);
            }
        });
        findViewById(R.id.imgprm).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(StartNewActivity.this, BecomePremimum.class));
            }
        });
        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                sendShareIntent();
            }
        });
        findViewById(R.id.llreport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(StartNewActivity.this, ComplainActivity.class));
            }
        });
        findViewById(R.id.llsugge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(StartNewActivity.this, SuggestionActivity.class));
            }
        });
        findViewById(R.id.llsetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(StartNewActivity.this, SettingActivity.class));
            }
        });
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appsite.example/privacypolicy.html"));
                startActivity(intent);
            }
        });
        findViewById(R.id.llcallvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Same branch as openScreen(1), but reached without the permission and overlay
                // check.
                if (prefs.isRegistered()) {
                    startActivity(new Intent(StartNewActivity.this, RoomActivityOne.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    startActivity(new Intent(StartNewActivity.this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            }
        });
        findViewById(R.id.lladvicecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Same as the advice layout: sets action 0, then goes through the permission
                // check.
                pendingAction = 0;
                checkPermissionsAndLaunch();
            }
        });
        findViewById(R.id.llfakecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Started without the clear-top and new-task flags, so it stacks above this
                // screen.
                startActivity(new Intent(StartNewActivity.this, ActivityMain2.class));
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for any other request code and for an empty result array.
        boolean granted = false;

        if (requestCode == 100) {
            // All results must be granted: [GRANTED, DENIED] sets true, then false at the second
            // entry and stops.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                    break;
                }
            }
        }

        if (granted) {
            // Posted only when every permission was granted; a partial grant does nothing further.
            RxScheduler.runOnUi(data -> loadPermissionData(data));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runtime permissions come first, then the overlay setting, so the overlay screen
                // follows the permission dialog.
                requestOverlayPermission();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the shared reference follows whichever instance is in front.
        AppController.getInstance().currentActivity = this;
        // Resets a shared flag each time this screen returns to the front.
        CommonClass.Strfakeopen = "faslee";

    }


    /**
     * Shares a plain-text message with the app name as subject and a store link built from
     * getPackageName, through a chooser; exceptions are printed and the tap does nothing.
     */
    public final void sendShareIntent() {


        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreate when the stored app version is above the installed version code;
     * force_download decides which of the two dialogs is built.
     */
    public void showUpdateDialog() {
        // Compared without regard to case, so "TRUE" also forces the update.
        if (prefs.getForceDownload().equalsIgnoreCase("true")) {
            new VersionDialog.Builder(StartNewActivity.this)
                    .setTitle("Version Update")
                    .setMessage("Latest version are now available...\nPlease Update Now. ")
                    .setPositiveButtonColor("#FF4081")
                    .setPositiveButtonText("Update Now")
                    .setNegativeButtonColor("#FFA9A7A8")
                    .setGifResource(R.drawable.dialog_gif6)
                    .setCancelable(false)
                    .setPositiveListener(new VersionDialog.ButtonListener() {
                        @Override
                        public void onClick() {
                            // With no app able to open the market link, the exception is swallowed
                            // and the tap does nothing.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.videocall"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    })
                    .setNegativeListener(new VersionDialog.ButtonListener() {
                        @Override
                        public void onClick() {
                            // Closes every activity in this task, so declining a forced update
                            // leaves the app.
                            finishAffinity();
                        }
                    })
                    .build();
        } else {
            // Optional update: the dialog can be cancelled, and its Cancel button runs an empty
            // listener.
            new VersionDialog.Builder(StartNewActivity.this)
                    .setTitle("Version Update")
                    .setMessage("Latest version are now available...\nPlease Update Now. ")
                    .setPositiveButtonColor("#FF4081")
                    .setPositiveButtonText("Update Now")
                    .setNegativeButtonText("Cancel")
                    .setNegativeButtonColor("#FFA9A7A8")
                    .setGifResource(R.drawable.dialog_gif6)
                    .setCancelable(true)
                    .setPositiveListener(new VersionDialog.ButtonListener() {
                        @Override
                        public void onClick() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.videocall"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    })
                    .setNegativeListener(new VersionDialog.ButtonListener() {
                        @Override
                        public void onClick() {
                        }
                    })
                    .build();
        }
    }
}
