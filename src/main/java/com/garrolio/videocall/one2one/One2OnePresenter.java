/*
 * Drives one 1:1 video call from this device and reports each step to the attached One2OneView on
 * the main thread. The expected order is connectServer, then register once socketConnect(true)
 * arrives, then initPeerConfig and startCall; the peer client answers with onLocalDescription and
 * onIceCandidate, which become outgoing messages. Incoming messages are moved to the main thread
 * and dispatched by id, feeding answers and remote candidates into peerConnectionClient.
 * disconnect tears everything down; the disconnecting flag, shared with the socket thread, keeps a
 * close this side caused from being reported as a lost connection.
 */
package com.garrolio.videocall.one2one;

import android.app.Application;
import android.util.Log;

import com.garrolio.videocall.WebSocket.WebSocketConfig;
import com.garrolio.videocall.utils.RxScheduler;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.nhancv.webrtcpeer.rtc_comm.ws.BaseSocketCallback;
import com.nhancv.webrtcpeer.rtc_comm.ws.SocketService;
import com.nhancv.webrtcpeer.rtc_peer.PeerConnectionClient;
import com.nhancv.webrtcpeer.rtc_peer.SignalingParameters;
import com.nhancv.webrtcpeer.rtc_peer.config.DefaultConfig;
import com.nhancv.webrtcpeer.rtc_plugins.RTCAudioManager;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import java.util.ArrayList;

import unnamed.ConfigStore;

/**
 * The 1:1 call's signalling and peer connection. Over the one signalling WebSocket
 * (WebSocketConfig, to the config's web_socket_url) it registers this user, then either calls the
 * other user (sending its SDP offer) or waits for the incoming call and accepts it with its offer;
 * the server answers each offer, ICE candidates go both ways, and the call runs once the
 * connection is up. Messages are JSON keyed by "id": register/registerResponse, call/callResponse, incomingCall/incomingCallResponse,
 * startCommunication, onIceCandidate/iceCandidate, stop/stopCommunication.
 */
