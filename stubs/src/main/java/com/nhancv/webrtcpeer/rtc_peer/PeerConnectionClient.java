// Stand-in for nhancv webrtcpeer's PeerConnectionClient: no media engine. It keeps the call's
// state and writes its own SDP offers (from that state: session id, ICE credentials,
// media sections) and one host ICE candidate on 127.0.0.1 per media section, so the signalling
// runs for real. ICE counts as connected once both descriptions are set. Events arrive on the
// main looper; camera capture is started/stopped on the given capturer; no frames are rendered.
package com.nhancv.webrtcpeer.rtc_peer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fakes a peer connection for one call at a time. The factory call resets the session, createOffer
 * writes an SDP from that state, and setting both descriptions drives the events it posts.
 */
public class PeerConnectionClient {

    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    private static final PeerConnectionClient instance = new PeerConnectionClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    private PeerConnectionParameters parameters;
    private PeerConnectionEvents events;
    private SignalingParameters signalingParameters;
    private VideoCapturer videoCapturer;
    private VideoRenderer.Callbacks localRender;
    private VideoRenderer.Callbacks remoteRender;

    private long sessionId;
    private int sessionVersion;
    private String iceUfrag;
    private String icePwd;
    private int basePort;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean iceConnected;
    private boolean audioEnabled = true;

    private PeerConnectionClient() {
    }

    public static PeerConnectionClient getInstance() {
        return instance;
    }

    public void createPeerConnectionFactory(Context context, PeerConnectionParameters parameters,
                                            PeerConnectionEvents events) {
        this.parameters = parameters;
        this.events = events;
        // Shifting right first keeps the value within ±2^62, so Math.abs never meets
        // Long.MIN_VALUE and the id is never negative.
        sessionId = Math.abs(random.nextLong() >> 1);
        sessionVersion = 0;
        iceUfrag = token(4);
        icePwd = token(22);
        // Gives a port from 49152 to 59151, and media section i advertises port basePort + i.
        basePort = 49152 + random.nextInt(10000);
        localDescription = null;
        remoteDescription = null;
        iceConnected = false;
        audioEnabled = true;
    }

    public void createPeerConnection(EglBase.Context renderEglContext, VideoRenderer.Callbacks localRender,
                                     VideoRenderer.Callbacks remoteRender, VideoCapturer videoCapturer,
                                     SignalingParameters signalingParameters) {
        this.localRender = localRender;
        this.remoteRender = remoteRender;
        this.videoCapturer = videoCapturer;
        this.signalingParameters = signalingParameters;
        if (videoCapturer != null) {
            videoCapturer.startCapture(parameters.videoWidth, parameters.videoHeight, parameters.videoFps);
        }
    }

    public void createOffer() {
        List<String> media = parameters.videoCallEnabled ? Arrays.asList("audio", "video") : Arrays.asList("audio");
        setLocalDescription(new SessionDescription(SessionDescription.Type.OFFER, buildSdp(media)));
    }

    public void setRemoteDescription(SessionDescription sdp) {
        remoteDescription = sdp;
        checkIceConnected();
    }

    /** No media flows, so remote candidates are not kept. */
    public void addRemoteIceCandidate(IceCandidate candidate) {
    }

    public void setAudioEnabled(boolean enable) {
        audioEnabled = enable;
    }

    public void switchCamera() {
        if (videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) videoCapturer).switchCamera(null);
        }
    }

    public void close() {
        if (videoCapturer != null) {
            videoCapturer.stopCapture();
            videoCapturer.dispose();
            videoCapturer = null;
        }
        localRender = null;
        remoteRender = null;
        localDescription = null;
        remoteDescription = null;
        iceConnected = false;
        PeerConnectionEvents closedEvents = events;
        if (closedEvents != null) {
            post(closedEvents::onPeerConnectionClosed);
        }
    }

    private void setLocalDescription(SessionDescription sdp) {
        localDescription = sdp;
        post(() -> events.onLocalDescription(sdp));
        // Candidates follow the m= lines of the SDP just written; audio then video gives sdpMid
        // audio at index 0 and video at index 1.
        List<String> media = mediaOf(sdp.description);
        for (int index = 0; index < media.size(); index++) {
            IceCandidate candidate = new IceCandidate(media.get(index), index,
                    "candidate:" + (index + 1) + " 1 udp 2122260223 127.0.0.1 " + (basePort + index)
                            + " typ host generation 0 ufrag " + iceUfrag);
            post(() -> events.onIceCandidate(candidate));
        }
        checkIceConnected();
    }

    private void checkIceConnected() {
        if (!iceConnected && localDescription != null && remoteDescription != null) {
            iceConnected = true;
            post(() -> events.onIceConnected());
        }
    }

    private String buildSdp(List<String> media) {
        // The o= version goes up by one for each offer, so the first offer after the factory call
        // carries version 1.
        StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- ").append(sessionId).append(' ').append(++sessionVersion).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n");
        for (String kind : media) {
            boolean video = kind.equals("video");
            // A section is written as recvonly, not sendrecv, when audio was turned off through
            // setAudioEnabled(false) or when video has no capturer.
            boolean sending = video ? videoCapturer != null : audioEnabled;
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(video ? "96" : "111").append("\r\n")
                    .append("c=IN IP4 127.0.0.1\r\n")
                    .append("a=mid:").append(kind).append("\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=setup:actpass\r\n")
                    .append(sending ? "a=sendrecv\r\n" : "a=recvonly\r\n")
                    .append("a=rtpmap:").append(video ? "96 VP8/90000" : "111 opus/48000/2").append("\r\n");
        }
        return sdp.toString();
    }

    private static List<String> mediaOf(String sdp) {
        List<String> media = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                media.add(line.substring(2, line.indexOf(' ') > 2 ? line.indexOf(' ') : line.length()));
            }
        }
        return media;
    }

    private String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    private void post(Runnable event) {
        if (events != null) {
            handler.post(event);
        }
    }
}
