/*
 * Adds a remote user's delay, jitter, loss and audio quality figures to the shared video stats and
 * prints them all as one multi-line label.
 */
package unnamed;

import java.util.Locale;

/** Stats of one remote user's tile. */
public class RemoteStatsData extends VideoStats {

    private int videoDelay;
    private int audioNetDelay;
    private int audioNetJitter;
    private int audioLossRate;
    /**
     * Starts empty so toString prints nothing instead of null before a quality is set.
     */
    private String audioQuality = "";

    public void setVideoDelay(int videoDelay) {
        this.videoDelay = videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        this.audioNetDelay = audioNetDelay;
    }

    public void setAudioNetJitter(int audioNetJitter) {
        this.audioNetJitter = audioNetJitter;
    }

    public void setAudioLossRate(int audioLossRate) {
        this.audioLossRate = audioLossRate;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }

    @Override
    public String toString() {
        // Width, height, frame rate and tx/rx quality come from VideoStats. %% gives a literal
        // percent sign, so a loss of 3 prints "Audio loss: 3%", and 640, 360, 15 print "640x360
        // 15fps".
        return String.format(Locale.getDefault(),
                "%dx%d %dfps\nVideo delay: %dms\nAudio net delay/jitter: %d/%dms\nAudio loss: %d%%\n"
                        + "Audio quality: %s\nQuality tx/rx: %s/%s",
                width, height, frameRate, videoDelay, audioNetDelay, audioNetJitter, audioLossRate,
                audioQuality, txQuality, rxQuality);
    }
}
