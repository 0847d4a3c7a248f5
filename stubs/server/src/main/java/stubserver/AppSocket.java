// Part of the stub app server (stands in for the app's server, not rebuilt; loopback only): the
// app socket. Socket.IO event "req" carries every app message {"en": <event>, "data": {...}} to
// the server; event "res" carries every reply and push back in the same envelope.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;

import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps users, the matchmaking queue, room membership and chat history in memory, in maps shared
 * by receive and disconnected; both are synchronized, so Socket.IO callbacks that touch these maps
 * run one at a time. receive reads the "en" name of each envelope and hands it to a handler, which
 * answers through send. A user is looked up by device id when registering and by socket session
 * after that. A disconnect removes that session from the waiting queue and from every room.
 */
class AppSocket {

    static final String IN = "req", OUT = "res";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static class User {
        String id, deviceId, nickname = "", loginType = "", phoneNo = "", pp = "";
    }

    final StubServer server;
    SocketIOServer io;
    final Map<String, User> usersByDevice = new HashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<UUID, String> userOfSocket = new HashMap<>();
    /** Users waiting for a partner: user id to the socket that asked. */
    final Map<String, UUID> waiting = new LinkedHashMap<>();
    final Map<String, Set<UUID>> roomMembers = new HashMap<>();
    final Map<String, ArrayNode> roomHistory = new HashMap<>();
    final List<JsonNode> reviews = new ArrayList<>();
    final Map<String, ArrayNode> purchases = new HashMap<>();
    int nextId = 1;

    AppSocket(StubServer server) {
        this.server = server;
    }

    int start(int port) throws Exception {
        Configuration config = new Configuration();
        config.setHostname(server.host.getHostAddress());
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        // Long polling only: the library's polling-to-WebSocket upgrade sometimes leaves the
        // client's last poll unanswered, so the client holds every message it sends after that.
        config.setTransports(Transport.POLLING);
        io = new SocketIOServer(config);
        io.addEventListener(IN, Object.class, (client, data, ack) -> receive(client, data));
        io.addDisconnectListener(this::disconnected);
        Future<Void> bound = io.startAsync().syncUninterruptibly();
        return ((InetSocketAddress) ((ChannelFuture) bound).channel().localAddress()).getPort();
    }

    void send(SocketIOClient client, String en, JsonNode data) {
        ObjectNode msg = StubServer.JSON.createObjectNode();
        msg.put("en", en);
        msg.set("data", data);
        client.sendEvent(OUT, msg);
    }

    void send(UUID socket, String en, JsonNode data) {
        SocketIOClient client = io.getClient(socket);
        if (client != null) send(client, en, data);
    }

    static ObjectNode obj() {
        return StubServer.JSON.createObjectNode();
    }

    static String text(JsonNode data, String key) {
        JsonNode v = data.get(key);
        return v == null || v.isNull() ? "" : v.asText();
    }

    synchronized void receive(SocketIOClient client, Object payload) throws Exception {
        JsonNode msg = payload instanceof String ? StubServer.JSON.readTree((String) payload)
                : StubServer.JSON.valueToTree(payload);
        String en = text(msg, "en");
        JsonNode data = msg.has("data") ? msg.get("data") : obj();
        UUID sid = client.getSessionId();
        switch (en) {
            case "video_call_Mini_App_register": register(client, data); break;
            case "video_call_Mini_App_config": {
                ObjectNode out = obj();
                out.set("config_data", server.data("config.json"));
                send(client, en, out);
                break;
            }
            case "video_call_submit_review": {
                ObjectNode review = data.deepCopy();
                review.put("UserId", userOfSocket.getOrDefault(sid, ""));
                review.put("date", DATE.format(Instant.now()));
                reviews.add(review);
                // ComplainActivity waits for this name, not the one it sends.
                send(client, "video_call_stop_submit_review", obj().put("status", "true"));
                break;
            }
            case "v2_Live_purchase_pack_history":
            case "examplecorp_Live_purchase_pack_list": {
                ArrayNode bought = purchases.get(text(data, "UserId"));
                ObjectNode out = obj();
                out.put("status", bought == null || bought.isEmpty() ? "fail" : "success");
                out.set("data", bought == null ? StubServer.JSON.createArrayNode() : bought.deepCopy());
                send(client, en, out);
                break;
            }
            case "video_call_mini_app_video_find_user": findUser(client, text(data, "from")); break;
            case "video_call_mini_app_stopfind":
                waiting.remove(text(data, "from"));
                send(client, en, obj().put("status", "success"));
                break;
            case "dartush_mini_app_rooms": {
                ObjectNode out = obj();
                out.set("room", server.data("rooms.json"));
                send(client, "dartush_roomsResponse", out);
                break;
            }
            case "v2_live_mini_app_call_action": {
                // Echoed to the sender and to the sockets of both parties of the call.
                Set<UUID> to = new LinkedHashSet<>();
                to.add(sid);
                for (Map.Entry<UUID, String> e : userOfSocket.entrySet()) {
                    if (e.getValue().equals(text(data, "caller")) || e.getValue().equals(text(data, "callee"))) to.add(e.getKey());
                }
                for (UUID s : to) send(s, en, data);
                break;
            }
            case "grp_chatroom_list": {
                ObjectNode out = obj();
                out.set("room", server.data("chatrooms.json"));
                send(client, en, out);
                break;
            }
            case "grp_room_join": joinRoom(client, text(data, "newroom"), text(data, "nickname")); break;
            case "grp_chat_msg": chatMessage(client, data); break;
            case "grp_room_leave": leaveRoom(sid, text(data, "roomname"), text(data, "nickname"), true); break;
            case "dartush_mini_app_user_nickname":
                send(client, en, obj().put("status", String.valueOf(!taken(text(data, "nickname"), userOfSocket.get(sid)))));
                break;
            case "dartush_mini_app_profile_update": profileUpdate(client, data); break;
            default:
                send(client, en, obj().put("status", "fail").put("message", "unknown event " + en));
        }
    }

