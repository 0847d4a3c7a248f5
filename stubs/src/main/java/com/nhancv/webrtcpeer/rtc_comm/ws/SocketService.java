// Stand-in for nhancv webrtcpeer's SocketService: the signalling WebSocket.
package com.nhancv.webrtcpeer.rtc_comm.ws;

public interface SocketService {
    void connect(String host, BaseSocketCallback callback);

    void sendMessage(String message);

    boolean isConnected();

    void close();
}
