/*
 * Drives the chat screens against the local test server that Device starts. setUp accepts the
 * policy, launches Home and waits until the stored config carries the server's web URL, which
 * every test relies on. Tests that need a second member open their own socket client, register it
 * and record each 'res' reply in heard, and heardData searches those replies by event name and
 * text. The per-run tag is added to nicknames, device id and messages so that values left on the
 * server by earlier runs are unlikely to match. tearDown disconnects that client and destroys each
 * screen still alive, topmost first.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.chatModule.ChatActivity;
import com.garrolio.videocall.chatModule.ChatRoomActivity;
import com.garrolio.videocall.chatModule.GroupChatingResActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChatMessage;
import unnamed.ConfigStore;

/** Issue 10: chat nickname and profile photo, chat room list, group chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Device device = new Device();
    private ConfigStore config;
    private Socket other;
    private String otherId;
    /**
     * Filled by the socket client's callback while tests poll it, so a copy-on-write list lets
     * heardData iterate while replies are still arriving.
     */
    private final List<JSONObject> heard = new CopyOnWriteArrayList<>();
    /**
     * Holds the last six digits of nanoTime, for example 123456789012 gives "789012".
     */
    private final String tag = Long.toString(System.nanoTime() % 1000000);

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        config = new ConfigStore(RuntimeEnvironment.getApplication());
        config.setPolicyAccepted("true");
        device.launch(StartNewActivity.class, null); // Home registers and stores the config
        // Registration is asynchronous, so the test polls for up to 20 seconds until the web URL
        // in the config stops being empty.
        assertTrue(device.waitUntil(20, () -> !config.getS3WebUrl().isEmpty()));
    }

    @After
    public void tearDown() {
        if (other != null) other.disconnect();
        // Walks from the top of the stack down and skips screens already destroyed, for example
        // one that was left with Back.
        for (int i = device.stack.size() - 1; i >= 0; i--) {
            if (!device.stack.get(i).get().isDestroyed()) device.stack.get(i).pause().stop().destroy();
        }
    }

    /** A second member: a plain socket client registered under its own device and nickname. */
    private void otherMember(String nickname) throws Exception {
        other = IO.socket("http://127.0.0.1:" + Device.ioPort, Device.ownConnection());
        // The listener is added before connect, so no reply to the registration below can be
        // missed.
        other.on("res", args -> heard.add((JSONObject) args[0]));
        other.connect();
        // Each request is a 'req' event that wraps the event name 'en' and its 'data'. The reply
        // to registration contains the nickname, which is how it is picked out of heard, and it
        // carries the server's Id that later messages send as UserId.
        emit("video_call_Mini_App_register", new JSONObject().put("DeviceId", "other-" + tag).put("user_name", nickname));
        assertTrue(device.waitUntil(10, () -> heardData("video_call_Mini_App_register", nickname) != null));
        otherId = heardData("video_call_Mini_App_register", nickname).getString("Id");
    }

    private void emit(String en, JSONObject data) throws Exception {
        other.emit("req", new JSONObject().put("en", en).put("data", data));
    }

    /**
     * Returns the first reply whose event matches and whose data's JSON text contains text
     * anywhere, or null when none does. Because this is a substring match, "X joined" is found in
     * any longer notice that holds it.
     */
    private JSONObject heardData(String en, String text) {
        for (JSONObject m : heard) {
            JSONObject data = m.optJSONObject("data");
            if (m.optString("en").equals(en) && data != null && data.toString().contains(text)) return data;
        }
        return null;
    }

    private GroupChatingResActivity openProfile() throws Exception {
        device.open(".chatModule.GroupChatingResActivity");
        return (GroupChatingResActivity) device.top();
    }

    @Test
    public void uploadedPhotoIsKeptAndAFreeNicknameIsSavedThenRoomsOpen() throws Exception {
        GroupChatingResActivity profile = openProfile();
        // Writes a real 40x40 PNG, so the upload gets decodable image bytes.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        device.tap("imgEdit");
        device.grant();
        // The picker covers the screen while the user chooses.
        ActivityController<?> screen = device.stack.get(device.stack.size() - 1);
        screen.pause().stop();
        screen.restart();
        device.pick(photo);
        screen.resume();
        // The upload is done once the stored profile picture becomes an http URL.
        assertTrue(device.waitUntil(10, () -> config.getProfilePic().startsWith("http")));
        // Downloads the stored copy and compares it byte for byte with the file the screen kept in
        // imagePath, which shows the server returns the photo unchanged.
        try (InputStream in = new URL(config.getProfilePic()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(profile.imagePath).toPath()), in.readAllBytes());
        }

        String nickname = "Free" + tag;
        device.type("editNikName", nickname);
        device.tap("btnEnterChatRoom");
        assertTrue(device.waitUntil(10, () -> device.top() instanceof ChatRoomActivity));
        assertEquals(nickname, config.getNickname());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Device.StoredImages.class)
    public void aPickedFileThatIsNoImageLeavesTheProfileAsItWas() throws Exception {
        String before = config.getProfilePic();
        openProfile();
        File notes = File.createTempFile("notes", ".txt");
        Files.write(notes.toPath(), "not an image".getBytes());
        device.tap("imgEdit");
        device.grant();
        // The text file cannot be decoded as an image, so the screen stays open and the stored
        // picture keeps its earlier value.
        device.pick(notes);
        assertTrue(device.top() instanceof GroupChatingResActivity);
        assertEquals(before, config.getProfilePic());
    }

    @Test
    public void keptNicknameIsTheOneRegisteredForTheRooms() throws Exception {
        openProfile();
        // Tapping imgSelName keeps the current nickname. The AppEvent log line then names that
        // nickname and the gender "Female" used to register for the rooms.
        device.tap("imgSelName");
        device.tap("btnEnterChatRoom");
        assertTrue(device.top() instanceof ChatRoomActivity);
        String registered = "chatroom_register " + config.getNickname() + " Female";
        assertTrue(ShadowLog.getLogsForTag("AppEvent").stream().anyMatch(l -> l.msg.equals(registered)));
    }

    @Test
    public void takenNicknameIsRefused() throws Exception {
        otherMember("Taken" + tag);
        config.setProfilePic("http://127.0.0.1/p.jpg");
        String before = config.getNickname();
        openProfile();
        // The other member registered "Taken" plus the tag and this types "taken" plus the tag, so
        // the refusal shows that the check ignores letter case.
        device.type("editNikName", "taken" + tag);
        device.tap("btnEnterChatRoom");
        // Matches the toast text exactly as the app spells it.
        assertTrue(device.waitUntil(10, () -> "Nick Name Allready Exit.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, config.getNickname());
        assertTrue(device.top() instanceof GroupChatingResActivity);
    }

    private ChatRoomActivity openRooms() throws Exception {
        device.open(".chatModule.ChatRoomActivity");
        ChatRoomActivity rooms = (ChatRoomActivity) device.top();
        // The list is built after a server reply, so the test waits for its four rows before
        // tapping any of them.
        assertTrue(device.waitUntil(10, () -> rooms.binding.recyclerView.getChildCount() == 4));
        device.frames();
        return rooms;
    }

    @Test
    public void roomListLocksItsCodedRowsAndOpensTheTappedRoom() throws Exception {
        ChatRoomActivity rooms = openRooms();
        assertEquals(View.GONE, rooms.binding.progressBar.getVisibility());
        int[] lock = new int[4];
        for (int i = 0; i < 4; i++) lock[i] = rooms.binding.recyclerView.getChildAt(i).findViewById(R.id.lockView).getVisibility();
        // Rows 1 and 2 show a lock and rows 0 and 3 do not. Tapping locked row 1 keeps the list on
        // top, while tapping row 3 opens the room "Games".
        assertArrayEquals(new int[] {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE}, lock);

        rooms.binding.recyclerView.getChildAt(1).performClick();
        device.settle();
        assertTrue(device.top() instanceof ChatRoomActivity);

        // A new adapter after Back is the proof that the list was requested and built again, so
        // the current one is kept for comparison.
        RecyclerView.Adapter<?> shown = rooms.binding.recyclerView.getAdapter();
        rooms.binding.recyclerView.getChildAt(3).performClick();
        device.settle();
        assertTrue(device.top() instanceof ChatActivity);
        assertEquals("Games", ((ChatActivity) device.top()).roomName);

        device.back(); // back on the list, it is asked for and shown again
        assertTrue(device.top() instanceof ChatRoomActivity);
        assertTrue(device.waitUntil(10, () -> rooms.binding.recyclerView.getAdapter() != shown));
    }

    /**
     * In these tests, type 0 is a message from another member and type 2 is one this device sent.
     */
    private boolean shows(ChatActivity chat, int type, String text) {
        for (ChatMessage m : chat.messages) if (m.getType() == type && text.equals(m.getMessage())) return true;
        return false;
    }

    @Test
    public void twoMembersSeeEachOthersMessagesJoinsAndLeaves() throws Exception {
        String me = config.getNickname(), bob = "Bob" + tag;
        otherMember(bob);
        // The other member joins and posts before this device enters the room, so "early" can only
        // arrive as history on join.
        emit("grp_room_join", new JSONObject().put("nickname", bob).put("newroom", "Lobby"));
        emit("grp_chat_msg", new JSONObject().put("nickname", bob).put("msg", "early " + tag).put("roomname", "Lobby").put("UserId", otherId));
        ChatRoomActivity rooms = openRooms();
        rooms.binding.recyclerView.getChildAt(0).performClick();
        device.settle();
        ChatActivity chat = (ChatActivity) device.top();
        // The server tells the other member "<nickname> joined" once this device has entered.
        assertTrue(device.waitUntil(10, () -> heardData("grp_room_join", me + " joined") != null));
        assertTrue(device.waitUntil(10, () -> shows(chat, 0, "early " + tag))); // history on join

        emit("grp_chat_msg", new JSONObject().put("nickname", bob).put("msg", "hi " + tag).put("roomname", "Lobby").put("UserId", otherId));
        assertTrue(device.waitUntil(10, () -> shows(chat, 0, "hi " + tag)));

        // A message of spaces only is tapped first. Exactly one grp_chat_msg with this device's
        // UserId reaching the other member then shows that the blank one was not sent.
        device.type("messageInput", "   ");
        device.tap("sendButton");
        device.type("messageInput", "hello " + tag);
        device.tap("sendButton");
        assertTrue(device.waitUntil(10, () -> shows(chat, 2, "hello " + tag)));
        assertTrue(heardData("grp_chat_msg", "hello " + tag) != null);
        long fromMe = heard.stream().filter(m -> m.optString("en").equals("grp_chat_msg")
                && m.optJSONObject("data").optString("UserId").equals(config.getUserId())).count();
        assertEquals(1, fromMe); // the blank message was not sent

        // A leave and then a rejoin by the other member must each replace the visible notice text.
        emit("grp_room_leave", new JSONObject().put("nickname", bob).put("roomname", "Lobby"));
        assertTrue(device.waitUntil(10, () -> (bob + " left").equals(chat.binding.noticeText.getText().toString())
                && chat.binding.noticeText.getVisibility() == View.VISIBLE));
        emit("grp_room_join", new JSONObject().put("nickname", bob).put("newroom", "Lobby"));
        assertTrue(device.waitUntil(10, () -> (bob + " joined").equals(chat.binding.noticeText.getText().toString())));

        device.back();
        // Leaving with Back must reach the other member as "<nickname> left".
        assertTrue(device.waitUntil(10, () -> heardData("grp_room_leave", me + " left") != null));
        assertFalse(device.top() instanceof ChatActivity);
        String count = chat.binding.countText.getText().toString(); // the left room's counter stops
        // waitUntil returning false means the counter kept the same text for 8 seconds after the
        // room was left.
        assertFalse(device.waitUntil(8, () -> !count.equals(chat.binding.countText.getText().toString())));
    }

    private long times(ChatActivity chat, String text) {
        // Counts messages with this text of any type, so a duplicated history entry would give 2.
        return chat.messages.stream().filter(m -> text.equals(m.getMessage())).count();
    }

    @Test
    public void aRoomPausedAndResumedHearsNewMessagesAndShowsItsHistoryOnce() throws Exception {
        String bob = "Bob" + tag;
        otherMember(bob);
        emit("grp_room_join", new JSONObject().put("nickname", bob).put("newroom", "Games"));
        emit("grp_chat_msg", new JSONObject().put("nickname", bob).put("msg", "early " + tag).put("roomname", "Games").put("UserId", otherId));
        ChatRoomActivity rooms = openRooms();
        rooms.binding.recyclerView.getChildAt(3).performClick();
        device.settle();
        ChatActivity chat = (ChatActivity) device.top();
        assertTrue(device.waitUntil(10, () -> shows(chat, 0, "early " + tag)));

        // The screen goes off and on again.
        ActivityController<?> screen = device.stack.get(device.stack.size() - 1);
        // A stop and restart like this must not make the room replay its history: the new message
        // must arrive, and "early" must still appear exactly once after a 3 second wait.
        screen.pause().stop();
        screen.restart().resume();
        emit("grp_chat_msg", new JSONObject().put("nickname", bob).put("msg", "back " + tag).put("roomname", "Games").put("UserId", otherId));
        assertTrue(device.waitUntil(10, () -> shows(chat, 0, "back " + tag)));
        assertFalse(device.waitUntil(3, () -> times(chat, "early " + tag) > 1));
        assertEquals(1, times(chat, "early " + tag));
        device.back(); // leaves the room
    }
}
