// Stand-in for nhancv webrtcpeer's BaseSocketCallback: the signalling socket's events (empty by
// default; called on the socket's thread).
package com.nhancv.webrtcpeer.rtc_comm.ws;

import org.java_websocket.handshake.ServerHandshake;

public class BaseSocketCallback {
    public void onOpen(ServerHandshake serverHandshake) {
    }

    public void onMessage(String serverResponse) {
    }

    public void onClose(int code, String reason, boolean remote) {
    }

    public void onError(Exception e) {
    }
}
