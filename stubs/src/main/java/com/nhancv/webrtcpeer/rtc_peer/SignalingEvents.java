// Stand-in for nhancv webrtcpeer's SignalingEvents: what the signalling side reports to the call.
package com.nhancv.webrtcpeer.rtc_peer;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingEvents {
    void onSignalConnected(SignalingParameters params);

    void onRemoteDescription(SessionDescription sdp);

    void onRemoteIceCandidate(IceCandidate candidate);

    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    void onChannelClose();

    void onChannelError(String description);
}
