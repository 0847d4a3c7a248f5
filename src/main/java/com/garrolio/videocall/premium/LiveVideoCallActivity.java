/*
 * Runs a live video call screen on an RTC engine wrapped by RtcEngineManager, which delivers
 * engine and signalling callbacks to this activity as a CallEventListener. onCreate registers the
 * listener and reads the client role from the intent; a broadcaster also puts the local camera
 * (uid 0) in the VideoGridContainer. Remote tiles are added when a user's first frame is decoded
 * and removed when that user goes offline. Stats callbacks copy engine figures into the
 * StatsManager's per-uid records, which the grid prints on its timer. Hanging up sends a
 * call-action event, and the screen closes when call() receives an event with that name.
 */
package com.garrolio.videocall.premium;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.broadcasting.ui.VideoGridContainer;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;
import com.garrolio.videocall.utils.SingleClickListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import unnamed.ConfigStore;
import unnamed.VideoConstants;
import unnamed.BaseCallActivity;
import unnamed.LocalStatsData;
import unnamed.RemoteStatsData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.VideoStats;
import unnamed.EventMessage;
import unnamed.CallEventListener;
import unnamed.RtcEngineManager;

public class LiveVideoCallActivity extends BaseCallActivity implements CallEventListener {

    public ImageView leaveButton,flagButton;

    public ImageView muteVideoButton;
    public ImageView muteAudioButton;

    public VideoGridContainer videoGrid;
    /**
     * Picked from the configured dimension index; onLocalVideoStats reports these as the local
     * width and height.
     */
    public VideoEncoderConfiguration.VideoDimensions videoDimensions;

    /**
     * Started on onUserJoined; its readings are written to the shared CommonClass.TimeCounter.
     */
    public Chronometer timer;

    public BottomSheetDialog reportDialog;
    public View reportView;
    /**
     * Set by ChronometerStop to the seconds part of the call length (0 to 59), not the total; e.g.
     * 75,000 ms gives 15.
     */
    public int elapsedSeconds = 0;
    public AppCompatImageView likeButton;
    public AppCompatImageView heartButton;
    public AppCompatImageView reactionView;
    public AppCompatImageView thumbButton;
    public RadioGroup reportGroup;

    /**
     * Called from onCreate; onResume adds the listener again without calling start.
     */
    public void BindService()
    {
        RtcEngineManager.getInstance().addListener(LiveVideoCallActivity.this);
        RtcEngineManager.getInstance().start();
    }

