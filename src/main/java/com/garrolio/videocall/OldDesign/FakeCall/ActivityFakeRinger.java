/*
 * Runs a simulated incoming call screen. On create it reads the caller name, number, media paths
 * and position from the launching intent, posts an ongoing incoming-call notification, mutes the
 * alarm and music streams, plays the default ringtone and starts a repeating vibration. A touch
 * listener on the action button turns drags into outcomes. A right drag answers and, after one
 * second on the shared handler, opens ActivityCamera with the call data. A left drag opens
 * ActivityMain2, and an up or down drag just ends the call. onDestroy drops pending launches,
 * posts a missed-call notification unless answeredTime is non-zero, and restores the ringer mode
 * and volumes captured in onCreate.
 */
package com.garrolio.videocall.OldDesign.FakeCall;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.sdk.ads.ads.IntertitialAdsEvent;

import unnamed.BaseActivity;
import unnamed.FakeCallDatabase;
import androidx.core.app.NotificationCompat;

public class ActivityFakeRinger extends BaseActivity
{

    public TextView statusText;
    public TextView durationText;

    public ImageButton actionButton;
    public ImageButton answerButton;
    public ImageButton textButton;
    public ImageButton declineButton;
    public ImageButton endCallButton;

    public RelativeLayout actionButtons;


    public NotificationManager notificationManager;
    public AudioManager audioManager;
    public Ringtone ringtone;
    public Vibrator vibrator;
    public PowerManager.WakeLock wakeLock;
    public ContentResolver contentResolver;
    public Resources resources;
    public MediaPlayer mediaPlayer;
    public ImageView contactPhoto;
    public ImageView ringImage;
    public ImageView ballImage;
    public AnimationDrawable ballAnimation = null;

    public String callerName, phoneNumber, videoPath;
    /**
     * Zero until the call is answered. The touch listener sets it to the answer time in
     * milliseconds. The listener and onDestroy both read any non-zero value as "answered".
     */
    public long answeredTime;
    public int imageId, position;
    public String path;

    public boolean callEnabled = true;

    /**
     * Captured in onCreate before any stream is muted, and written back in onDestroy so the
     * device's audio settings return to what they were.
     */
    public int savedRingerMode;
    public int savedRingVolume;
    public int savedMusicVolume;

    /**
     * Created with no looper argument, so it runs on the thread that built the activity. The
     * delayed answer launch goes through it so that onDestroy can drop the launch if it is still
     * pending.
     */
    public final Handler handler = new Handler();

    public AnimationDrawable ringAnimation = null;

    public RelativeLayout mainLayout;


    @Override
    public void onBackPressed() {

        // Finishing leads to onDestroy, where an unanswered call turns into the missed-call
        // notification.
        finish();
    }

    /**
     * Stops the media player if one is playing, then finishes. Ringtone, vibration, notification
     * and audio cleanup all happen in onDestroy.
     */
    public void onClickEndCall(View v) {
        stopPlayer();
        finish();
    }

    @SuppressLint("InvalidWakeLockTag")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // A window feature has to be requested before setContentView; Android throws if content is
        // already set.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);

        // Sets a static flag in the ads library to "StrOpen". The answer and left-drag paths later
        // set it to "StrClosed".
        IntertitialAdsEvent.Strcheckad = "StrOpen";

        final Window window = this.getWindow();

        Bundle extras = getIntent().getExtras();

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

        // The channel id "fake_call" must match the channel created just below for the
        // notification to show on Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fake_call");

