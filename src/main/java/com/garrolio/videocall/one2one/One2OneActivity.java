/*
 * Runs a one-to-one WebRTC video call screen whose call logic lives in a Mosby presenter that
 * calls back through the One2OneView methods. onCreate wires the buttons, starts a countdown that
 * disconnects if no call connects in time, and asks for camera and microphone access. onPostCreate
 * then connects the socket and runs init(), which sets up the two renderers and asks the presenter
 * to connect. The callbacks socketConnect, registerStatus or incomingCalling lead to
 * transactionToCalling and startCall, and startCallIng switches to the connected layout. Shared
 * state includes the mic flag vol, isGranted, Chktimer, isSwappedFeeds and the static
 * CommonClass.TimeCounter text.
 */
package com.garrolio.videocall.one2one;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.WebSocket.WebSocketConstData;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;
import com.nhancv.webrtcpeer.rtc_plugins.ProxyRenderer;
import com.sdk.ads.ads.AllNativeAds;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

import unnamed.ActivityOne2oneBinding;
import unnamed.ConfigStore;
import unnamed.SocketManager;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;

public class One2OneActivity extends MvpActivity<One2OneView, One2OnePresenter> implements One2OneView {

    private static final String TAG = One2OneActivity.class.getSimpleName();
    /**
     * Set true in onCreate when the permissions are already held, or in onRequestPermissionsResult
     * on a grant; on Android M and later startCall proceeds only while this is true.
     */
    private boolean isGranted;
    /**
     * Both proxies are the fixed callbacks handed out by getLocalProxyRenderer and
     * getRemoteProxyRenderer; setSwappedFeeds only changes which view each one draws into.
     */
    private ProxyRenderer localProxyRenderer;
    private ProxyRenderer remoteProxyRenderer;
    /**
     * Created in init and shared by both renderer views; released in onDestroy.
     */
    private EglBase rootEglBase;
    /**
     * True means the local feed is on primaryRenderer and the remote feed on secondaryRenderer.
     */
    private boolean isSwappedFeeds;

    public ConfigStore appPrefs;

    public BottomSheetDialog reportDialog;
    public RadioGroup radioGroup;
    public View reportView;
    /**
     * Wait timer of CallwaitTimer milliseconds; it is cancelled by startCallIng, onBackPressed and
     * onDestroy, and otherwise disconnects when it runs out.
     */
    public CountDownTimer timerVideo;
    public int CallwaitTimer;
    /**
     * Set true on every tick and false at finish; onBackPressed cancels the timer only while it is
     * true.
     */
    public boolean Chktimer = false;
    public ActivityOne2oneBinding binding;
    public AudioManager audioManager;
    /**
     * 1 means the microphone is live and 0 means muted; btMicClick flips it and disconnect reads
     * it to undo the mute.
     */
    public int vol = 1;
    public int AudioVol = 1;

