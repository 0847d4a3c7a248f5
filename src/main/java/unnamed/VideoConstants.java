package unnamed;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

/** Video settings of the live call: the encoder sizes to choose from and the beauty defaults. */
public final class VideoConstants {

    /**
     * Ordered from smallest to largest, so a higher index never gives a smaller frame.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            new VideoEncoderConfiguration.VideoDimensions(160, 120),
            new VideoEncoderConfiguration.VideoDimensions(320, 180),
            new VideoEncoderConfiguration.VideoDimensions(320, 240),
            new VideoEncoderConfiguration.VideoDimensions(640, 360),
            new VideoEncoderConfiguration.VideoDimensions(640, 480),
            new VideoEncoderConfiguration.VideoDimensions(960, 720),
            new VideoEncoderConfiguration.VideoDimensions(1280, 720)
    };

    /** Index into VIDEO_DIMENSIONS used unless a call says otherwise: 640x360. */
    public static final int DEFAULT_VIDEO_DIMEN_INDEX = 3;

    /**
     * One contrast setting and three float levels, passed in the constructor's order; shared by
     * every call that uses the defaults.
     */
    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(
            BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);

    /**
     * Holds constants only; never instantiated.
     */
    private VideoConstants() {
    }
}
