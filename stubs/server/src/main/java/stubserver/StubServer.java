// Stub app server: stands in for the app's own server, which is not rebuilt. It runs on loopback
// only: an HTTP server (server lookup, photo upload), a Socket.IO server (the app socket, every
// message {"en": <event>, "data": {...}}) and a plain WebSocket server (1:1 call signalling).
// State is kept in memory; config, rooms and chat rooms come from the data files under data/.
// Usage: java -cp target/classes:<target/classpath.txt> stubserver.StubServer <http> <io> <ws>
// (0 = any free port). Prints "STUB-SERVER http=<port> io=<port> ws=<port>" once all listen.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;

public class StubServer {

    static final ObjectMapper JSON = new ObjectMapper();

    final InetAddress host = InetAddress.getLoopbackAddress();
    int httpPort, ioPort, wsPort;

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        try {
            server.start(port(args, 0), port(args, 1), port(args, 2));
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.out.println("STUB-SERVER http=" + server.httpPort + " io=" + server.ioPort + " ws=" + server.wsPort);
        System.out.flush();
        Thread.currentThread().join();
    }

    static int port(String[] args, int i) {
        return args.length > i ? Integer.parseInt(args[i]) : 0;
    }

    void start(int http, int io, int ws) throws Exception {
        CallSignalling signalling = new CallSignalling(this, ws);
        wsPort = signalling.startAndWait();
        AppSocket socket = new AppSocket(this);
        ioPort = socket.start(io);
        httpPort = new HttpPart(this).start(http);
    }

    String httpBase() {
        return "http://" + host.getHostAddress() + ":" + httpPort;
    }

    String wsBase() {
        return "ws://" + host.getHostAddress() + ":" + wsPort;
    }

    /**
     * Reads data/<name> from the directory named by -Dstub.data, else from the classpath (the
     * build copies data/ there). "{http}" and "{ws}" in string values become this server's URLs.
     */
    JsonNode data(String name) {
        try {
            String dir = System.getProperty("stub.data");
            JsonNode node;
            if (dir != null) {
                node = JSON.readTree(Files.readAllBytes(Path.of(dir, name)));
            } else {
                try (InputStream in = StubServer.class.getResourceAsStream("/data/" + name)) {
                    node = JSON.readTree(in);
                }
            }
            return fill(node);
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name, e);
        }
    }

    JsonNode fill(JsonNode node) {
        if (node.isObject()) {
            Iterator<Map.Entry<String, JsonNode>> it = node.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                if (e.getValue().isTextual()) {
                    ((ObjectNode) node).set(e.getKey(), new TextNode(e.getValue().asText()
                            .replace("{http}", httpBase()).replace("{ws}", wsBase())));
                } else {
                    fill(e.getValue());
                }
            }
        } else if (node.isArray()) {
            for (JsonNode child : node) fill(child);
        }
        return node;
    }
}
