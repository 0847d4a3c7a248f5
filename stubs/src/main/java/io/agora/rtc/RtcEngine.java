// Stand-in for the Agora RTC SDK's RtcEngine: no media and no Agora servers. The engine keeps its
// own state (channel, local uid, role, mutes, camera, video views) and reports join, leave, role
// change, mute and camera switch through the handler's callbacks, on the main looper, with the
// local user's own uid. No remote user ever joins.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int localUid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean audioMuted;
    private boolean frontCamera = true;
    private boolean beautyEnabled;
    private BeautyOptions beautyOptions;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    /**
     * Unlike the SDK's create, which is declared to throw, this never fails, and appId is stored
     * without being checked.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngine(context.getApplicationContext(), appId, handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /**
     * Fires onClientRoleChanged on any change, even before joining or in the communication
     * profile, where the SDK does not report role changes.
     */
    public int setClientRole(int role) {
        int oldRole = clientRole;
        clientRole = role;
        if (oldRole != role) {
            post(() -> handler.onClientRoleChanged(oldRole, role));
        }
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /** Joins as the given uid, or as a uid of its own when optionalUid is 0. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        localUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        int uid = localUid;
        post(() -> handler.onJoinChannelSuccess(channelName, uid,
                (int) (SystemClock.elapsedRealtime() - joinedAt)));
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            stats.users = 1;
            channel = null;
            post(() -> handler.onLeaveChannel(stats));
        }
        return 0;
    }

    /**
     * Unlike the SDK, whose onUserMuteAudio reports only remote users, this reports the local
     * user's own uid.
     */
    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        int uid = localUid;
        post(() -> handler.onUserMuteAudio(uid, muted));
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        post(handler::onCameraReady);
        return 0;
    }

    /**
     * Callbacks arrive on the main looper here; the SDK calls its handler on its own thread, not
     * the UI thread.
     */
    private void post(Runnable event) {
        if (handler != null) {
            mainHandler.post(event);
        }
    }
}
