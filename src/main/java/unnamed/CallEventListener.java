package unnamed;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * What a live call screen hears from RtcEngineManager: the engine's callbacks, the app socket's
 * messages (call, args[0] the {en, data} JSONObject) and other engine events as EventMessages.
 * Engine callbacks arrive on the main looper, socket messages on the socket's thread.
 */
public interface CallEventListener {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    /**
     * Carries engine events that have no method of their own above.
     */
    void onEventMessage(EventMessage eventMessage);

    /**
     * Runs on the socket's thread, so any view work must be posted to the main thread.
     */
    void call(Object... args);
}