public class One2OnePresenter extends MvpBasePresenter<One2OneView>
        implements PeerConnectionClient.PeerConnectionEvents {

    private static final String TAG = One2OnePresenter.class.getSimpleName();

    private final Application application;
    /**
     * Written by the connect callback and read on the main thread, hence volatile; null until the
     * socket first connects.
     */
    private volatile SocketService socketService;
    private final DefaultConfig defaultConfig;
    private SignalingParameters signalingParameters;
    private RTCAudioManager audioManager;
    /**
     * Null before initPeerConfig and again after disconnect; the answer and candidate handlers
     * check it, so messages arriving then are dropped.
     */
    public PeerConnectionClient peerConnectionClient;

    /** The calling user and the called one; isHost is true on the calling side. */
    private String fromPeer;
    private String toPeer;
    private boolean isHost;
    /** Set once this side ends the call, so the socket's own close is not reported again. */
    private volatile boolean disconnecting;

    public One2OnePresenter(Application application) {
        this.application = application;
        this.defaultConfig = new DefaultConfig();
    }

    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Resetting the flag lets a new session report its own socket close; the callbacks are set
     * before the connect call.
     */
    public void connectServer() {
        disconnecting = false;
        WebSocketConfig.getInstance().setEvents(new BaseSocketCallback() {
            @Override
            public void onMessage(String serverResponse) {
                // Messages arrive on the socket's thread; handleMessage runs on the main thread,
                // so view and peer client calls happen there.
                RxScheduler.runOnUi(o -> handleMessage(serverResponse));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e(TAG, "signalling closed: " + code + " " + reason);
                // Reports only the first close that this side did not start; a second close, or
                // the close caused by disconnect(), stays silent.
                if (!disconnecting) {
                    disconnecting = true;
                    RxScheduler.runOnUi(o -> ifViewAttached(view -> view.socketConnect(false)));
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "signalling error", e);
            }
        });
        WebSocketConfig.getInstance().SocketConnect(service -> {
            socketService = service;
            RxScheduler.runOnUi(o -> ifViewAttached(view -> view.socketConnect(true)));
        });
    }

    /**
     * Needs socketConnect(true) first: send() uses socketService, and while it is null the
     * NullPointerException ends up in the catch below and nothing is sent.
     */
    public void register(String name) {
        try {
            JSONObject message = new JSONObject();
            message.put("id", "register");
            message.put("name", name);
            send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Readies the peer connection for a call from fromPeer to toPeer. */
    public void initPeerConfig(String fromPeer, String toPeer, boolean isHost) {
        this.fromPeer = fromPeer;
        this.toPeer = toPeer;
        this.isHost = isHost;
        // The client id is always this device's user: when A calls B, A's side (host) uses
        // fromPeer A and B's side uses toPeer B. The ICE server list starts empty and the URL
        // comes from ConfigStore.
        signalingParameters = new SignalingParameters(new ArrayList<PeerConnection.IceServer>(), isHost,
                isHost ? fromPeer : toPeer, new ConfigStore(application).getWebSocketUrl(), null, null, null);
        // The shared client instance gets this presenter as its event listener when the factory is
        // created.
        peerConnectionClient = PeerConnectionClient.getInstance();
        peerConnectionClient.createPeerConnectionFactory(application,
                defaultConfig.createPeerConnectionParams(), this);
    }

    /** Opens the camera and the peer connection and makes this side's offer. */
    public void startCall() {
        // Returns silently if initPeerConfig was never called or disconnect has since cleared the
        // client.
        if (peerConnectionClient == null || signalingParameters == null) {
            return;
        }
        ifViewAttached(view -> {
            peerConnectionClient.createPeerConnection(view.getEglBaseContext(), view.getLocalProxyRenderer(),
                    view.getRemoteProxyRenderer(), view.createVideoCapturer(), signalingParameters);
            // One audio manager serves repeated startCall calls until disconnect stops and clears
            // it.
            if (audioManager == null) {
                audioManager = RTCAudioManager.create(application);
                audioManager.start((selected, available) -> Log.e(TAG, "audio device " + selected + " of " + available));
            }
            // The offer's result comes back in onLocalDescription, which sends it to the server.
            peerConnectionClient.createOffer();
        });
    }

    /** Ends the call on this side: tells the server, closes the connection and the socket. */
    public void disconnect() {
        // Set before the socket is closed below, so the onClose callback does not report this
        // close.
        disconnecting = true;
        // "stop" is sent only while the socket is still connected; the local teardown below runs
        // either way.
        if (socketService != null && socketService.isConnected()) {
            try {
                JSONObject message = new JSONObject();
                message.put("id", "stop");
                send(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        if (socketService != null) {
            socketService.close();
        }
        // The view hears of the end even when no socket or peer client existed.
        ifViewAttached(One2OneView::disconnect);
    }

    private void send(JSONObject message) {
        Log.e(TAG, "send " + message.optString("id"));
        socketService.sendMessage(message.toString());
    }

    private void handleMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String id = message.getString("id");
            Log.e(TAG, "received " + id);
            switch (id) {
                case "registerResponse": {
                    // Only the exact text "accepted" counts; otherwise the server's message is
                    // shown before registerStatus(false).
                    boolean accepted = "accepted".equals(message.optString("response"));
                    if (!accepted) {
                        ifViewAttached(view -> view.logAndToast(message.optString("message")));
                    }
                    ifViewAttached(view -> view.registerStatus(accepted));
                    break;
                }
                case "incomingCall":
                    // Only the caller's name goes to the view; no peer setup happens here.
                    ifViewAttached(view -> view.incomingCalling(message.optString("from")));
                    break;
                case "callResponse":
                    // An accepted call applies the server's answer; a refusal shows its message
                    // and ends calling on the view.
                    if ("accepted".equals(message.optString("response"))) {
                        setRemoteAnswer(message.getString("sdpAnswer"));
                    } else {
                        ifViewAttached(view -> {
                            view.logAndToast(message.optString("message"));
                            view.stopCalling();
                        });
                    }
                    break;
                case "startCommunication":
                    // Applies the answer the same way as an accepted callResponse.
                    setRemoteAnswer(message.getString("sdpAnswer"));
                    break;
                case "iceCandidate": {
                    // Reads the same three keys that onIceCandidate writes; a candidate arriving
                    // while there is no client is dropped.
                    JSONObject candidate = message.getJSONObject("candidate");
                    if (peerConnectionClient != null) {
                        peerConnectionClient.addRemoteIceCandidate(new IceCandidate(candidate.getString("sdpMid"),
                                candidate.getInt("sdpMLineIndex"), candidate.getString("candidate")));
                    }
                    break;
                }
                case "stopCommunication":
                    ifViewAttached(One2OneView::stopCalling);
                    break;
                default:
                    // An unknown id shows the whole raw message text.
                    ifViewAttached(view -> view.logAndToast(text));
            }
        } catch (Exception e) {
            // Bad JSON or a missing required field lands here, e.g. an accepted callResponse
            // without "sdpAnswer" is logged and no answer is applied.
            Log.e(TAG, "bad signalling message " + text, e);
        }
    }

    private void setRemoteAnswer(String sdpAnswer) {
        if (peerConnectionClient != null) {
            peerConnectionClient.setRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, sdpAnswer));
        }
    }

    // Peer connection events (on the main thread)

    @Override
    public void onLocalDescription(SessionDescription sdp) {
        try {
            JSONObject message = new JSONObject();
            // The caller sends "call" with both names; the called side sends
            // "incomingCallResponse" accepting the call from fromPeer. Both carry this side's SDP
            // as "sdpOffer".
            if (isHost) {
                message.put("id", "call");
                message.put("from", fromPeer);
                message.put("to", toPeer);
            } else {
                message.put("id", "incomingCallResponse");
                message.put("from", fromPeer);
                message.put("callResponse", "accept");
            }
            message.put("sdpOffer", sdp.description);
            send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        try {
            // Key names match those read back in the "iceCandidate" case of handleMessage.
            JSONObject json = new JSONObject();
            json.put("candidate", candidate.sdp);
            json.put("sdpMid", candidate.sdpMid);
            json.put("sdpMLineIndex", candidate.sdpMLineIndex);
            JSONObject message = new JSONObject();
            message.put("id", "onIceCandidate");
            message.put("candidate", json);
            send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onIceConnected() {
        // ICE connected means media flows, so the view starts the call; losing ICE ends it through
        // stopCalling.
        ifViewAttached(One2OneView::startCallIng);
    }

    @Override
    public void onIceDisconnected() {
        ifViewAttached(One2OneView::stopCalling);
    }

    @Override
    public void onPeerConnectionClosed() {
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
    }

    @Override
    public void onPeerConnectionError(String description) {
        // Peer errors are only shown; nothing is torn down here.
        ifViewAttached(view -> view.logAndToast(description));
    }
}