    /**
     * Filled by ChronometerStop: seconds holds only the 0 to 59 seconds part, TotalSec the whole
     * call length in seconds.
     */
    public int seconds = 0;
    public int TotalSec = 0;
    /**
     * Requested with request code 1; onRequestPermissionsResult looks only at the first result,
     * which belongs to CAMERA.
     */
    private String PERMISSIONS[] = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};


    private boolean captureToTexture() {
        return presenter.getDefaultConfig().isCaptureToTexture();
    }

    /**
     * Makes two passes over the device names, front-facing cameras first and then the rest,
     * returning the first capturer that is created. For devices [back0, front1], the first pass
     * returns front1.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer cameraVideoCapturer = enumerator.createCapturer(deviceName, null);

                if (cameraVideoCapturer != null) {
                    return cameraVideoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer cameraVideoCapturer = enumerator.createCapturer(deviceName, null);

                if (cameraVideoCapturer != null) {
                    return cameraVideoCapturer;
                }
            }
        }

        // Reached when there are no cameras or none could be opened; createVideoCapturer hands
        // this null on.
        return null;
    }

    /**
     * Built once from onCreate and shown by reportButton; the same dialog and radio group are
     * reused on each show.
     */
    private  void buildReportDialog(){

        reportDialog = new BottomSheetDialog(One2OneActivity.this, R.style.TransparentDialog);
        reportView = getLayoutInflater().inflate(R.layout.bottom_vidclflgin, null);
        reportDialog.setContentView(reportView);
        radioGroup = reportView.findViewById(R.id.radioGroup);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = reportView.findViewById(checkedId);
            }
        });
        TextView btnok = reportView.findViewById(R.id.txtok);
        TextView btncn = reportView.findViewById(R.id.txtcn);
        EditText editText = reportView.findViewById(R.id.editText);



        btncn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                reportDialog.dismiss();
            }
        });

        btnok.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Get selected radio button id from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // getCheckedRadioButtonId returns -1 when no button is checked, so the user gets a
                // prompt and the dialog stays open.
                if (selectedId == -1){
                    Toast.makeText(One2OneActivity.this, "Please Select Report", Toast.LENGTH_SHORT).show();
                }else {
                    // Clearing the choice makes the reused dialog open with nothing selected the
                    // next time.
                    radioGroup.clearCheck();

                    // Find the radiobutton by returned id
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    reportDialog.dismiss();
                    Toast.makeText(One2OneActivity.this, "User is Flagged! Our Team will Take Appropriate Action!", Toast.LENGTH_SHORT).show();
                    reportDialog.dismiss();

                }
            }
        });
    }

    /**
     * Camera2 is used only when the device supports it and the presenter's config asks for it;
     * otherwise createVideoCapturer falls back to Camera1.
     */
    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(this) && presenter.getDefaultConfig().isUseCamera2();
    }

    /**
     * Called from onPostCreate before init(), so the socket singleton is set up and connecting
     * before the presenter's connectServer runs.
     */
    public void BindService() {
        SocketManager.getInstance().init();
        SocketManager.getInstance().connect();
    }

    /**
     * Resetting the base to now makes the count start at zero. Each tick splits the elapsed
     * milliseconds into hours, minutes and seconds for CommonClass.TimeCounter. For example,
     * 3,725,000 ms gives h=1, m=125,000/60,000=2 and s=5,000/1,000=5, shown as "01 : 02 : 05".
     */
    public void ChronometerSet()
    {
        binding.chronometer.setBase(SystemClock.elapsedRealtime());
        binding.chronometer.start();

        Log.e("Timer","start");

        Random rand = new Random();
        int livenum = rand.nextInt(21);

        binding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // elapsedRealtime keeps counting through sleep and is not moved by changes to the
                // wall clock, so the duration stays correct.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                CommonClass.TimeCounter = String.format(Locale.getDefault(),
                        "%02d : %02d : %02d", h, m, s);
            }
        });
    }

    /**
     * Uses the same split as the tick listener and also stores the total. For 3,725,000 ms,
     * seconds is 5 and TotalSec is 3600 + 120 + 5 = 3725.
     */
    public void ChronometerStop()
    {
        binding.chronometer.stop();
        long time = SystemClock.elapsedRealtime() - binding.chronometer.getBase();
        Log.e("Timer"," "+time);
        int h = (int) (time / 3600000);
        int m = (int) (time - h * 3600000) / 60000;
         seconds = (int) (time - h * 3600000 - m * 60000) / 1000;

        CommonClass.TimeCounter = String.format(Locale.getDefault(),
                "%02d : %02d : %02d", h, m, seconds);

        TotalSec = h*60*60 + m*60 + seconds;
    }

    /**
     * Sends {"en":"video_call_mini_app_stopfind","data":{"from":userId,"package":...}} over the
     * socket. Any exception is printed and swallowed, so disconnect still reaches finish().
     */
    public void StopFindUser() {
        try{
            JSONObject data = new JSONObject();
            data.put("from", AppController.getInstance().userData.getUserId());
            data.put("package", "com.garrolio.videocall");

            JSONObject json = new JSONObject();
            json.put("en", "video_call_mini_app_stopfind");
            json.put("data", data);
            SocketManager.getInstance().send(json);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Toggles three things together: the button icon, the system-wide microphone mute and the peer
     * connection's audio track. The steps run inside one try, so an exception part way through
     * leaves the earlier steps applied.
     */
    public void btMicClick()
    {
        try {
            if (vol == 0) {
                vol = 1;
                binding.micButton.setImageResource(R.drawable.livemutebuttonbgnew);
                audioManager.setMicrophoneMute(false);
                presenter.peerConnectionClient.setAudioEnabled(true);
            } else {
                vol = 0;
                binding.micButton.setImageResource(R.drawable.live_ic_mike_off);
                audioManager.setMicrophoneMute(true);
                presenter.peerConnectionClient.setAudioEnabled(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * With Camera2 selected but capture-to-texture off, this returns null without opening any
     * camera. The Camera1 path passes the texture flag to its enumerator.
     */
    @Override
    public VideoCapturer createVideoCapturer() {
        final VideoCapturer videoCapturer;
        if (useCamera2()) {
            if (!captureToTexture()) {
                return null;
            }

            videoCapturer = createCameraCapturer(new Camera2Enumerator(this));
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }
        if (videoCapturer == null) {
            return null;
        }
        return videoCapturer;
    }

    @Override
    public void disconnect() {
        // Detaches the local feed from its view before the views are released below.
        localProxyRenderer.setTarget(null);
        if (binding.primaryRenderer != null) {
            binding.primaryRenderer.release();
        }
        if (binding.secondaryRenderer != null) {
            binding.secondaryRenderer.release();
        }
        // The system-wide microphone mute set by btMicClick is cleared for the other apps.
        if (vol == 0) {
            audioManager.setMicrophoneMute(false);
        }

        // The final duration and TimeCounter text are computed before the stop-find message and
        // finish().
        ChronometerStop();
        StopFindUser();
        finish();
    }

    @Override
    public EglBase.Context getEglBaseContext() {
        return rootEglBase.getEglBaseContext();
    }

    /**
     * super is not called, so Back alone never closes the screen; the close goes through
     * presenter.disconnect.
     */
    @Override
    public void onBackPressed() {

        if (Chktimer){
            timerVideo.cancel();
        }
        presenter.disconnect();
    }

    @Override
    public VideoRenderer.Callbacks getLocalProxyRenderer() {
        return localProxyRenderer;
    }

    @Override
    public VideoRenderer.Callbacks getRemoteProxyRenderer() {
        return remoteProxyRenderer;
    }

    @Override
    public void incomingCalling(String to) {
        Log.e("OnetoOne","=Incomming");
        // The argument order here is the opposite of registerStatus: the presenter's "to" comes
        // first, the intent's "from" second, and isBeingCalled is false.
        transactionToCalling(to, getIntent().getStringExtra("from"), false);
    }

    /**
     * Both renderers must be initialised with the shared EGL context before setSwappedFeeds
     * attaches the proxies to them. connectServer runs last, once the proxies exist for the
     * presenter to fetch.
     */
    public void init() {
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        localProxyRenderer = new ProxyRenderer();
        remoteProxyRenderer = new ProxyRenderer();
        rootEglBase = EglBase.create();
        binding.primaryRenderer.init(rootEglBase.getEglBaseContext(), null);
        binding.primaryRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        binding.primaryRenderer.setEnableHardwareScaler(true);
        binding.primaryRenderer.setMirror(true);

        binding.secondaryRenderer.init(rootEglBase.getEglBaseContext(), null);
        binding.secondaryRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        binding.secondaryRenderer.setEnableHardwareScaler(true);
        binding.secondaryRenderer.setMirror(true);
        // Keeps the small secondary view drawn above the full-screen primary one.
        binding.secondaryRenderer.setZOrderMediaOverlay(true);

        // Tapping the small view swaps the two feeds between the views.
        binding.secondaryRenderer.setOnClickListener(view -> setSwappedFeeds(!isSwappedFeeds));

        // The initial layout puts the local camera on the primary view and the remote feed on the
        // secondary view.
        setSwappedFeeds(true);
        presenter.connectServer();
    }

    @Override
    public void logAndToast(String msg) {
        // Only logs, despite the name; a null message is ignored.
        if (msg != null) {
            Log.e(TAG, msg);
        }
    }


    public void onCameraSwitch() {

        // Before the presenter has a peer connection client, a tap does nothing.
        if (presenter.peerConnectionClient != null) {
            presenter.peerConnectionClient.switchCamera();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOne2oneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        appPrefs = new ConfigStore(this);

        // Hidden until startCallIng shows it once the call connects.
        binding.endCallButton.setVisibility(View.GONE);

        binding.endCallButton.setOnClickListener(unused -> presenter.disconnect());
        binding.micButton.setOnClickListener(unused -> btMicClick());
        binding.switchCameraButton.setOnClickListener(unused -> onCameraSwitch() );


        TypedArray images = getResources().obtainTypedArray(R.array.apptour);
        Random rand = new Random();
        // nextInt(length) yields 0 to length-1, for example 0 to 3 for four images; the array must
        // not be empty, or nextInt throws.
        int n = rand.nextInt(images.length());
        int traImg = images.getResourceId(n, 0);
        binding.tourImage.setImageResource(traImg);

        // The stored wait is used as the countdown length in milliseconds. For example, 30000 with
        // a 1000 ms interval gives about 30 ticks before onFinish.
        CallwaitTimer = appPrefs.getWaitingCall();
        Animation bigsmallAnim = AnimationUtils.loadAnimation(this, R.anim.bigsmall);
        binding.logoImage.startAnimation(bigsmallAnim);

        Animation nativeAnim = AnimationUtils.loadAnimation(this, R.anim.toptobottom);
        binding.adContainer.startAnimation(nativeAnim);

        AllNativeAds.NativeAds(One2OneActivity.this, binding.adContainer);

        timerVideo = new CountDownTimer(CallwaitTimer, 1000) {

            public void onTick(long millisUntilFinished) {

                Chktimer = true;
                Log.e("sasa","==calltimmm"+millisUntilFinished / 1000);

            }

            // No call connected within the wait, so the presenter is asked to hang up.
            public void onFinish() {
                Chktimer = false;
                presenter.disconnect();
            }

        }.start();

        // The request code 1 matches the case handled in onRequestPermissionsResult, which then
        // starts the call on a grant.
        if (!WebSocketConstData.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else {
            isGranted = true;
        }

        buildReportDialog();

        binding.reportButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                reportDialog.show();
            }
        });

        // The like, thumbs and clap buttons each show their icon in reactionImage, play the same
        // slide animation, and hide the image again when it ends.
        binding.likeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.reactionImage.setVisibility(View.VISIBLE);
                binding.reactionImage.setImageResource(R.drawable.ic_likelive);
                Animation hearAnim = AnimationUtils.loadAnimation(One2OneActivity.this, R.anim.animhearyslide_right);
                hearAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.reactionImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.reactionImage.startAnimation(hearAnim);


            }
        });

        binding.thumbsButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.reactionImage.setVisibility(View.VISIBLE);
                binding.reactionImage.setImageResource(R.drawable.ic_thumblive);
                Animation hearAnim = AnimationUtils.loadAnimation(One2OneActivity.this, R.anim.animhearyslide_right);
                hearAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.reactionImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.reactionImage.startAnimation(hearAnim);

            }
        });

        binding.clapButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                binding.reactionImage.setVisibility(View.VISIBLE);
                binding.reactionImage.setImageResource(R.drawable.ic_claplive);
                Animation hearAnim = AnimationUtils.loadAnimation(One2OneActivity.this, R.anim.animhearyslide_right);
                hearAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.reactionImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.reactionImage.startAnimation(hearAnim);

            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A wait still running when the screen goes (e.g. on rotation) would disconnect later.
        timerVideo.cancel();
        // The EGL context that init() gave both renderers is released with the screen.
        rootEglBase.release();
    }

    /**
     * Runs after onCreate, so binding and the presenter exist before the socket is started and
     * init() uses them.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        BindService();

        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // startCall skips the call on M and later until isGranted is set, so a grant
                    // here starts it directly.
                    isGranted = true;
                    presenter.startCall();

                } else {
                    // With no grant, startCall on Android M and later does nothing after this.
                    isGranted = false;

                }
                return;
            }

        }
    }

    @Override
    public void registerStatus(boolean isRegistered) {

        // The intent must carry a "to" extra, or equalsIgnoreCase is called on null. An outgoing
        // call starts only once registration succeeds with a non-empty target.
        if (isRegistered && !getIntent().getStringExtra("to").equalsIgnoreCase("")) {

            // Passes the intent's "from" in the to slot and its "to" in the from slot, with
            // isBeingCalled true.
            transactionToCalling(getIntent().getStringExtra("from"), getIntent().getStringExtra("to"), true);
        }
    }

    @Override
    public void setSwappedFeeds(boolean isSwappedFeeds) {
        Log.e(TAG, "setSwappedFeeds: " + isSwappedFeeds);
        this.isSwappedFeeds = isSwappedFeeds;
        localProxyRenderer.setTarget(isSwappedFeeds ? binding.primaryRenderer : binding.secondaryRenderer);
        remoteProxyRenderer.setTarget(isSwappedFeeds ? binding.secondaryRenderer : binding.primaryRenderer);
        binding.primaryRenderer.setMirror(isSwappedFeeds);
        binding.secondaryRenderer.setMirror(!isSwappedFeeds);
    }

    @Override
    public void socketConnect(boolean isConnected) {
        // A failed connection leaves through onBackPressed; a working one registers under the
        // intent's "from" id.
        if (!isConnected) {
            onBackPressed();
        } else {
            presenter.register(getIntent().getStringExtra("from"));
        }

    }

    public void startCall() {
        Log.e("OnetoOne","=startCall");
        // Below Android M permissions are granted at install time, so the call starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            presenter.startCall();
        } else {
            // If access is not granted yet, onRequestPermissionsResult starts the call once it is.
            if (isGranted) {
                presenter.startCall();

            }
        }

    }

    @Override
    public void startCallIng() {

        // Cancelling first stops the wait timer from hanging up a call that has just connected.
        timerVideo.cancel();
        binding.connectedLayout.setVisibility(View.VISIBLE);
        binding.endCallButton.setVisibility(View.VISIBLE);
        binding.callingLayout.setVisibility(View.GONE);
        // The chronometer is started through RxScheduler.runOnUi, since this callback comes from
        // the presenter.
        RxScheduler.runOnUi(t -> ChronometerSet());

    }

    @Override
    public void stopCalling() {
        // Goes through onBackPressed so the wait timer is cancelled before the presenter
        // disconnects.
        onBackPressed();
    }

    @Override
    public void transactionToCalling(String to, String from, boolean isBeingCalled) {
        // The peer config must be set before startCall, because startCall hands straight to
        // presenter.startCall.
        presenter.initPeerConfig(to, from, isBeingCalled);
        Log.e("OnetoOne","=transactionToCalling");
        startCall();
    }

    @Override
    public One2OnePresenter createPresenter() {
        return new One2OnePresenter(getApplication());
    }
}
