// Stand-in for nhancv webrtcpeer's SignalingParameters: the app builds one for a call (ICE servers,
// whether this side offers, and the signalling details a call starts with) and hands it to
// PeerConnectionClient, which has no use for its values, so none are kept.
package com.nhancv.webrtcpeer.rtc_peer;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.List;

public class SignalingParameters {
    public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator, String clientId,
                               String wssUrl, String wssPostUrl, SessionDescription offerSdp,
                               List<IceCandidate> iceCandidates) {
    }
}
