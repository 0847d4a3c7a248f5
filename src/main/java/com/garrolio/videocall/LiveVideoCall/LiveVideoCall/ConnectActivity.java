/*
 * Drives the make-call screen. It connects a socket through SocketManager and registers the
 * device. The register reply saves the profile and requests config. Once config is loaded, the
 * call buttons send find-user requests, and each reply either opens One2OneActivity or shows a
 * six-second waiting dialog. Every socket reply enters call(Object...), which dispatches on the
 * event name and posts UI work through RxScheduler.runOnUi. State is shared through static
 * CommonClass fields (SocketId, configLoaded, strangerNotFound, videocounter, showcalldata) and
 * through AppController's loginState and socketService, so the order register, then config, then
 * find-user is what makes the call button work.
 */
package com.garrolio.videocall.LiveVideoCall.LiveVideoCall;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.WebSocket.WebSocketConfig;
import com.garrolio.videocall.WebSocket.WebSocketConstData;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.one2one.One2OneActivity;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.nhancv.webrtcpeer.rtc_comm.ws.SocketService;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import org.json.JSONObject;

import unnamed.ActivityMakecallNewBinding;
import unnamed.BaseActivity;
import unnamed.ConfigStore;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AlertDialog;
import unnamed.NetworkChecker;
import io.socket.client.Socket;
import unnamed.SocketListener;
import unnamed.SocketManager;
import unnamed.VersionDialog;

/**
 * Serves as both the SocketManager listener (onConnected and reply events in call) and the
 * WebSocketConfig connect listener. It is bound on every onResume and removed in onDestroy.
 */
public class ConnectActivity extends BaseActivity implements SocketListener, WebSocketConfig.WebSocketConnectListener {
    public ConfigStore prefs;
    public NetworkChecker networkChecker;
    public ActivityMakecallNewBinding binding;
    public ProgressDialog progressDialog;
    /**
     * retryCount is set back to 0 on every onResume.
     */
    public int retryCount = 0, waitSeconds = 0, tickCount = 0;
    /**
     * Fills a fresh DisplayMetrics from the default display of the window service. Both dialogs
     * use it to set their width to 95% of the screen, e.g. a 1080 px wide screen gives (int)(1080
     * * 0.95) = 1026 px.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displaymetrics);
        return displaymetrics;
    }
    /**
     * The listener is added before connect, so a connection event raised by this connect already
     * finds this activity registered. Runs on every onResume.
     */
    public void BindService() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    @Override
    public void WebSocketConnected(SocketService socketService) {
        Log.e("sasasas", "==" + socketService);
        AppController.getInstance().socketService = socketService;
    }
    @Override
    public void onBackPressed() {
        // Cancelling here stops the waiting dialog's onFinish from later dismissing the dialog and
        // hiding the overlay.
        if (dialogShowing) {
            countDownTimer.cancel();
        }
        // Back is ignored while the search overlay is visible
        if (binding.searchingLayout.getVisibility() == View.VISIBLE) {
            Log.e("sassa", "showwww");

        } else {
            // The player is released only while it is playing; any state exception is logged and
            // back handling still goes on.
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With videocounter at 0, onResume skips its branch that needs videocounter == 1.
            CommonClass.videocounter = 0;
            binding.callLayout.setVisibility(View.VISIBLE);
            // The interstitial is requested before super.onBackPressed finishes the screen.
            IntertitialAdsEvent.ShowInterstitialAdsOnBack(this);
            super.onBackPressed();
        }

    }


