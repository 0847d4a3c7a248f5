/*
 * Relays live-call events to the registered screens from two sources: the video engine, which
 * calls the overridden handler methods, and the app socket, whose replies enter through call.
 * Stream and stats callbacks are passed on argument for argument. Leave, role, mute and camera
 * events become an EventMessage with readable text, delivered through onEventMessage. One eager
 * instance is shared, and start must run before socket replies can come back.
 */
package unnamed;

import io.agora.rtc.IRtcEngineEventHandler;
import io.socket.client.Socket;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hub of the live call: it is the engine's event handler and hands each callback to the listening
 * screens, and it carries the call's messages over the app socket (sendEvent out, replies in
 * through call).
 */
public class RtcEngineManager extends IRtcEngineEventHandler implements SocketListener {

    private static final RtcEngineManager instance = new RtcEngineManager();

    /**
     * Copy-on-write, so each loop walks a snapshot: a screen can add or remove itself, even from
     * inside a callback or from another thread, without ConcurrentModificationException.
     */
    private final List<CallEventListener> listeners = new CopyOnWriteArrayList<>();

    private RtcEngineManager() {
    }

    public static RtcEngineManager getInstance() {
        return instance;
    }

    public void addListener(CallEventListener listener) {
        // Skips a listener already present, so a screen that registers twice still hears each
        // event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CallEventListener listener) {
        listeners.remove(listener);
    }

    /** Listens on the app socket and connects it, so replies to sendEvent reach the listeners. */
    public void start() {
        // Registering before connecting means no reply that arrives right after the connect is
        // missed.
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    public void sendEvent(JSONObject event) {
        SocketManager.getInstance().send(event);
    }

    @Override
    public void call(Object... args) {
        // Socket replies come in on the socket's thread and are handed on unchanged, with args[0]
        // being the server's JSONObject; listeners must move to the main thread themselves before
        // touching views.
        for (CallEventListener listener : listeners) {
            listener.call(args);
        }
    }

    /**
     * The connect itself is not passed on to the call listeners.
     */
    @Override
    public void onConnected(Socket socket) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (CallEventListener listener : listeners) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (CallEventListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (CallEventListener listener : listeners) {
            listener.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (CallEventListener listener : listeners) {
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        for (CallEventListener listener : listeners) {
            listener.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        for (CallEventListener listener : listeners) {
            listener.onRtcStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (CallEventListener listener : listeners) {
            listener.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        for (CallEventListener listener : listeners) {
            listener.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        for (CallEventListener listener : listeners) {
            listener.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        // For example, totalDuration 65 and users 2 give the text "duration 65 s, users 2".
        post(new EventMessage("onLeaveChannel", "duration " + stats.totalDuration + " s, users " + stats.users));
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        post(new EventMessage("onClientRoleChanged", oldRole + " -> " + newRole));
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        // uid 42 with muted true gives "uid 42 muted"; the video variant below builds its text the
        // same way.
        post(new EventMessage("onUserMuteAudio", "uid " + uid + (muted ? " muted" : " unmuted")));
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        post(new EventMessage("onUserMuteVideo", "uid " + uid + (muted ? " muted" : " unmuted")));
    }

    @Override
    public void onCameraReady() {
        post(new EventMessage("onCameraReady", "camera ready"));
    }

    /**
     * Delivers a text event to every listener's onEventMessage, in registration order.
     */
    private void post(EventMessage message) {
        for (CallEventListener listener : listeners) {
            listener.onEventMessage(message);
        }
    }
}
