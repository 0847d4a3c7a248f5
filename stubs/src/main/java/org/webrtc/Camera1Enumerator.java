// Stand-in for WebRTC's Camera1Enumerator: one back and one front camera, no camera opened.
package org.webrtc;

public class Camera1Enumerator extends CameraDevices {
    public Camera1Enumerator(boolean captureToTexture) {
    }
}
