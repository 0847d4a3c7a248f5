// Part of the stub app server (stands in for the app's server and its media server, neither
// rebuilt; loopback only): the 1:1 call signalling on a plain WebSocket, JSON messages keyed by
// "id" as in the one2one call protocol: register, call, incomingCall, incomingCallResponse,
// callResponse, startCommunication, onIceCandidate/iceCandidate, stop/stopCommunication. Each SDP
// offer is answered the way a media server endpoint would answer it (its own origin, ICE
// credentials and DTLS role); no media flows.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Links each registered name to its WebSocket connection and keeps each connection's call state in
 * a Peer attached when the connection opens; onMessage and onClose are synchronized because they
 * share the registry. The caller's offer is stored until the callee accepts. Then each side gets a
 * generated answer, the ICE candidates both sides buffered are relayed, and candidates that arrive
 * later are relayed at once. startAndWait blocks until onStart, or an onError with no connection,
 * releases the latch.
 */
class CallSignalling extends WebSocketServer {

    static class Peer {
        String name, peer, sdpOffer;
        boolean inCall;
        final List<JsonNode> pendingCandidates = new ArrayList<>();
    }

    final StubServer server;
    final Map<String, WebSocket> registered = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final String fingerprint;
    final CountDownLatch started = new CountDownLatch(1);
    Exception failure;

    CallSignalling(StubServer server, int port) throws Exception {
        super(new InetSocketAddress(server.host, port));
        this.server = server;
        setReuseAddr(true);
        // The endpoint's DTLS certificate is not made; its fingerprint is a hash of random key bytes.
        byte[] key = new byte[32];
        random.nextBytes(key);
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key);
        StringBuilder fp = new StringBuilder();
        for (byte b : hash) fp.append(fp.length() == 0 ? "" : ":").append(String.format("%02X", b));
        fingerprint = fp.toString();
    }

    int startAndWait() throws InterruptedException {
        start();
        started.await();
        if (failure != null) throw new IllegalStateException("WebSocket server did not start", failure);
        return getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Peer());
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer me = conn.getAttachment();
        if (me == null) return;
        stop(conn, me);
        if (me.name != null && registered.get(me.name) == conn) registered.remove(me.name);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        Peer me = conn.getAttachment();
        JsonNode msg;
        try {
            msg = StubServer.JSON.readTree(text);
        } catch (Exception e) {
            send(conn, reply("error").put("message", "Invalid message " + text));
            return;
        }
        switch (AppSocket.text(msg, "id")) {
            case "register": {
                String name = AppSocket.text(msg, "name");
                if (name.isEmpty()) {
                    send(conn, reply("registerResponse").put("response", "rejected").put("message", "empty user name"));
                    break;
                }
                WebSocket old = registered.put(name, conn);
                if (old != null && old != conn && old.getAttachment() != null) ((Peer) old.getAttachment()).name = null;
                me.name = name;
                send(conn, reply("registerResponse").put("response", "accepted"));
                break;
            }
            case "call": {
                String to = AppSocket.text(msg, "to");
                WebSocket callee = registered.get(to);
                if (callee == null || callee == conn || !callee.isOpen()) {
                    send(conn, reply("callResponse").put("response", "rejected").put("message", "user " + to + " is not registered"));
                    break;
                }
                me.peer = to;
                me.sdpOffer = AppSocket.text(msg, "sdpOffer");
                Peer other = callee.getAttachment();
                other.peer = me.name != null ? me.name : AppSocket.text(msg, "from");
                send(callee, reply("incomingCall").put("from", other.peer));
                break;
            }
            case "incomingCallResponse": {
                WebSocket caller = registered.get(AppSocket.text(msg, "from"));
                Peer other = caller == null ? null : caller.getAttachment();
                if (other == null || !caller.isOpen()) {
                    send(conn, reply("stopCommunication"));
                    me.peer = null;
                    break;
                }
                if (!"accept".equals(AppSocket.text(msg, "callResponse"))) {
                    send(caller, reply("callResponse").put("response", "rejected").put("message", "user declined"));
                    other.peer = null;
                    me.peer = null;
                    break;
                }
                me.peer = other.name;
                me.sdpOffer = AppSocket.text(msg, "sdpOffer");
                send(caller, reply("callResponse").put("response", "accepted").put("sdpAnswer", answer(other.sdpOffer)));
                send(conn, reply("startCommunication").put("sdpAnswer", answer(me.sdpOffer)));
                me.inCall = true;
                other.inCall = true;
                flush(other, conn);
                flush(me, caller);
                break;
            }
            case "onIceCandidate": {
                me.pendingCandidates.add(msg.get("candidate"));
                WebSocket peer = me.peer == null ? null : registered.get(me.peer);
                if (me.inCall && peer != null) flush(me, peer);
                break;
            }
            case "stop":
                stop(conn, me);
                break;
            default:
                send(conn, reply("error").put("message", "Invalid message " + text));
        }
    }

    /** Relays the candidates one side gathered to the other, once the call is set up. */
    void flush(Peer me, WebSocket to) {
        for (JsonNode candidate : me.pendingCandidates) {
            ObjectNode out = reply("iceCandidate");
            out.set("candidate", candidate);
            send(to, out);
        }
        me.pendingCandidates.clear();
    }

    void stop(WebSocket conn, Peer me) {
        WebSocket peer = me.peer == null ? null : registered.get(me.peer);
        if (peer != null && peer != conn && peer.isOpen()) {
            Peer other = peer.getAttachment();
            if (other != null && me.name != null && me.name.equals(other.peer)) {
                send(peer, reply("stopCommunication"));
                other.peer = null;
                other.inCall = false;
                other.pendingCandidates.clear();
            }
        }
        me.peer = null;
        me.inCall = false;
        me.pendingCandidates.clear();
    }

    static ObjectNode reply(String id) {
        return AppSocket.obj().put("id", id);
    }

    void send(WebSocket conn, ObjectNode msg) {
        if (conn.isOpen()) conn.send(msg.toString());
    }

    /**
     * Answers an offer as an endpoint would: same media sections, its own origin line and ICE
     * credentials, the active DTLS role, the mirrored direction, none of the offerer's candidates.
     */
    String answer(String offer) {
        String ufrag = token(4), pwd = token(24);
        long session = random.nextLong() & Long.MAX_VALUE;
        StringBuilder out = new StringBuilder();
        for (String line : offer.split("\r?\n")) {
            if (line.isEmpty() || line.startsWith("a=candidate:") || line.equals("a=end-of-candidates")) continue;
            if (line.startsWith("o=")) line = "o=- " + session + " 2 IN IP4 " + server.host.getHostAddress();
            else if (line.startsWith("s=")) line = "s=stub-server";
            else if (line.equals("a=setup:actpass")) line = "a=setup:active";
            else if (line.startsWith("a=ice-ufrag:")) line = "a=ice-ufrag:" + ufrag;
            else if (line.startsWith("a=ice-pwd:")) line = "a=ice-pwd:" + pwd;
            else if (line.startsWith("a=fingerprint:")) line = "a=fingerprint:sha-256 " + fingerprint;
            else if (line.equals("a=sendonly")) line = "a=recvonly";
            else if (line.equals("a=recvonly")) line = "a=sendonly";
            out.append(line).append("\r\n");
        }
        return out.toString();
    }

    String token(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }
}
