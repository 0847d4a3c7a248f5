// Stand-in for nhancv webrtcpeer's ProxyRenderer: a video sink that stands for whichever renderer
// is its current target (no frames flow without a media engine).
package com.nhancv.webrtcpeer.rtc_plugins;

import org.webrtc.VideoRenderer;

public class ProxyRenderer implements VideoRenderer.Callbacks {
    private VideoRenderer.Callbacks target;

    public synchronized void setTarget(VideoRenderer.Callbacks target) {
        this.target = target;
    }
}
