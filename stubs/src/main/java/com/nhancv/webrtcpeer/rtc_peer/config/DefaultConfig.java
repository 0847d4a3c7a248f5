// Stand-in for nhancv webrtcpeer's DefaultConfig: the default call settings (video on, 640x480 at
// 30 fps, Camera2 capturing to a texture).
package com.nhancv.webrtcpeer.rtc_peer.config;

import com.nhancv.webrtcpeer.rtc_peer.PeerConnectionParameters;

public class DefaultConfig {
    public PeerConnectionParameters createPeerConnectionParams() {
        return new PeerConnectionParameters(true, 640, 480, 30);
    }

    public boolean isCaptureToTexture() {
        return true;
    }

    public boolean isUseCamera2() {
        return true;
    }
}
