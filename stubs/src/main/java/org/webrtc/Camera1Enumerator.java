// Stand-in for WebRTC's Camera1Enumerator: one back and one front camera, no camera opened.
package org.webrtc;

public class Camera1Enumerator extends CameraDevices {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }
}
