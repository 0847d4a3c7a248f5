/*
 * onCreate reads the caller's name and an optional video path from the intent, starts playback and
 * registers this activity as the preview surface's callback. The front camera is opened only once
 * the surface exists, and is released when the surface is destroyed, when opening fails, and in
 * onDestroy. The camera field is the only state these paths share: surfaceCreated sets it and
 * releaseCamera clears it, so repeated releases do nothing. endCall marks the fake call as over in
 * CommonClass before reopening the fake-call home.
 */
package com.garrolio.videocall.OldDesign.FakeCall;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;

import java.io.File;
import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.FakeCallDatabase;

/**
 * The answered fake call: the contact's video plays full screen while the front camera shows the
 * user in a small preview. End call (or the end of the video) hangs up and returns to the fake-call
 * home, as a declined call does.
 */
public class ActivityCamera extends BaseActivity implements SurfaceHolder.Callback {

    public VideoView videoView;
    public SurfaceView cameraPreview;
    public Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Keeps the display awake while the video plays, because the user is watching and not
        // touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoView = findViewById(R.id.videoView);
        cameraPreview = findViewById(R.id.cameraPreview);
        TextView callerName = findViewById(R.id.callerName);
        ImageButton endCall = findViewById(R.id.endCall);

        callerName.setText(getIntent().getStringExtra(FakeCallDatabase.KEY_NAME));

        String videoPath = getIntent().getStringExtra("videoPath");
        // With no path, nothing plays and no completion listener is set, so only the end button or
        // back ends the call.
        if (videoPath != null) {
            videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
            videoView.setOnCompletionListener(mp -> endCall());
            videoView.start();
        }

        // The camera is not opened here: the preview needs a surface, which exists only when
        // surfaceCreated is called.
        cameraPreview.getHolder().addCallback(this);

        endCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endCall();
            }
        });
    }

    public void endCall() {
        // ActivityMain2.onBackPressed reads this marker to choose its exit.
        CommonClass.Strfakeopen = "fakecallda";
        Intent intent = new Intent(ActivityCamera.this, ActivityMain2.class);
        // CLEAR_TASK empties the whole task, so ActivityMain2 starts alone and back cannot return
        // to this call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Index of the front-facing camera, or -1 when the device has none.
     */
    public static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first front camera found. For example, with camera 0 facing back and camera
        // 1 facing front, it returns 1.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int id = frontCameraId();
        if (id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
            // A fixed 90-degree turn, applied whatever the device's rotation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No permission or the camera is busy: the call goes on without the preview.
            Log.e("ActivityCamera", "front camera: " + e);
            // Also covers an open that threw, in which case camera is still null and the release
            // skips.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so the second call, from surfaceDestroyed and then onDestroy, does nothing.
            camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        endCall();
    }

    @Override
    public void onResume() {
        AppController.getInstance().currentActivity = this;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the camera is released and the activity is torn down.
        videoView.stopPlayback();
        releaseCamera();
        super.onDestroy();
    }
}
