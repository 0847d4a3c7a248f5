// Stand-in for WebRTC's PeerConnection: only its IceServer type is used (the connection itself is
// kept by the stand-in PeerConnectionClient).
package org.webrtc;

public class PeerConnection {
    private PeerConnection() {
    }

    public static class IceServer {
        /**
         * No IceServer can be built here, unlike WebRTC, where one can.
         */
        private IceServer() {
        }
    }
}
