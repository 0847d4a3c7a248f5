// Stand-in for (old) WebRTC's VideoRenderer: Callbacks marks a sink for video frames; with no
// media engine no frame is ever produced.
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
    }
}