    void register(SocketIOClient client, JsonNode data) {
        String device = text(data, "DeviceId");
        User user = usersByDevice.get(device);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextId++);
            user.deviceId = device;
            user.nickname = "User" + user.id;
            usersByDevice.put(device, user);
            usersById.put(user.id, user);
        }
        String name = text(data, "user_name");
        if (!name.isEmpty() && !taken(name, user.id)) user.nickname = name;
        if (!text(data, "pp").isEmpty()) user.pp = text(data, "pp");
        user.loginType = text(data, "login_type");
        userOfSocket.put(client.getSessionId(), user.id);
        ObjectNode out = obj();
        out.put("socketid", client.getSessionId().toString());
        out.put("Id", user.id);
        out.put("nickname", user.nickname);
        out.put("login_type", user.loginType);
        out.put("phone_no", user.phoneNo);
        out.put("pp", user.pp);
        send(client, "video_call_Mini_App_register", out);
    }

    /** The first asker waits ("0"); the next one is paired with it ("1", to = its id). */
    void findUser(SocketIOClient client, String from) {
        ObjectNode out = obj();
        out.put("socketid", client.getSessionId().toString());
        String partner = null;
        for (String id : waiting.keySet()) {
            if (!id.equals(from)) { partner = id; break; }
        }
        if (partner != null) {
            waiting.remove(partner);
            waiting.remove(from);
            out.put("call_status", "1");
            out.put("to", partner);
        } else if (waiting.containsKey(from)) {
            out.put("call_status", "2"); // already waiting: the screen shows its waiting dialog
            out.put("to", "");
        } else {
            waiting.put(from, client.getSessionId());
            out.put("call_status", "0");
            out.put("to", "");
        }
        send(client, "video_call_mini_app_video_find_user", out);
    }

    boolean taken(String nickname, String ownerId) {
        for (User u : usersById.values()) {
            if (!u.id.equals(ownerId) && u.nickname.equalsIgnoreCase(nickname)) return true;
        }
        return false;
    }

    void profileUpdate(SocketIOClient client, JsonNode data) {
        User user = usersById.get(text(data, "UserId"));
        JsonNode up = data.has("up_data") ? data.get("up_data") : obj();
        String nickname = text(up, "nickname");
        ObjectNode out = obj();
        if (user == null || nickname.isEmpty() || taken(nickname, user.id)) {
            out.put("status", "fail");
        } else {
            user.nickname = nickname;
            if (up.has("pp")) user.pp = text(up, "pp");
            out.put("status", "success");
            out.put("Id", user.id);
            out.put("nickname", user.nickname);
            out.put("pp", user.pp);
        }
        // GroupChatingResActivity waits for this name, not the one it sends.
        send(client, "dartush_Live_profile_update", out);
    }

    void joinRoom(SocketIOClient client, String room, String nickname) {
        UUID sid = client.getSessionId();
        Set<UUID> members = roomMembers.computeIfAbsent(room, r -> new LinkedHashSet<>());
        boolean isNew = members.add(sid);
        ObjectNode out = obj();
        out.put("action", "success");
        out.put("room", room);
        out.set("msg_list", roomHistory.computeIfAbsent(room, r -> StubServer.JSON.createArrayNode()).deepCopy());
        send(client, "grp_room_join", out);
        if (isNew) {
            ObjectNode notice = obj().put("action", "join").put("room", room).put("message", nickname + " joined");
            for (UUID m : members) if (!m.equals(sid)) send(m, "grp_room_join", notice);
        }
    }

    void chatMessage(SocketIOClient client, JsonNode data) {
        String room = text(data, "roomname");
        String userId = text(data, "UserId");
        User user = usersById.get(userId);
        ObjectNode entry = obj();
        entry.put("user", text(data, "nickname"));
        entry.put("msg", text(data, "msg"));
        entry.put("date", DATE.format(Instant.now()));
        entry.put("pp", user == null ? "" : user.pp);
        entry.put("UserId", userId);
        roomHistory.computeIfAbsent(room, r -> StubServer.JSON.createArrayNode()).add(entry);
        Set<UUID> to = new LinkedHashSet<>(roomMembers.getOrDefault(room, Set.of()));
        to.add(client.getSessionId());
        for (UUID m : to) send(m, "grp_chat_msg", entry);
    }

    void leaveRoom(UUID sid, String room, String nickname, boolean answer) {
        Set<UUID> members = roomMembers.get(room);
        boolean was = members != null && members.remove(sid);
        if (answer) send(sid, "grp_room_leave", obj().put("action", "success").put("room", room));
        if (was) {
            ObjectNode notice = obj().put("action", "Left").put("room", room).put("message", nickname + " left");
            for (UUID m : members) send(m, "grp_room_leave", notice);
        }
    }

    synchronized void disconnected(SocketIOClient client) {
        UUID sid = client.getSessionId();
        waiting.values().remove(sid);
        String userId = userOfSocket.remove(sid);
        User user = userId == null ? null : usersById.get(userId);
        for (String room : new ArrayList<>(roomMembers.keySet())) {
            leaveRoom(sid, room, user == null ? "A user" : user.nickname, false);
        }
    }
}
