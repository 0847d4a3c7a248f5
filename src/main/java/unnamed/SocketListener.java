package unnamed;

import io.socket.client.Socket;

/**
 * A screen that talks over the app socket. Messages arrive on the socket's thread, connects on the
 * main thread.
 */
public interface SocketListener {
    /** args[0] is the server's message, a JSONObject {"en": event, "data": {...}}. */
    void call(Object... args);

    /** The socket has connected (check socket.connected()); on the main thread. */
    void onConnected(Socket socket);
}
