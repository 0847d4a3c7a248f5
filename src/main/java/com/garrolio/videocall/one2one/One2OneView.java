package com.garrolio.videocall.one2one;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.webrtc.EglBase;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

/**
 * The 1:1 call screen as One2OnePresenter drives it. Every call arrives on the main thread.
 */
public interface One2OneView extends MvpView {

    /** The signalling socket opened (true) or could not open or closed (false). */
    void socketConnect(boolean isConnected);

    /** The signalling server accepted (true) or refused (false) this user's name. */
    void registerStatus(boolean isRegistered);

    /** Another user is calling this one. */
    void incomingCalling(String fromPeer);

    /** Sets the call up: fromPeer calls toPeer; isHost is true on the calling side. */
    void transactionToCalling(String fromPeer, String toPeer, boolean isHost);

    /** Both sides are connected: the call runs. */
    void startCallIng();

    /** The other side ended the call, or the server refused it. */
    void stopCalling();

    /** The call is over on this side: release the screen. */
    void disconnect();

    /**
     * This and the three getters below are read by One2OnePresenter.startCall to open the camera
     * and the peer connection.
     */
    VideoCapturer createVideoCapturer();

    EglBase.Context getEglBaseContext();

    VideoRenderer.Callbacks getLocalProxyRenderer();

    VideoRenderer.Callbacks getRemoteProxyRenderer();

    void setSwappedFeeds(boolean isSwappedFeeds);

    /**
     * Gets refusal texts from the server, peer connection errors and the raw text of unknown
     * messages.
     */
    void logAndToast(String msg);
}
