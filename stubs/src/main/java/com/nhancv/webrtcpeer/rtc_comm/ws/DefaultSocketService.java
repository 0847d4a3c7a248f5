// Stand-in for nhancv webrtcpeer's DefaultSocketService: a real WebSocket client (Java-WebSocket)
// to the given ws:// URL that sends text and reports open, messages, close and errors.
package com.nhancv.webrtcpeer.rtc_comm.ws;

import android.content.Context;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Wraps one Java-WebSocket client. Each connect closes any earlier client and starts a new
 * non-blocking connection, and that client's events go straight to the callback on its own
 * threads.
 */
public class DefaultSocketService implements SocketService {
    private WebSocketClient client;

    public DefaultSocketService(Context context) {
    }

    @Override
    public void connect(String host, BaseSocketCallback callback) {
        close();
        client = new WebSocketClient(URI.create(host)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                callback.onOpen(handshake);
            }

            @Override
            public void onMessage(String message) {
                callback.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                callback.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        };
        client.connect();
    }

    @Override
    public void sendMessage(String message) {
        if (client != null) {
            client.send(message);
        }
    }

    @Override
    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    @Override
    public void close() {
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
