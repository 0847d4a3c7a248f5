// Stand-in for WebRTC's VideoCapturer: a capture source that starts and stops (no frames).
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void dispose();
}
