/*
 * Robolectric tests for live rooms and the premium live call. Rooms come from the stub server over
 * the app socket; the list screen cycles list, card stack and pager with one button, swipes cards
 * off one at a time, stores the joined room and shows an empty view for an empty list. The premium
 * call tests cover joining, muting, leaving after the server's reply, and a video grid of at most
 * four tiles fed by RtcEngineManager callbacks. setUp turns animator durations off and points the
 * socket at the default stub server; a test that starts a second server restores that address.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrolio.videocall.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.garrolio.videocall.LiveVideoCall.RoomActivity;
import com.garrolio.videocall.broadcasting.ui.VideoGridContainer;
import com.garrolio.videocall.premium.LiveVideoCallActivity;

import io.agora.rtc.IRtcEngineEventHandler;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ConfigStore;
import unnamed.RtcEngineManager;
import unnamed.SocketManager;

/** Issue 9: live rooms (list, card stack, pager, join) and the premium live call with its grid. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {
    /**
     * JUnit makes a new test instance per test method, so each test has its own Device.
     */
    private final Device device = new Device();
    private ConfigStore config;

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        // The rooms' user counts animate for ever (2 s of counting, 5 s pause, rebind, again), and
        // Robolectric's display moves the clock 15 ms for every frame asked for, so each idle ran
        // whole count animations (a full layout a frame) and frames() took minutes. With animator
        // durations off, as the device setting does, each count jumps to its value at once.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        config = new ConfigStore(RuntimeEnvironment.getApplication());
        // Run before every test, so any socket address left by an earlier test is reset.
        useSocketServer(Device.ioPort);
    }

    /** Points the app socket at a stub server's Socket.IO port, as Home's server lookup does. */
    private void useSocketServer(int port) {
        // The address is stored as host:port on the loopback interface; init() is called after the
        // store so the new setting is in place before it runs.
        config.setSocketServer("127.0.0.1:" + port);
        SocketManager.getInstance().init();
    }

    private RoomActivity openRooms() throws Exception {
        // The rooms screen is reached through the option screen's live-call button, as a user
        // does.
        device.open(".OldDesign.OptionActivity");
        device.tap("liveCallButton");
        RoomActivity rooms = (RoomActivity) device.top();
        // The adapter is set once the server's room list arrives; frames() then lays out the rows
        // the tests read.
        assertTrue(device.waitUntil(10, () -> rooms.binding.roomList.getAdapter() != null));
        device.frames();
        return rooms;
    }

    @Test
    public void roomListFillsFromServerAndEachViewModeShowsTheRooms() throws Exception {
        RoomActivity rooms = openRooms();
        // The default stub data holds four rooms.
        assertEquals(4, rooms.binding.roomList.getAdapter().getItemCount());
        assertEquals(View.GONE, rooms.binding.emptyView.getVisibility());
        assertTrue(texts(rooms.binding.roomList).contains("Friends"));

        // Taps cycle list, card stack, pager and back to list.
        device.tap("viewModeButton");
        assertEquals(View.VISIBLE, rooms.binding.slideList.getVisibility());
        assertTrue(texts(rooms.binding.slideList).contains("Friends"));

        device.tap("viewModeButton");
        assertEquals(View.VISIBLE, rooms.binding.roomPager.getVisibility());
        assertEquals(4, rooms.binding.roomPager.getAdapter().getCount());
        assertTrue(texts(rooms.binding.roomPager).contains("Friends"));

        device.tap("viewModeButton");
        assertEquals(View.VISIBLE, rooms.binding.roomList.getVisibility());
        assertTrue(texts(rooms.binding.roomList).contains("Friends"));
    }

    @Test
    public void cardModeShownASecondTimeSwipesOneCardAtATime() throws Exception {
        RoomActivity rooms = openRooms();
        // Four taps go list, stack, pager, list, stack, so the stack is shown for the second time.
        for (int i = 0; i < 4; i++) device.tap("viewModeButton");
        RecyclerView stack = rooms.binding.slideList;
        assertEquals(View.VISIBLE, stack.getVisibility());
        // Two swipes leave 3 and then 2 cards; each time the adapter count and the child count
        // both match, and the swiped room is among none of the rest.
        for (int left = 3; left >= 2; left--) {
            String swiped = swipeTopCard(stack);
            assertEquals(left, stack.getAdapter().getItemCount());
            assertEquals(left, stack.getChildCount());
            for (int i = 0; i < left; i++) {
                assertFalse(swiped.equals(((TextView) stack.getChildAt(i).findViewById(R.id.roomNameText)).getText().toString()));
            }
        }
    }

    /** A finger presses the top card and flings it off to the right; returns the card's room. */
    private String swipeTopCard(RecyclerView list) {
        // The top card is the last child, the one drawn over the rest.
        View top = list.getChildAt(list.getChildCount() - 1);
        String room = ((TextView) top.findViewById(R.id.roomNameText)).getText().toString();
        // The finger starts at the card's centre.
        float x = (top.getLeft() + top.getRight()) / 2f, y = (top.getTop() + top.getBottom()) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 80 px apart every 10 ms reach x + 800 by t + 100; the release at t + 110 keeps
        // that speed.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + 80 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + 800, y, 0));
        // Lets the removal and the relayout finish before the counts are read.
        device.frames();
        return room;
    }

    @Test
    public void joiningARoomOpensConnectActivityWithTheRoomStored() throws Exception {
        RoomActivity rooms = openRooms();
        // The second row, so the stored name must come from the row tapped and not the first.
        View row = rooms.binding.roomList.getChildAt(1);
        String room = ((TextView) row.findViewById(R.id.roomNameText)).getText().toString();
        row.findViewById(R.id.joinButton).performClick();
        device.settle();
        assertTrue(device.top() instanceof ConnectActivity);
        // The joined room's name is saved as room_name in the config_store preferences.
        assertEquals(room, RuntimeEnvironment.getApplication()
                .getSharedPreferences("config_store", Context.MODE_PRIVATE).getString("room_name", null));
    }

    @Test
    public void emptyRoomListShowsTheEmptyView() throws Exception {
        File data = Files.createTempDirectory("rooms").toFile();
        // The second server's room file holds an empty JSON array.
        Files.write(new File(data, "rooms.json").toPath(), "[]".getBytes());
        Process other = startServer(data);
        try {
            RoomActivity rooms = openRooms();
            assertEquals(0, rooms.rooms.size());
            assertEquals(View.VISIBLE, rooms.binding.emptyView.getVisibility());
        } finally {
            // Runs even when an assertion fails, so the extra server stops and the socket goes
            // back to the default one.
            other.destroy();
            useSocketServer(Device.ioPort);
        }
    }

    /** A second stub server whose data files come from dir; the app socket is pointed at it. */
    private Process startServer(File dir) throws Exception {
        // serverProcess fills the three ports; index 1 is the Socket.IO port the socket is pointed
        // at.
        int[] ports = new int[3];
        Process p = Device.serverProcess(dir, ports);
        useSocketServer(ports[1]);
        return p;
    }

    @Test
    public void premiumCallJoinsMutesAndLeavesOnServerReply() {
        // Cleared so the join log checked below can only come from this launch.
        ShadowLog.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoCallActivity.class)
                .putExtra("key_client_role", IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        LiveVideoCallActivity call = device.launch(LiveVideoCallActivity.class, intent);
        assertFalse(ShadowLog.getLogsForTag("Join Channle").isEmpty());
        assertEquals(1, call.videoGrid.getChildCount());

        device.tap("live_btn_mute_audio");
        // After the tap the mute button is no longer activated.
        assertFalse(call.muteAudioButton.isActivated());

        device.tap("imgleave");
        // Leaving completes on the server's reply, which must come within 10 s.
        assertTrue(device.waitUntil(10, () -> call.isFinishing()));
    }

    @Test
    public void premiumCallStillLeavesAfterTheUserCameBackToIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoCallActivity.class);
        LiveVideoCallActivity call = device.launch(LiveVideoCallActivity.class, intent);
        // Pause, stop, restart and resume the call, as when the user leaves it and comes back;
        // leaving must still work afterwards.
        device.stack.get(0).pause().stop().restart().resume();
        device.tap("imgleave");
        assertTrue(device.waitUntil(10, () -> call.isFinishing()));
    }

    @Test
    public void gridLaysOutOneToFourTiles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoCallActivity.class)
                .putExtra("key_client_role", IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        LiveVideoCallActivity call = device.launch(LiveVideoCallActivity.class, intent);
        VideoGridContainer grid = call.videoGrid;
        for (int uid = 1; uid <= 3; uid++) {
            // Each first remote frame adds a tile, so remote users 1 to 3 give 2, 3 and then 4
            // children.
            RtcEngineManager.getInstance().onFirstRemoteVideoDecoded(uid, 640, 360, 0);
            device.frames();
            assertEquals(uid + 1, grid.getChildCount());
            if (uid == 1) {
                // Two tiles are added in reverse order; each tile's stats still show its own user.
                device.waitSeconds(2.5);
                // Each tile's stats view has the tile's hashCode as its id; the 2.5 s wait lets
                // both stats texts fill in.
                ViewGroup local = grid.videoViews.get(0), remote = grid.videoViews.get(1);
                assertTrue(((TextView) local.findViewById(local.hashCode())).getText().toString().contains("Last mile"));
                assertTrue(((TextView) remote.findViewById(remote.hashCode())).getText().toString().contains("Video delay"));
            }
        }
        // Four tiles split the grid into quarters in the order top-left, top-right, bottom-left,
        // bottom-right; a 1080 by 1920 grid gives 540 by 960 tiles at (0, 0), (540, 0), (0, 960)
        // and (540, 960).
        int w = grid.getWidth() / 2, h = grid.getHeight() / 2;
        int[][] corners = {{0, 0}, {w, 0}, {0, h}, {w, h}};
        for (int i = 0; i < 4; i++) {
            View tile = grid.getChildAt(i);
            assertEquals(corners[i][0], tile.getLeft());
            assertEquals(corners[i][1], tile.getTop());
            assertEquals(w, tile.getWidth());
            assertEquals(h, tile.getHeight());
        }

        // A fifth remote user gets no tile; when one of the four leaves, the other three stay.
        RtcEngineManager.getInstance().onFirstRemoteVideoDecoded(4, 640, 360, 0);
        device.frames();
        // The fifth remote user adds no tile.
        assertEquals(4, grid.getChildCount());
        RtcEngineManager.getInstance().onUserOffline(1, 0);
        device.frames();
        // User 1 going offline removes only its own tile.
        assertEquals(3, grid.getChildCount());
    }


    /**
     * Walks the view tree depth first and joins every TextView's text with a newline after each,
     * so contains() finds a room name wherever its row sits.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
