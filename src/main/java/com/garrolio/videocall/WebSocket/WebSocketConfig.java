/*
 * A lazily created singleton that holds at most one current SocketService. SocketConnect hands an
 * already open service straight to the listener; otherwise it creates, stores and connects a new
 * one. Messages and closes reach the callback set by setEvents only while they come from the
 * current service, so a replaced socket's late callbacks are dropped. The synchronized methods
 * serialise replacement, and the volatile fields let the socket thread see the latest values.
 */
package com.garrolio.videocall.WebSocket;

import android.util.Log;

import com.garrolio.videocall.AppController;
import com.nhancv.webrtcpeer.rtc_comm.ws.BaseSocketCallback;
import com.nhancv.webrtcpeer.rtc_comm.ws.DefaultSocketService;
import com.nhancv.webrtcpeer.rtc_comm.ws.SocketService;

import org.java_websocket.handshake.ServerHandshake;

/**
 * The one connection to the call-signalling WebSocket (WebSocketConstData.webSocketUrl).
 */
public class WebSocketConfig {
    private static WebSocketConfig instance;
    private volatile SocketService socketService;
    /** Hears the open connection's messages and its close: the running call's presenter. */
    private volatile BaseSocketCallback events;

    public interface WebSocketConnectListener {
        /** Called on the socket's thread once the connection is open. */
        void WebSocketConnected(SocketService socketService);
    }

    public static synchronized WebSocketConfig getInstance() {
        if (instance == null) {
            instance = new WebSocketConfig();
        }
        return instance;
    }

    public synchronized void setEvents(BaseSocketCallback events) {
        this.events = events;
    }

    /** Connects unless connected already; the listener hears of the open connection. */
    public synchronized void SocketConnect(final WebSocketConnectListener listener) {
        // On this path the listener runs at once on the caller's thread, not on the socket's
        // thread as after onOpen.
        if (socketService != null && socketService.isConnected()) {
            listener.WebSocketConnected(socketService);
            return;
        }
        // The URL stays empty until WebSocketConstData.data loads it; without it the listener is
        // never called.
        if (WebSocketConstData.webSocketUrl.isEmpty()) {
            Log.e("WebSocketConfig", "no signalling URL stored");
            return;
        }
        final SocketService service = new DefaultSocketService(AppController.getInstance());
        // Stored before connect, so the identity checks below accept this service, and those of
        // any earlier service start failing.
        socketService = service;
        service.connect(WebSocketConstData.webSocketUrl, new BaseSocketCallback() {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                listener.WebSocketConnected(service);
            }

            @Override
            public void onMessage(String message) {
                // Read once into a local, so a setEvents call between the check and the call
                // cannot swap the target.
                BaseSocketCallback to = events;
                if (to != null && service == socketService) {
                    to.onMessage(message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                BaseSocketCallback to = events;
                if (to != null && service == socketService) {
                    to.onClose(code, reason, remote);
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged; they are not passed on to events.
                Log.e("WebSocketConfig", "signalling socket error", e);
            }
        });
    }
}