    // Start timer
    public void ChronometerSet() {
        // Resetting the base to now makes the count start from this call, so each onUserJoined
        // restarts it from zero.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        Log.e("Timer", "start");

        Random rand = new Random();
        int value = rand.nextInt(21);

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Splits elapsed milliseconds into h, m and s by integer division; e.g. 3,725,000
                // ms gives h=1, m=2, s=5 and the text 01 : 02 : 05.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;

                CommonClass.TimeCounter = String.format(Locale.getDefault(), "%02d : %02d : %02d", h, m, s);
            }
        });
    }

    public void ChronometerStop()
    {
        timer.stop();
        // Uses the same split as the tick listener, so TimeCounter holds the final length once the
        // call ends.
        long time = SystemClock.elapsedRealtime() - timer.getBase();
        Log.e("Timer" , " " + time); // millisecond

        int h   = (int)(time /3600000);
        int m = (int)(time - h*3600000)/60000;
        int s= (int)(time - h*3600000- m*60000)/1000 ;
        elapsedSeconds=s;

        CommonClass.TimeCounter=String.format(Locale.getDefault(),"%02d : %02d : %02d", h,m,s);


    }

    public void unregisterListener() {
        RtcEngineManager.getInstance().removeListener(this);
    }

    public final void updateVideoDimensions() {
        // The index comes from the stored config; a value outside VIDEO_DIMENSIONS throws here.
        int dimenIndex = config().getVideoDimenIndex();
        videoDimensions = VideoConstants.VIDEO_DIMENSIONS[dimenIndex];
    }


    /**
     * Releases the engine view before dropping the tile; this must run on the UI thread, as
     * onUserOffline arranges.
     */
    public final void removeRemoteVideoOnUi(int uid) {
        removeRtcVideo(uid, false);
        videoGrid.removeVideoView(uid, false);
    }

    public final void addRemoteVideoOnUi(int uid) {
        // If the surface is null, addVideoView adds nothing.
        SurfaceView surface = prepareRtcVideo(uid, false);
        videoGrid.addVideoView(uid, surface, false);
    }

    public final void enableLocalVideo() {
        // Switches to broadcaster, then adds the local surface as the main tile under uid 0 so it
        // takes the front slot of the grid.
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        SurfaceView surface = prepareRtcVideo(0, true);
        videoGrid.addVideoView(0, surface, true);
        muteAudioButton.setActivated(true);
    }

    /**
     * Does not close the screen itself. It stops the timer and sends a
     * v2_live_mini_app_call_action event whose data names the caller and callee. The screen closes
     * in endCall once call() receives an event with that name. Any failure here is logged and the
     * call stays open.
     */
    public void hangUp() {
        try {
            ChronometerStop();

            JSONObject callerObject = new JSONObject();
            callerObject.put("caller", AppController.getInstance().callInfo.getCallerId());
            callerObject.put("callee", AppController.getInstance().callInfo.getCalleeId());

            JSONObject data = new JSONObject();
            data.put("en", "v2_live_mini_app_call_action");
            data.put("data", callerObject);

            RtcEngineManager.getInstance().sendEvent(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void disableLocalVideo() {
        // Reverses enableLocalVideo: audience role, uid 0's surface and tile removed, and the
        // audio button marked off.
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
        removeRtcVideo(0, true);
        videoGrid.removeVideoView(0, true);
        muteAudioButton.setActivated(false);
    }

    @Override
    public void onNetworkQuality(final int uid, int txQuality, int rxQuality) {
        // Each stats callback returns early when stats are off or the uid has no record; the grid
        // creates a record when it adds that uid's tile.
        if (!statsManager().isEnabled()) {
            return;
        }

        VideoStats stats = statsManager().getStatsForUid(uid);
        if (stats == null) {
            return;
        }

        // Engine quality codes are stored as text through qualityToString.
        stats.setTxQuality(statsManager().qualityToString(txQuality));
        stats.setRxQuality(statsManager().qualityToString(rxQuality));
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }

        // The cast expects remote uids to hold RemoteStatsData; a null result passes the cast and
        // stops at the check below.
        RemoteStatsData remoteVideoStats = (RemoteStatsData) statsManager().getStatsForUid(stats.uid);
        if (remoteVideoStats == null) {
            return;
        }
        remoteVideoStats.setWidth(stats.width);
        remoteVideoStats.setHeight(stats.height);

        // Frame rate is the renderer output rate, and delay is the engine's video delay for that
        // user.
        remoteVideoStats.setFrameRate(stats.rendererOutputFrameRate);
        remoteVideoStats.setVideoDelay(stats.delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_call);

        // Keeps the display on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Resets the shared call counters for a new call; initViews sets them again.
        CommonClass.TimeCounter="00:00:00";
        CommonClass.videocounter = 1;

        Random rand = new Random();
        int value = rand.nextInt(21);

        Log.e("sacihih", "agoraaaa");

        new ConfigStore(this);

        likeButton =findViewById(R.id.like1);
        heartButton =findViewById(R.id.heart1);
        reactionView =findViewById(R.id.like);
        thumbButton =findViewById(R.id.thumb1);




        // Each of the three reaction buttons shows reactionView with its own drawable, plays the
        // same slide animation and hides the view when the animation ends.
        likeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                reactionView.setVisibility(View.VISIBLE);

                reactionView.setImageResource(R.drawable.ic_likelive);

                Animation animslide_right = AnimationUtils.loadAnimation(LiveVideoCallActivity.this,R.anim.animhearyslide_right);
                animslide_right.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Hiding at the end keeps the image from staying on screen after the
                        // slide.
                        reactionView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                reactionView.startAnimation(animslide_right);

            }





        });

        heartButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                reactionView.setVisibility(View.VISIBLE);
                reactionView.setImageResource(R.drawable.ic_thumblive);

                Animation animslide_right = AnimationUtils.loadAnimation(LiveVideoCallActivity.this,R.anim.animhearyslide_right);
                animslide_right.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        reactionView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                reactionView.startAnimation(animslide_right);


            }


        });

        thumbButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {

                reactionView.setVisibility(View.VISIBLE);

                reactionView.setImageResource(R.drawable.ic_claplive);

                Animation animslide_right = AnimationUtils.loadAnimation(LiveVideoCallActivity.this,R.anim.animhearyslide_right);
                animslide_right.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        reactionView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                reactionView.startAnimation(animslide_right);
            }


        });


        flagButton = findViewById(R.id.imgflag);

        // Stores this activity as the application's current one.
        AppController.getInstance().currentActivity = this;

        // Registers this activity for engine events. The listener is removed again in onPause,
        // onStop and onDestroy, and added back in onResume.
        BindService();


        // initViews needs the views of the layout set above. buildReportDialog must run before the
        // flag button or endCall use reportDialog.
        initViews();
        updateVideoDimensions();

        buildReportDialog();

        flagButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {

                reportDialog.show();
            }
        });



    }


    /**
     * Binds the controls, reads the role and configures the engine. The grid gets statsManager
     * before enableLocalVideo, so the local tile's stats record is created when the tile is added.
     */
    public final void initViews() {
        TextView roomNameView = findViewById(R.id.live_room_name);
        TextView broadcasterUidTextView = findViewById(R.id.live_room_broadcaster_uid);


        leaveButton = findViewById(R.id.imgleave);

        timer = findViewById(R.id.chronometer);


        roomNameView.setText("");
        roomNameView.setSelected(true);

        CommonClass.videocounter=1;
        CommonClass.TimeCounter = "00:00:00";

        // The role defaults to audience when the intent has no key_client_role extra.
        int role = getIntent().getIntExtra(
                "key_client_role",
                IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
        boolean broadcaster = (role == IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);

        muteVideoButton = findViewById(R.id.live_btn_mute_video);
        muteVideoButton.setActivated(broadcaster);

        muteAudioButton = findViewById(R.id.live_btn_mute_audio);
        muteAudioButton.setActivated(broadcaster);

        ImageView beautyButton = findViewById(R.id.live_btn_beautification);
        // Beautification starts on and the engine is told the same, so onBeautyClicked toggles
        // from a matching state.
        beautyButton.setActivated(true);
        rtcEngine().setBeautyEffectOptions(beautyButton.isActivated(),
                VideoConstants.DEFAULT_BEAUTY_OPTIONS);

        videoGrid = findViewById(R.id.live_video_grid_layout);
        videoGrid.setStatsManager(statsManager());

        // For a broadcaster, enableLocalVideo sets the role again before adding the local tile.
        rtcEngine().setClientRole(role);

        if (broadcaster) {
            enableLocalVideo();
        }

    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        // Posted to the UI thread because Android views may only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addRemoteVideoOnUi(uid);
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeRemoteVideoOnUi(uid);
            }
        });
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.e("userjoin", "true--" + uid);
        // Each join restarts the chronometer from zero on the UI thread; the callback argument is
        // ignored.
        RxScheduler.runOnUi(o -> startTimerOnUi(o));
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }

        // uid 0 is the local user, matching the tile added by enableLocalVideo.
        VideoStats localVideoStats = (LocalStatsData) statsManager().getStatsForUid(0);
        if (localVideoStats == null) {
            return;
        }

        // Width and height come from the configured encoder dimensions, not from the stats object.
        localVideoStats.setWidth(videoDimensions.width);
        localVideoStats.setHeight(videoDimensions.height);

        localVideoStats.setFrameRate(stats.sentFrameRate);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }

        LocalStatsData localVideoStats = (LocalStatsData) statsManager().getStatsForUid(0);
        if (localVideoStats == null) {
            return;
        }

        // Call-wide figures are kept on the local record (uid 0): last-mile delay, kbit/s rates,
        // CPU use and packet loss.
        localVideoStats.setLastMileDelay(stats.lastmileDelay);

        localVideoStats.setVideoSendBitrate(stats.txVideoKBitRate);
        localVideoStats.setVideoRecvBitrate(stats.rxVideoKBitRate);

        localVideoStats.setAudioSendBitrate(stats.txAudioKBitRate);
        localVideoStats.setAudioRecvBitrate(stats.rxAudioKBitRate);

        localVideoStats.setCpuApp(stats.cpuAppUsage);
        localVideoStats.setCpuTotal(stats.cpuTotalUsage);

        localVideoStats.setSendLoss(stats.txPacketLossRate);
        localVideoStats.setRecvLoss(stats.rxPacketLossRate);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }

        RemoteStatsData remoteStats = (RemoteStatsData) statsManager().getStatsForUid(stats.uid);
        if (remoteStats == null) {
            return;
        }

        remoteStats.setAudioNetDelay(stats.networkTransportDelay);
        remoteStats.setAudioNetJitter(stats.jitterBufferDelay);
        remoteStats.setAudioLossRate(stats.audioLossRate);

        // Stored as text, like the network quality values.
        remoteStats.setAudioQuality(statsManager().qualityToString(stats.quality));
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // Each event message carries its own handling.
        eventMessage.handle();
    }

    @Override
    public void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
        Log.e("Join Channle", "True");
    }

    @Override
    public void onGlobalLayoutCompleted() {
        RelativeLayout topLayout = findViewById(R.id.live_room_top_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        // Grows the top bar by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar.
        params.height = statusBarHeight + topLayout.getMeasuredHeight();
        topLayout.setLayoutParams(params);
        topLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the screen closes only when call() receives the hang-up
        // event.
        hangUp();
    }

    public void onLeaveClicked(View view) {
        // Disabled so repeated taps do not send the event again.
        leaveButton.setEnabled(false);
        hangUp();
    }

    public void onMoreClicked(View view) {
    }

    public void onSwitchCameraClicked(View view) {
        rtcEngine().switchCamera();
    }

    public void onBeautyClicked(View view) {
        // The activated state doubles as the beautification flag passed to the engine.
        view.setActivated(!view.isActivated());
        rtcEngine().setBeautyEffectOptions(view.isActivated(),
                VideoConstants.DEFAULT_BEAUTY_OPTIONS);
    }

    /**
     * Activated means local video is on. Turning it off drops the local tile and sets the audience
     * role, and turning it on does the reverse. The button state flips after the action.
     */
    public void onMuteVideoClicked(View view) {
        if (view.isActivated()) {
            disableLocalVideo();
        } else {
            enableLocalVideo();
        }

        view.setActivated(!view.isActivated());
    }

    public void onMuteAudioClicked(View view) {

        // Audio is toggled only while local video is on. An activated button means audio is live,
        // so the stream is muted and the state flips.
        if (!muteVideoButton.isActivated())
            return;

        rtcEngine().muteLocalAudioStream(view.isActivated());
        view.setActivated(!view.isActivated());
    }

    public void onPushStreamClicked(View view) {

    }


    private void startTimerOnUi(Object obj) {

        ChronometerSet();

    }

    /**
     * Builds the report sheet once. OK requires a checked reason, then clears the choice so the
     * sheet opens blank next time, dismisses it and shows a confirmation toast.
     */
    public final void buildReportDialog() {
        reportDialog = new BottomSheetDialog(this, R.style.TransparentDialog);

        reportView = getLayoutInflater().inflate(R.layout.bottom_vidclflgin,null);
        reportDialog.setContentView(reportView);

        reportGroup = reportView.findViewById(R.id.radioGroup);
        reportGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb = reportView.findViewById(checkedId);
            }
        });

        TextView btnok = reportView.findViewById(R.id.txtok);
        TextView btncn = reportView.findViewById(R.id.txtcn);
        EditText et = reportView.findViewById(R.id.editText);

        btncn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                reportDialog.dismiss();
            }
        });

        btnok.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                int selectId = reportGroup.getCheckedRadioButtonId();
                // RadioGroup returns -1 when nothing is checked.
                if (selectId == -1) {
                    Toast.makeText(LiveVideoCallActivity.this, "Please Select Report", Toast.LENGTH_SHORT).show();

                } else {
                    reportGroup.clearCheck();
                    RadioButton radioButton = reportGroup.findViewById(selectId);

                    reportDialog.dismiss();
                    Toast.makeText(LiveVideoCallActivity.this, "User is Flagged! Our Team will Take Appropriate Action!", Toast.LENGTH_SHORT).show();
                    reportDialog.dismiss();
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        RtcEngineManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterListener();
    }

    @Override
    public void finish() {
        super.finish();
        // Stats records are cleared whenever the activity finishes, by hang-up or otherwise.
        statsManager().clearAllData();
    }

    /**
     * Closes the report sheet if it is open before finishing; clearAllData runs a second time
     * after the one in finish.
     */
    private void endCall(Object obj) {
        try {
            Log.e("TAG1", "dddddclll");

            if (reportDialog.isShowing()) {
                reportDialog.dismiss();
            }

            finish();

            statsManager().clearAllData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void call(Object... args) {

        // args[0] is read as a JSONObject outside the try, so empty args or another type throws to
        // the caller; a missing en key is caught and logged.
        JSONObject data = (JSONObject) args[0];
        Log.e("TAG", data.toString());

        try {

            if (data.getString("en").equals("v2_live_mini_app_call_action")) {

                // finish and dismiss touch the UI, so endCall is posted to the UI thread.
                RxScheduler.runOnUi(o -> endCall(o));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
