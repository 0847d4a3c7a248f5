package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garrolio.videocall.AppController;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The one app socket (Socket.IO) to the server stored as "URL:PORT" in ConfigStore. Messages go
 * out on event "req" and come in on event "res". Each incoming message is handed to every listener
 * on the socket's thread; each connect is reported to every listener on the main thread.
 */
public class SocketManager {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static SocketManager instance;
    /**
     * The copy-on-write list lets dispatch on the socket and main threads run while listeners are
     * added or removed.
     */
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Socket socket;
    private String address;

    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /** Makes the socket for the stored server address, replacing one made for another address. */
    public synchronized void init() {
        // Read on every init, so a changed stored address replaces the socket the next time init
        // runs.
        String server = new ConfigStore(AppController.getInstance()).getSocketServer();
        if (socket != null && server.equals(address)) {
            return;
        }
        if (socket != null) {
            // off comes before disconnect, so the old socket's handlers stop reaching listeners.
            socket.off();
            socket.disconnect();
            socket = null;
        }
        // Recorded even when no socket results. Because the socket is then null, the next init
        // tries again.
        address = server;
        if (server.isEmpty()) {
            Log.e("SocketManager", "no socket server stored");
            return;
        }
        try {
            socket = IO.socket("http://" + server);
        } catch (Exception e) {
            Log.e("SocketManager", "bad socket server " + server, e);
            return;
        }
        // The handlers capture this socket rather than the field, so they report the socket they
        // came from.
        final Socket s = socket;
        // Connect events are posted to the main thread, as SocketListener promises.
        s.on(Socket.EVENT_CONNECT, args -> mainHandler.post(() -> {
            for (SocketListener listener : listeners) {
                listener.onConnected(s);
            }
        }));
        // Messages are not posted, so listeners get them on the socket's thread.
        s.on("res", args -> {
            if (args.length == 0) {
                return;
            }
            Object message = args[0];
            try {
                if (!(message instanceof JSONObject)) {
                    // Non-JSONObject payloads are parsed from their string form, so listeners
                    // always receive a JSONObject. Unparseable ones are logged and dropped.
                    message = new JSONObject(String.valueOf(message));
                }
            } catch (Exception e) {
                Log.e("SocketManager", "not a JSON message: " + message);
                return;
            }
            for (SocketListener listener : listeners) {
                listener.call(message);
            }
        });
    }

    /** Connects if not connected yet; makes the socket first when there is none. */
    public synchronized void connect() {
        if (socket == null) {
            init();
        }
        // Still null if the stored address is empty or could not be parsed. The connected check
        // avoids a second connect.
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
    }

    /** Adds a listener; a new one added while the socket is already connected is told so at once. */
    public void addListener(SocketListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        // Duplicates are ignored above, so a listener gets each event once.
        listeners.add(listener);
        Socket s = socket;
        if (s != null && s.connected()) {
            // This report runs on the caller's thread, not posted to the main thread like the
            // connect event.
            listener.onConnected(s);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public void send(JSONObject message) {
        // Read once into a local, so a concurrent init cannot null it between the check and the
        // emit.
        Socket s = socket;
        if (s == null) {
            Log.e("SocketManager", "no socket, not sent: " + message);
            return;
        }
        s.emit("req", message);
    }
}
