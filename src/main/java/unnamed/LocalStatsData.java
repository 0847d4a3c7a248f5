/*
 * Collects the figures the engine reports for the whole call, alongside the inherited frame size,
 * frame rate and quality fields, and renders them all as one multi-line text block. Setters only
 * store values, and toString reads whatever was last set, so numeric fields never set show as 0.
 */
package unnamed;

import java.util.Locale;

/** Stats of the local tile: the call-wide figures of the engine are kept here too. */
public class LocalStatsData extends VideoStats {

    private int lastMileDelay;
    private int videoSendBitrate;
    private int videoRecvBitrate;
    private int audioSendBitrate;
    private int audioRecvBitrate;
    private double cpuApp;
    private double cpuTotal;
    private int sendLoss;
    private int recvLoss;

    public void setLastMileDelay(int lastMileDelay) {
        this.lastMileDelay = lastMileDelay;
    }

    public void setVideoSendBitrate(int videoSendBitrate) {
        this.videoSendBitrate = videoSendBitrate;
    }

    public void setVideoRecvBitrate(int videoRecvBitrate) {
        this.videoRecvBitrate = videoRecvBitrate;
    }

    public void setAudioSendBitrate(int audioSendBitrate) {
        this.audioSendBitrate = audioSendBitrate;
    }

    public void setAudioRecvBitrate(int audioRecvBitrate) {
        this.audioRecvBitrate = audioRecvBitrate;
    }

    public void setCpuApp(double cpuApp) {
        this.cpuApp = cpuApp;
    }

    public void setCpuTotal(double cpuTotal) {
        this.cpuTotal = cpuTotal;
    }

    public void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    public void setRecvLoss(int recvLoss) {
        this.recvLoss = recvLoss;
    }

    @Override
    public String toString() {
        // For example, 640x480 at 15 fps, a delay of 30 and cpuApp 12.34 give the lines "640x480
        // 15fps" and "Last mile delay: 30ms", and CPU shows "12.3/…%" with one decimal.
        // Locale.getDefault() makes the decimal separator follow the device locale, and %% prints
        // a literal percent sign.
        return String.format(Locale.getDefault(),
                "%dx%d %dfps\nLast mile delay: %dms\nVideo send/recv: %d/%dkbps\nAudio send/recv: %d/%dkbps\n"
                        + "CPU app/total: %.1f/%.1f%%\nSend/recv loss: %d/%d%%\nQuality tx/rx: %s/%s",
                width, height, frameRate, lastMileDelay, videoSendBitrate, videoRecvBitrate,
                audioSendBitrate, audioRecvBitrate, cpuApp, cpuTotal, sendLoss, recvLoss, txQuality, rxQuality);
    }
}
