package unnamed;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Base of the live call screen: it creates the engine with RtcEngineManager as its event handler,
 * sets live broadcasting with the configured video size, joins the call's channel once the screen
 * is built (its listener is registered by then) and leaves it when the screen goes. It makes the
 * video views and tells the screen when its first layout is done.
 */
public abstract class BaseCallActivity extends AppCompatActivity {

    /** The call's engine settings. */
    public static class EngineConfig {
        /**
         * This is an index into VideoConstants.VIDEO_DIMENSIONS and must stay within that array.
         */
        private int videoDimenIndex = VideoConstants.DEFAULT_VIDEO_DIMEN_INDEX;

        public int getVideoDimenIndex() {
            return videoDimenIndex;
        }
    }

    /**
     * Stays 0 when the system defines no status_bar_height dimension.
     */
    protected int statusBarHeight;

    private final EngineConfig engineConfig = new EngineConfig();
    private final StatsManager statsManager = new StatsManager();
    private RtcEngine rtcEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself first makes onGlobalLayoutCompleted run only once, on
                        // the first layout.
                        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onGlobalLayoutCompleted();
                    }
                });

        // RtcEngineManager receives every engine callback for this engine.
        rtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), RtcEngineManager.getInstance());
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.enableVideo();
        // Fixed portrait at 15 fps. The size is whichever entry the config's index picks.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoConstants.VIDEO_DIMENSIONS[engineConfig.getVideoDimenIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Joining here, after the subclass's onCreate, means its listener is in place before
        // channel callbacks come. A uid of 0 leaves the engine to assign one.
        rtcEngine.joinChannel(null, channelName(), "", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leave before destroy. Once destroyed, rtcEngine must not be used again.
        rtcEngine.leaveChannel();
        RtcEngine.destroy();
    }

    /** Both sides of a call name the channel the same way: by their two user ids, in order. */
    private String channelName() {
        AppController.CallInfo callInfo = AppController.getInstance().callInfo;
        String caller = callInfo.getCallerId();
        String callee = callInfo.getCalleeId();
        // Both ends get the same name: ids "b" and "a" give "call_a_b" on either side.
        return caller.compareTo(callee) < 0 ? "call_" + caller + "_" + callee : "call_" + callee + "_" + caller;
    }

    protected abstract void onGlobalLayoutCompleted();

    public EngineConfig config() {
        return engineConfig;
    }

    public RtcEngine rtcEngine() {
        return rtcEngine;
    }

    public StatsManager statsManager() {
        return statsManager;
    }

    /** A new view showing uid's video (the local camera when local), hooked to the engine. */
    public SurfaceView prepareRtcVideo(int uid, boolean local) {
        SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
        if (local) {
            // For the local camera, uid 0 stands for this user.
            rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        } else {
            rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }

    public void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine.setupLocalVideo(null);
        } else {
            // A canvas with a null view unbinds uid's video from its surface.
            rtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }
}