    /**
     * arg is ignored. Restores the button label and image; call() posts this on every received
     * event, before the event name is even read.
     */
    private void resetCallButton(Object arg) {
        binding.makeCallText.setText("Make Call");
        binding.makeCallImage.setImageResource(R.drawable.camnewww);
    }
    @Override
    public void call(Object... args) {
        // args[0] must be a JSONObject. A different type or an empty args array throws here,
        // outside the try, so the exception leaves this method.
        final JSONObject receivedData = (JSONObject) args[0];
        Log.e("TestGoaap", "==" + receivedData);
        RxScheduler.runOnUi(arg -> resetCallButton(arg));
        try {
            // A missing "en" key throws JSONException, which the outer catch logs. An unrecognised
            // event name matches no branch, so only the button reset happens.
            String eventName = receivedData.getString("en");

            if (eventName.equals("video_call_mini_app_video_find_user")) {
                if (AppController.getInstance().socketService != null && AppController.getInstance().socketService.isConnected()) {
                    CommonClass.videocounter = 0;
                    JSONObject dataObject = receivedData.getJSONObject("data");
                    // Acts only on replies whose socketid equals the one saved from the register
                    // reply, so a reply carrying another socket id is dropped.
                    if (CommonClass.SocketId.equals(dataObject.getString("socketid"))) {
                        // The lambda captures dataObject and runs handleFindUserResult later on
                        // the UI thread via RxScheduler.
                        RxScheduler.runOnUi(arg -> handleFindUserResult(dataObject, arg));
                    }
                }
            } else if (eventName.equals("video_call_Mini_App_register")) {
                JSONObject dataObject = receivedData.getJSONObject("data");
                // The socket id is stored before the loginState check, so later find-user replies
                // can be matched even when the profile is not saved again.
                CommonClass.SocketId = dataObject.getString("socketid");
                // loginState is 0 only after onConnected or a config reply, so the profile is
                // saved and config requested only while that state holds.
                if (AppController.getInstance().loginState == 0) {
                    prefs.setUserId(dataObject.getString("Id"));
                    prefs.setNickname(dataObject.getString("nickname"));
                    prefs.setLoginType(dataObject.getString("login_type"));
                    prefs.setPhoneNo(dataObject.getString("phone_no"));
                    // Age is always stored as "23"; the reply is not read for it.
                    prefs.setAge("23");
                    prefs.setProfilePic(dataObject.getString("pp"));
                    // The config request reads prefs.getUserId(), so it has to come after
                    // setUserId above.
                    sendConfigRequest();
                }
            } else if (eventName.equals("video_call_Mini_App_config")) {
                final JSONObject dataObject = receivedData.getJSONObject("data");
                // Resetting loginState to 0 means a register reply that arrives later will again
                // save the profile and send another config request.
                AppController.getInstance().loginState = 0;
                try {
                    // getString and getInt throw when a key is missing, so one absent key skips
                    // every setter after it, the socket data reload, the configLoaded flag and the
                    // progress dismissal.
                    JSONObject configData = dataObject.getJSONObject("config_data");
                    prefs.setS3WebUrl(configData.getString("s3_web_url"));


                    prefs.setReceiverTopProfile(configData.getInt("receiver_top_profile"));
                    prefs.setNativeShowCount(configData.getInt("Native_show_cnt"));
                    prefs.setOneMinCoin(configData.getInt("one_min_coin"));
                    prefs.setAppMode(configData.getString("App_mode"));
                    prefs.setAdsDisplayClick(configData.getString("Ads_display_click"));
                    prefs.setStartAppAds(configData.getString("StartApp_ads"));
                    prefs.setAppVersion(configData.getString("App_version"));

                    prefs.setWaitingCall(configData.getInt("waitingcall"));
                    prefs.setRateDialog(configData.getString("Ratedialog"));
                    prefs.setForceDownload(configData.getString("force_download"));

                    prefs.setThemeVersion(configData.getString("Theme_version"));
                    prefs.setShowAdviceButton(configData.getString("show_advice_btn"));
                    prefs.setReceiverListTheme(configData.getString("Receiver_List_theme"));
                    prefs.setReceiverCallOnGoCall(configData.getString("Receiver_call_On_GoCall"));
                    prefs.setWebSocketUrl(configData.getString("web_socket_url"));
                    prefs.setCertificateDownloadFlag(configData.getString("certificate_download_flag"));
                    prefs.setCertificateDownloadPath(configData.getString("certificate_download_path"));


                    prefs.setGoogleRtcServerUrl(configData.getString("GoogleRTC_server_url"));
                    // WebSocketConstData is reloaded after the new values, such as the web socket
                    // URL, have been stored.
                    RxScheduler.runOnUi(arg -> loadWebSocketData(arg));
                    // Setting configLoaded to 1 switches onClickEvent from showing the stranger
                    // dialog to placing a call.
                    CommonClass.configLoaded = 1;
                    // This is the dialog opened in onConnected. It is dismissed after configLoaded
                    // is set, so a failure here does not undo the flag.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            Log.e("sasasas", "=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Picks the action from call_status. "0" opens One2OneActivity with an empty "to". "1" passes
     * the reply's "to", e.g. {"call_status":"1","to":"42"} gives to = "42". Any other value shows
     * the waiting dialog. A missing key throws, the exception is logged, and nothing opens.
     */
    private void handleFindUserResult(JSONObject dataObject, Object arg) {
        try {
            Log.e("TestGoaap", "iffff");
            // Stores the reply's socketid; call() only posts here after checking it matches the
            // stored one.
            CommonClass.SocketId = dataObject.getString("socketid");
            String callStatus = dataObject.getString("call_status");
            if (callStatus.equalsIgnoreCase("0")) {
                String fromId = prefs.getUserId();
                Intent callIntent = new Intent(ConnectActivity.this, One2OneActivity.class);
                callIntent.putExtra("from", fromId);
                callIntent.putExtra("to", "");
                startActivity(callIntent);
            } else if (callStatus.equalsIgnoreCase("1")) {
                String fromId = prefs.getUserId();
                String toId = dataObject.getString("to");
                Intent callIntent = new Intent(ConnectActivity.this, One2OneActivity.class);
                callIntent.putExtra("from", fromId);
                callIntent.putExtra("to", toId);
                startActivity(callIntent);
            } else {
                Log.e("TestGoaap", "GoApp");
                showWaitingDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * arg is ignored; re-runs WebSocketConstData.data, which onCreate also calls with the values
     * stored at startup.
     */
    private void loadWebSocketData(Object arg) {
        WebSocketConstData.data(this);
    }


    @Override
    public void onConnected(Socket event) {
        // Opens the loginState gate that the register reply checks before saving the profile.
        AppController.getInstance().loginState = 0;
        // The progress dialog and the register request only happen when showcalldata is 0;
        // otherwise a new connection sends nothing from here.
        if (CommonClass.showcalldata == 0) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            sendRegisterRequest();

        }
    }

    /**
     * Sends {"en":"video_call_Mini_App_config","data":{package, Id, app_name}}. The reply is
     * handled by the config branch of call(). JSON errors are only logged.
     */
    public void sendConfigRequest() {
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("package", "com.garrolio.videocall");
            dataObject.put("Id", prefs.getUserId());
            dataObject.put("app_name", getString(R.string.app_name));
            JSONObject jsonData = new JSONObject();
            jsonData.put("en", "video_call_Mini_App_config");
            jsonData.put("data", dataObject);
            SocketManager.getInstance().send(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendRegisterRequest() {
        try {
            // ANDROID_ID from Settings.Secure is sent as DeviceId to identify the device to the
            // server.
            String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject dataObject = new JSONObject();
            dataObject.put("DeviceId", androidId);
            dataObject.put("app_name", getString(R.string.app_name));
            dataObject.put("package", "com.garrolio.videocall");
            // The version code is turned into a string by concatenating it with an empty string.
            dataObject.put("version", prefs.getVersionCode() + "");
            dataObject.put("d_type", "Android");
            dataObject.put("kurento", "google1");
            dataObject.put("user_name", prefs.getNickname());
            dataObject.put("pp", prefs.getProfilePic());
            dataObject.put("login_type", "NoLogin");
            dataObject.put("Email", "");
            JSONObject jsonData = new JSONObject();
            jsonData.put("en", "video_call_Mini_App_register");
            jsonData.put("data", dataObject);
            // The reply, event video_call_Mini_App_register, is handled in call(). It stores the
            // socket id and, while loginState is 0, the profile.
            SocketManager.getInstance().send(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends {"en":"video_call_mini_app_video_find_user","data":{from, package}} using the stored
     * user id. The reply is matched in call() and acted on in handleFindUserResult.
     */
    public void sendFindUserRequest() {
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("from", prefs.getUserId());
            dataObject.put("package", "com.garrolio.videocall");
            JSONObject jsonData = new JSONObject();
            jsonData.put("en", "video_call_mini_app_video_find_user");
            jsonData.put("data", dataObject);
            SocketManager.getInstance().send(jsonData);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                showNoInternetDialog();
                Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                e1.printStackTrace();
            }

        }
    }

    /**
     * Called from onDestroy, so replies stop reaching an activity that is gone.
     */
    public void unregisterSocket() {
        SocketManager.getInstance().removeListener(this);

    }


    /**
     * Both dialog methods share these fields. Each show replaces dialog and countDownTimer, so
     * cancel and dismiss always act on the latest one.
     */
    public Dialog dialog;
    public CountDownTimer countDownTimer;
    public Animation ringExpandAnim, ringShrinkAnim;
    public MediaPlayer mediaPlayer;


    /**
     * Shown when a call is tapped before config has loaded. Both the tap on rell and the timer's
     * finish set strangerNotFound to 1, dismiss the dialog and hide the search overlay.
     */
    public void showStrangerDialog() {
        dialog = new Dialog(this, R.style.fulldialograte);
        dialog.setContentView(R.layout.stranger_dialog);
        dialog.getWindow().getAttributes().width = (int) (getDisplayMetrics(this).widthPixels * 0.95);
        AllNativeAds.NativeBanner(this, (FrameLayout) dialog.findViewById(R.id.nativeAdContainer));
        dialog.findViewById(R.id.rell).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                countDownTimer.cancel();

                // Setting strangerNotFound to 1 makes onResume show the call layout when videocounter is
                // 1.
                CommonClass.strangerNotFound = 1;
                dialog.dismiss();
                binding.searchingLayout.setVisibility(View.GONE);


            }
        });
        final TextView secondsText = dialog.findViewById(R.id.txtsecc);
        // Six seconds with one-second ticks. Each tick shows the remaining time in whole seconds
        // by integer division, e.g. 4500 ms shows "4".
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onFinish() {

                Log.e("ssss", "==");
                CommonClass.strangerNotFound = 1;
                dialog.dismiss();
                binding.searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("ssss", "==111");
                secondsText.setText(millisUntilFinished / 1000 + "");
            }
        };

        countDownTimer.start();
        dialog.show();
    }

    /**
     * The view argument is ignored; both call buttons route here.
     */
    public void onClickEvent(View view) {
        // configLoaded is set to 1 only after a config reply is parsed.
        if (CommonClass.configLoaded == 1) {
            // strangerNotFound goes back to 0 before the call, so unless a dialog later sets it to
            // 1, onResume hides both layouts while videocounter is 1.
            CommonClass.strangerNotFound = 0;
            makeCall();
        } else {
            showStrangerDialog();
        }
    }

    /**
     * MakeCallClickEventInitOnly runs before the network check, whether or not the device is
     * online. When offline, a toast and the no-internet dialog are shown and no find-user request
     * is sent.
     */
    public final void makeCall() {
        CommonClass.MakeCallClickEventInitOnly(ConnectActivity.this, prefs.getUserId());
        if (!networkChecker.isConnected()) {
            Toast.makeText(ConnectActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            showNoInternetDialog();
        } else {

            sendFindUserRequest();
        }
    }

    /**
     * Set to true by the waiting dialog's ticks and to false on its finish; onBackPressed reads it
     * to decide whether to cancel the timer.
     */
    public boolean dialogShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs and networkChecker must exist before call(), onResume and makeCall read them.
        prefs = new ConfigStore(this);
        networkChecker = new NetworkChecker(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_makecall_new);
        // When showcalldata is 0, the stored app version is compared with the current one;
        // otherwise an interstitial is requested instead.
        if (CommonClass.showcalldata == 0) {
            try {
                // The stored version is parsed as an int, e.g. version code 5 with a stored "7"
                // shows the update dialog. A non-numeric value throws NumberFormatException, which
                // is caught, and no dialog is shown.
                if (prefs.getVersionCode() < Integer.parseInt(prefs.getAppVersion())) {
                    showVersionUpdateDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            IntertitialAdsEvent.ShowInterstitialAdsOnCreate(this);
        }
        // Loads WebSocketConstData from the values already stored; the config reply loads it again
        // later.
        WebSocketConstData.data(this);
        binding.callLayout.setVisibility(View.VISIBLE);
        AllNativeAds.NativeAds(ConnectActivity.this, binding.adContainer);
        binding.clickToCallText.setText("Click To Make Call");
        // Every button except back uses SingleClickListener, whose performClick receives the taps.
        binding.premiumButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity(new Intent(ConnectActivity.this, BecomePremimum.class));
            }
        });
        binding.makeCallText.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent(v);
            }
        });
        binding.makeCallImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onClickEvent(v);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.animationView.playAnimation();
        ringExpandAnim = AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        ringShrinkAnim = AnimationUtils.loadAnimation(this, R.anim.ring_shrink);
    }

    /**
     * Uses the same layout and six-second countdown as showStrangerDialog. It differs in keeping
     * dialogShowing up to date for onBackPressed, and it is shown when find-user returns a status
     * other than "0" or "1".
     */
    public void showWaitingDialog() {
        dialog = new Dialog(this, R.style.fulldialograte);
        dialog.setContentView(R.layout.stranger_dialog);
        dialog.getWindow().getAttributes().width = (int) (getDisplayMetrics(this).widthPixels * 0.95);
        AllNativeAds.NativeBanner(this, (FrameLayout) dialog.findViewById(R.id.nativeAdContainer));

        dialog.findViewById(R.id.rell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                CommonClass.strangerNotFound = 1;
                binding.searchingLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        final TextView secondsText = dialog.findViewById(R.id.txtsecc);
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onFinish() {
                dialogShowing = false;
                CommonClass.strangerNotFound = 1;
                binding.searchingLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                Log.e("ssss", "==" + millisUntilFinished / 1000);
                // dialogShowing becomes true only once the first tick has been delivered.
                dialogShowing = true;
                secondsText.setText(millisUntilFinished / 1000 + "");
            }
        };

        countDownTimer.start();
        dialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSocket();
        // A dialog countdown still running would go on ticking and dismiss its dialog after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Connects the web socket and rebinds the socket listener on every resume, so returning
        // from a call reconnects both.
        WebSocketConfig.getInstance().SocketConnect(this);
        BindService();
        retryCount = 0;
        // Points AppController at this screen and marks the app as in the foreground.
        AppController.getInstance().currentActivity = this;
        AppController.getInstance().isInBackground = false;
        try {
            // App mode "0" skips the layout changes. An exception here, for example from a null
            // app mode, is logged and the resume goes on.
            if (!prefs.getAppMode().equalsIgnoreCase("0")) {
                if (CommonClass.videocounter == 1) {
                    if (CommonClass.strangerNotFound == 1) {
                        binding.callLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.searchingLayout.setVisibility(View.GONE);
                        binding.callLayout.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The search overlay is hidden after the branch in every case, so the branch only changes
        // callLayout in effect.
        binding.searchingLayout.setVisibility(View.GONE);

        // super.onResume is called last, after the socket and layout work.
        super.onResume();
    }


    /**
     * Builds and shows an AlertDialog with no title, message or buttons set.
     */
    public void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .create()
                .show();
    }


    /**
     * Offers the store page for this package. A forced update has no cancel text, cannot be
     * cancelled, and its negative action calls finishAffinity. The optional update is cancelable
     * and its negative listener has no body.
     */
    public void showVersionUpdateDialog() {
        // A forced update offers no cancel button and closes the app on dismissal
        if (prefs.getForceDownload().equalsIgnoreCase("true")) {
            new VersionDialog.Builder(ConnectActivity.this)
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
                            try {
                                // The market scheme needs a store app to handle it; without one,
                                // ActivityNotFoundException is caught and ignored, and the dialog
                                // stays as it was.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garrolio.videocall"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    })
                    .setNegativeListener(new VersionDialog.ButtonListener() {
                        @Override
                        public void onClick() {
                            finishAffinity();
                        }
                    })
                    .build();
        } else {
            new VersionDialog.Builder(ConnectActivity.this)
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
                                // Same store link as the forced branch, with the same handling
                                // when no store app can open it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garrolio.videocall"));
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