        TextView txtPhoneNumber = findViewById(R.id.phoneNumber);
        TextView txtCallerName = findViewById(R.id.callerName);
        final Animation expandAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        final Animation shrinkAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_shrink);

        contactPhoto = findViewById(R.id.contactPhoto);

        contentResolver = this.getContentResolver();
        resources = this.getResources();

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. On older versions the builder's channel
        // id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("fake_call", resources.getString(R.string.incoming_call), NotificationManager.IMPORTANCE_HIGH));
        }

        // A proximity wake lock turns the screen off while the sensor is covered. It is acquired
        // only after the call is answered.
        wakeLock = pm.newWakeLock((PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK), "Tag");

        // Read before muteStreams runs, so the saved values are the user's own settings and not
        // the muted ones.
        savedRingerMode = audioManager.getRingerMode();
        savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        actionButtons = findViewById(R.id.callActionButtons);

        actionButton = findViewById(R.id.callActionButton);

        answerButton = findViewById(R.id.callActionAnswer);
        declineButton = findViewById(R.id.callActionDecline);
        textButton = findViewById(R.id.callActionText);

        endCallButton = findViewById(R.id.endCall);


        statusText = findViewById(R.id.callStatus);
        durationText = findViewById(R.id.callDuration);

        mainLayout = findViewById(R.id.main);

        ringImage = findViewById(R.id.ring);
        ballImage = findViewById(R.id.ball);

        // The ball view's background must be an AnimationDrawable, or this cast throws.
        ballAnimation = (AnimationDrawable) ballImage.getBackground();
        ballAnimation.start();

        // Grab the call parameters
        callerName = getIntent().getStringExtra(FakeCallDatabase.KEY_NAME);
        phoneNumber = getIntent().getStringExtra(FakeCallDatabase.KEY_NUMBER);

        //Set Call information
        txtCallerName.setText(callerName);
        txtPhoneNumber.setText(phoneNumber);

        //Get photo resource and media paths
        imageId = getIntent().getIntExtra("imageid", 20);

        // videoPath and position are passed on to ActivityCamera when the call is answered.
        path = getIntent().getStringExtra("path");
        videoPath = getIntent().getStringExtra("videoPath");
        position = getIntent().getIntExtra("position", 0);

        //Window layout
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Together these flags let the call screen appear over the lock screen and switch the
        // display on, as a real incoming call would.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);


        //Wake lock is not reference counted, so one release undoes any number of acquires
        wakeLock.setReferenceCounted(false);

        //Setup Incoming call notification
        notificationBuilder.setSmallIcon(R.drawable.ic_call);
        // Ongoing, so the user cannot swipe it away. onDestroy cancels it by the same id 1001. The
        // missed-call notification uses 1002.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(callerName);
        notificationBuilder.setColor(Color.rgb(4, 137, 209));
        notificationBuilder.setContentText(resources.getString(R.string.incoming_call));
        notificationManager.notify(1001, notificationBuilder.build());

        //Mute audio streams
        muteStreams();

        //Setup slide to answer with touch listener
        actionButton.setOnTouchListener(new View.OnTouchListener() {
            // These persist across the events of one gesture: ACTION_DOWN records the start and
            // each ACTION_MOVE records the latest point, both relative to the button.
            float startX = 0, moveX = 0, startY = 0, moveY = 0;

            @SuppressLint("WrongConstant")
            @Override

            public boolean onTouch(View v, MotionEvent e) {

                // The distance in pixels a drag must exceed. For example, starting at x 50, a move
                // to x 251 gives 251 - 200 = 51 > 50 and answers, while x 250 does not.
                final int dragThreshold = 200;
                int action = e.getAction();

                //Touch down listener
                if (action == MotionEvent.ACTION_DOWN) {
                    // The press reveals the answer, decline and text buttons in place of the
                    // action button, and expands the ring.
                    startX = e.getX();
                    startY = e.getY();


                    ringImage.startAnimation(expandAnimation);
                    ballAnimation.stop();
                    answerButton.setVisibility(View.VISIBLE);
                    declineButton.setVisibility(View.VISIBLE);
                    textButton.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.INVISIBLE);
                } else if (action == MotionEvent.ACTION_MOVE) { //drag listener
                    // Horizontal checks run first, so a diagonal drag past both thresholds is
                    // decided by its x movement.
                    moveX = e.getX();
                    moveY = e.getY();
                    // Read again into locals so the delayed runnable below captures them.
                    Intent intent = getIntent();
                    final String callerName = intent.getStringExtra(FakeCallDatabase.KEY_NAME);
                    final String contactNumber = intent.getStringExtra(FakeCallDatabase.KEY_NUMBER);
                    //Check if slide exceeded threshold or not
                    if (moveX - dragThreshold > startX) {
                        // Only the first move past the threshold answers; later ones change nothing.
                        if (answeredTime > 0) return false;

                        //remove the call controls after a short delay
                        stopRinging();
                        // Set before the delayed launch, so onDestroy treats the call as answered
                        // even if the screen dies within that second.
                        answeredTime = System.currentTimeMillis();
                        // This delay lets the ringing stop before the controls are removed. The
                        // launch is posted on the screen's handler, so onDestroy can remove it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the call controls, clears the status line and takes the
                                // proximity wake lock before opening the camera screen.
                                actionButtons.removeView(actionButton);
                                actionButtons.removeView(ringImage);
                                actionButtons.removeView(answerButton);
                                actionButtons.removeView(declineButton);

                                statusText.setText("");
                                wakeLock.acquire();

                                IntertitialAdsEvent.Strcheckad = "StrClosed";

                                Intent intent;
                                intent = new Intent(ActivityFakeRinger.this, ActivityCamera.class);
                                // NEW_TASK with CLEAR_TASK makes ActivityCamera the root of a
                                // fresh task, finishing activities already in that task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(FakeCallDatabase.KEY_NAME, callerName);
                                intent.putExtra(FakeCallDatabase.KEY_NUMBER, contactNumber);
                                intent.putExtra("call", ActivityFakeRinger.this.callEnabled);
                                intent.putExtra("fake", "yes");
                                intent.putExtra("position", position);
                                intent.putExtra("videoPath", videoPath);
                                startActivity(intent);
                            }
                        }, 1000);

                        return false;
                    } else if (moveX + dragThreshold < startX) {

                        Log.e("Data", "Data1");

                        IntertitialAdsEvent.Strcheckad = "StrClosed";
                        CommonClass.Strfakeopen = "fakecallda";
                        Intent mainIntent = new Intent(ActivityFakeRinger.this, ActivityMain2.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);

                        stopRinging();
                        finish();
                        return false;
                    } else if (moveY + dragThreshold < startY) {
                        Log.e("Data", "Data2");
                        stopRinging();
                        finish();
                        return false;
                    } else if (moveY - dragThreshold > startY) {
                        Log.e("Data", "Data3");
                        stopRinging();
                        finish();
                        return false;
                    }

                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) { //release touch
                    // Releasing or cancelling the touch hides the three choices, shrinks the ring
                    // and shows the action button again.
                    answerButton.setVisibility(View.INVISIBLE);
                    declineButton.setVisibility(View.INVISIBLE);
                    textButton.setVisibility(View.INVISIBLE);
                    ringImage.startAnimation(shrinkAnimation);
                    ballAnimation.stop();
                    actionButton.setVisibility(View.VISIBLE);
                }

                return false;
            }

        });


        //Start blinking anim for call status text
        final Animation statusPulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.call_status_pulse);
        statusText.startAnimation(statusPulseAnimation);

        // Setup ringtone
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);

        // Setup vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //Start ringtone and vibration
        ringtone.play();

        // A repeat index of 0 restarts the pattern from its first entry indefinitely, so vibration
        // continues until stopRinging cancels it.
        long[] pattern = {1000, 1000, 1000, 1000, 1000}; // {delay1, vibrate1, dealy2, vibrate2, delay3}
        vibrator.vibrate(pattern, 0);

    }





    @Override
    public void onDestroy() {
        // Every cleanup step below shares one try. The first exception is printed and the steps
        // after it are skipped.
        super.onDestroy();
        // A call answered less than a second ago launches nothing once the screen is gone.
        handler.removeCallbacksAndMessages(null);

        try { //Stop vibrator, ringtone, and mediaplayer
            stopPlayer();

            notificationManager.cancel(1001); //Dismiss incoming call notification

            // An answered call ends with no notification, since onCallConnected has an empty body.
            // Only unanswered calls get the missed-call notice.
            if (answeredTime > 0)
                onCallConnected();
            else
                showMissedCallNotification(); //Missed call notification when the call was not answered

            wakeLock.release(); //Release wakelock so the screen can turn off

            //Reset audio settings back to previous
            audioManager.setRingerMode(savedRingerMode);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 0);

            // Called again here because the back button and the end-call button reach onDestroy
            // without stopping the ringtone or vibration.
            stopRinging();
            unmuteStreams();

            // Set after unmuting so the saved music volume applies to the now audible stream.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Records this screen in the app-wide AppController singleton as the current activity.
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }



    /**
     * Called from onDestroy when answeredTime is non-zero.
     */
    public final void onCallConnected()
    {
    }

    //Create and launch a missed call notification
    @SuppressLint("WrongConstant")
    public final void showMissedCallNotification() {
        // Uses the same "fake_call" channel as the incoming notification but a separate id, 1002.
        // It is auto-cancelled when tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fake_call");
        notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        notificationBuilder.setContentTitle(callerName);
        notificationBuilder.setContentText(resources.getString(R.string.missed_call));
        notificationBuilder.setColor(Color.rgb(4, 137, 209));
        notificationBuilder.setAutoCancel(true);

        // An implicit view intent with the call-log directory MIME type, so tapping opens
        // whichever app handles the call list.
        Intent callLogIntent = new Intent(Intent.ACTION_VIEW);
        callLogIntent.setType("vnd.android.cursor.dir/calls");

        // FLAG_IMMUTABLE satisfies the requirement on Android 12 and later that every
        // PendingIntent declare its mutability. FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent with the same request.
        PendingIntent resultPending = PendingIntent.getActivity(this, 0, callLogIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(resultPending);
        callLogIntent.setType("vnd.android.cursor.dir/calls");
        notificationManager.notify(1002, notificationBuilder.build());

    }

    /**
     * Silences alarms and music while the fake call rings. unmuteStreams reverses both in
     * onDestroy.
     */
    public final void muteStreams() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Can run more than once: on answer or reject, and again in onDestroy.
     */
    public final void stopRinging() {
        vibrator.cancel();
        ringtone.stop();
    }

    /**
     * Only stops a player that exists and is playing. The player is not released here.
     */
    public final void stopPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();

            }
        }

    }

    public final void unmuteStreams() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

}
