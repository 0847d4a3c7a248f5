/*
 * Runs the video flow against the local servers: registering a nickname, the rooms screen,
 * ConnectActivity's matchmaking and One2OneActivity's call. Peer plays a second phone, with a
 * socket.io connection for app requests and a WebSocket for call signalling, each feeding a queue
 * that tests poll for up to 15 seconds. connect() stores both server addresses and resets the
 * static CommonClass flags before it launches matchmaking. tearDown closes the peer and destroys
 * every screen left on device.stack, newest first. Who asks find_user first decides the roles: the
 * first in line gets call_status 0 and waits, and the second gets call_status 1 and makes the
 * call.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garrolio.videocall.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;
import com.garrolio.videocall.one2one.One2OneActivity;
import com.garrolio.videocall.utils.CommonClass;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigStore;
import unnamed.SocketManager;

/** Issue 8: video home, registration, matchmaking and the 1:1 call with a second user. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigStore config;
    private Peer peer;

    /** A second user: its own app socket and signalling socket, as another phone would have. */
    static class Peer {
        /**
         * Messages arrive on the socket threads and are queued; app holds socket.io "res" events
         * and signal holds WebSocket messages.
         */
        final BlockingQueue<JSONObject> app = new LinkedBlockingQueue<>(), signal = new LinkedBlockingQueue<>();
        final Socket io;
        final WebSocketClient ws;
        final String id;

        /**
         * Registers with the app server first to get an Id, then registers that Id on the
         * signalling server, which must answer "accepted"; the device name uses nanoTime so that
         * repeated peers do not collide.
         */
        Peer() throws Exception {
            io = IO.socket("http://127.0.0.1:" + Device.ioPort, Device.ownConnection());
            io.on("res", a -> app.add((JSONObject) a[0]));
            io.connect();
            String device = "peer-" + System.nanoTime();
            id = appSend("video_call_Mini_App_register", new JSONObject().put("DeviceId", device).put("user_name", device)).getString("Id");
            ws = new WebSocketClient(URI.create("ws://127.0.0.1:" + Device.wsPort)) {
                public void onOpen(ServerHandshake h) { }
                // Messages that are not JSON are dropped rather than queued.
                public void onMessage(String m) { try { signal.add(new JSONObject(m)); } catch (Exception ignored) { } }
                public void onClose(int c, String r, boolean remote) { }
                public void onError(Exception e) { }
            };
            assertTrue(ws.connectBlocking(15, TimeUnit.SECONDS));
            assertEquals("accepted", signal("register", "name", id).getString("response"));
        }

        /**
         * Takes the next queued reply and requires its en to match the request, so replies must
         * arrive in request order; when nothing comes within 15 seconds, poll gives null and
         * getString throws NullPointerException.
         */
        JSONObject appSend(String en, JSONObject data) throws Exception {
            io.emit("req", new JSONObject().put("en", en).put("data", data));
            JSONObject reply = app.poll(15, TimeUnit.SECONDS);
            assertEquals(en, reply.getString("en"));
            return reply.getJSONObject("data");
        }

        JSONObject findUser() throws Exception {
            return appSend("video_call_mini_app_video_find_user", new JSONObject().put("from", id).put("package", "com.garrolio.videocall"));
        }

        /** Sends a signalling message made of key/value pairs and returns the next one received. */
        JSONObject signal(String id, Object... kv) throws Exception {
            // kv alternates key and value, e.g. signal("register", "name", id) sends
            // {"id":"register","name":id}; an odd count throws ArrayIndexOutOfBoundsException. The
            // parameter id is the message id and hides the peer's own id.
            JSONObject m = new JSONObject().put("id", id);
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            ws.send(m.toString());
            return next();
        }

        /**
         * Returns null when nothing arrives within 15 seconds.
         */
        JSONObject next() throws Exception {
            return signal.poll(15, TimeUnit.SECONDS);
        }

        void close() {
            io.close();
            ws.close();
        }
    }

    /**
     * A minimal audio-only SDP offer with fixed ICE credentials, used whenever the peer starts or
     * accepts a call.
     */
    static final String OFFER = "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
            + "a=ice-ufrag:peer\r\na=ice-pwd:peerpeerpeerpeerpeerpeer\r\na=setup:actpass\r\na=sendrecv\r\n";

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        config = new ConfigStore(app);
        config.setPolicyAccepted("true");
    }

    @After
    public void tearDown() {
        if (peer != null) peer.close();
        // Screens left open would stay socket listeners in the next test.
        for (int i = device.stack.size() - 1; i >= 0; i--) device.stack.get(i).pause().stop().destroy();
    }

    /** Matchmaking as a user reaches it after Home: server and signalling addresses stored. */
    private ConnectActivity connect() {
        // Stored directly, so matchmaking does not depend on Home's lookup.
        config.setSocketServer("127.0.0.1:" + Device.ioPort);
        config.setWebSocketUrl("ws://127.0.0.1:" + Device.wsPort);
        SocketManager.getInstance().init();
        // These statics are reset before launch, so that values left by an earlier test or screen
        // cannot change the flow.
        CommonClass.showcalldata = 0;
        CommonClass.configLoaded = 0;
        ConnectActivity connect = device.launch(ConnectActivity.class, null);
        // Ready means the progress dialog exists and has closed and the app has a socketService;
        // the null check stops the lambda from failing before the dialog is created.
        assertTrue(device.waitUntil(30, () -> connect.progressDialog != null && !connect.progressDialog.isShowing()
                && AppController.getInstance().socketService != null));
        device.grant();
        return connect;
    }

    private void makeCall() {
        device.tap("makeCallText");
        assertTrue(device.waitUntil(20, () -> device.top() instanceof One2OneActivity));
    }

    @Test
    public void goRegistersFirstTimeThenVideoHomeRatesAndARoomOpensMatchmaking() {
        device.launch(StartNewActivity.class, null);
        // Waits for app mode "0" before tapping goapp, which sends an unregistered user to
        // RegisterActivity.
        assertTrue(device.waitUntil(15, () -> "0".equals(config.getAppMode())));
        device.grant();
        device.tap("goapp");
        assertTrue(device.top() instanceof RegisterActivity);

        device.type("nicknameInput", "Sunny");
        device.tap("registerButton");
        assertTrue(device.waitUntil(10, () -> device.top() instanceof RoomActivityOne));
        assertTrue(config.isRegistered());
        assertEquals("Sunny", config.getNickname());

        // The interstitial (no fill) hands on to the rate dialog: five stars open the store.
        device.tap("str5");
        device.tap("txtRate");
        // The store link must be the first external entry, so nothing before the rating may record
        // one.
        assertEquals("market://details?id=" + app.getPackageName(), device.external.get(0));

        // The drawer's register item opens nothing for a registered user.
        RoomActivityOne home = (RoomActivityOne) device.top();
        device.tap("menuButton");
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        device.tap("navRegister");
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertTrue(device.top() == home);
        // The menu button opens the drawer and, tapped again, closes it.
        device.tap("menuButton");
        device.tap("menuButton");
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));

        device.tap("roomOne");
        assertTrue(device.top() instanceof ConnectActivity);
        assertEquals(1, CommonClass.showcalldata);
        makeCall();
        // Leaving the call must return to matchmaking.
        device.back();
        assertTrue(device.waitUntil(10, () -> device.top() instanceof ConnectActivity));
    }

    @Test
    public void matchmakingRegistersConfiguresOffersUpdateAndPremium() {
        // Stored before connecting, so that matchmaking shows an update dialog whose positive
        // button reads "Update Now".
        config.setAppVersion("9");
        connect();
        // Every dialog shown so far is searched for one still showing, since other dialogs may
        // have been shown as well.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
                && "Update Now".equals(((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString())));
        assertFalse(CommonClass.SocketId.isEmpty());
        assertEquals(30000, config.getWaitingCall());
        device.tap("premiumButton");
        assertTrue(device.top() instanceof BecomePremimum);
    }

    @Test
    public void makeCallWaitsThenASecondUserCallsAndBothEndsTalkUntilEndCall() throws Exception {
        connect();
        makeCall();
        One2OneActivity call = (One2OneActivity) device.top();
        // An empty "to" means this user was first in line and waits for a caller; endCall stays
        // hidden until someone connects.
        assertEquals("", call.getIntent().getStringExtra("to"));
        assertEquals(View.GONE, call.binding.endCallButton.getVisibility());

        peer = new Peer();
        // The peer asks second, so it is paired with call_status 1 and this user as "to".
        JSONObject paired = peer.findUser();
        assertEquals("1", paired.getString("call_status"));
        assertEquals(config.getUserId(), paired.getString("to"));
        // The app answers the peer's call with callResponse "accepted" and then an ICE candidate,
        // in that order.
        peer.ws.send(new JSONObject().put("id", "call").put("from", peer.id).put("to", config.getUserId()).put("sdpOffer", OFFER).toString());
        assertTrue(device.waitUntil(5, () -> call.binding.connectedLayout.getVisibility() == View.VISIBLE));
        JSONObject answer = peer.next();
        assertEquals("callResponse", answer.getString("id"));
        assertEquals("accepted", answer.getString("response"));
        assertEquals("iceCandidate", peer.next().getString("id"));
        assertEquals(View.VISIBLE, call.binding.endCallButton.getVisibility());

        device.tap("micButton");
        // Muting sets the call's vol field to 0 and also mutes the system microphone.
        assertEquals(0, call.vol);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isMicrophoneMute());
        device.tap("reportButton");
        ((RadioButton) ((RadioGroup) device.find("radioGroup")).getChildAt(0)).setChecked(true);
        // The first report reason was checked just before confirming, and the confirmation shows
        // the flagged toast.
        device.tap("txtok");
        assertEquals("User is Flagged! Our Team will Take Appropriate Action!", ShadowToast.getTextOfLatestToast());

        device.tap("endCallButton");
        JSONObject stop;
        // Other signalling messages may come first and are skipped until stopCommunication; null
        // means 15 seconds passed with nothing.
        do { stop = peer.next(); } while (stop != null && !"stopCommunication".equals(stop.getString("id")));
        assertNotNull(stop);
        assertTrue(device.top() instanceof ConnectActivity);
        // The call's mute does not outlast it: the microphone is live again for every app.
        assertFalse(audio.isMicrophoneMute());
    }

    @Test
    public void theSecondInLineCallsTheWaitingUser() throws Exception {
        // The peer asks first, gets call_status 0 and waits; this user then becomes the caller,
        // with the peer's id as "to".
        peer = new Peer();
        assertEquals("0", peer.findUser().getString("call_status"));
        connect();
        makeCall();
        One2OneActivity call = (One2OneActivity) device.top();
        assertEquals(peer.id, call.getIntent().getStringExtra("to"));

        JSONObject incoming = peer.next();
        assertEquals("incomingCall", incoming.getString("id"));
        assertEquals(config.getUserId(), incoming.getString("from"));
        // The peer accepts with its own offer, and the signalling server answers with
        // startCommunication.
        JSONObject start = peer.signal("incomingCallResponse", "from", config.getUserId(), "callResponse", "accept", "sdpOffer", OFFER);
        assertEquals("startCommunication", start.getString("id"));
        assertTrue(device.waitUntil(5, () -> call.binding.connectedLayout.getVisibility() == View.VISIBLE));

        // The other side hangs up: the call screen closes.
        peer.ws.send(new JSONObject().put("id", "stop").toString());
        assertTrue(device.waitUntil(10, () -> device.top() instanceof ConnectActivity));
    }

    @Test
    public void leavingMatchmakingStopsTheStrangerDialogCountdown() {
        // Matchmaking is launched with showcalldata 1 and no server set up; makeCallText then
        // shows a dialog holding the txtsecc countdown.
        CommonClass.showcalldata = 1;
        CommonClass.configLoaded = 0;
        device.launch(ConnectActivity.class, null);
        device.tap("makeCallText");
        TextView count = (TextView) device.find("txtsecc");
        // Two backs close the dialog and the screen, leaving no activity on the stack.
        device.back();
        device.back();
        assertTrue(device.stack.isEmpty());
        String shown = count.getText().toString();
        // No change after six seconds shows the countdown stopped along with the screen.
        device.waitSeconds(6);
        assertEquals(shown, count.getText().toString());
    }

    @Test
    public void aFindUserReplyForAnotherSocketIsIgnored() throws Exception {
        ConnectActivity connect = connect();
        // A reply naming another socketid must not start a call, even with call_status 1.
        connect.call(new JSONObject().put("en", "video_call_mini_app_video_find_user")
                .put("data", new JSONObject().put("socketid", "another").put("call_status", "1").put("to", "7")));
        device.waitSeconds(1);
        assertTrue(device.top() instanceof ConnectActivity);
    }

    @Test
    public void withNoPartnerTheCallEndsAfterTheWaitTimeAndStopsFinding() throws Exception {
        connect();
        // Lowered to 3000 after connect stored the config's 30000, so that the lone call gives up
        // within the 10 allowed below.
        config.setWaitingCall(3000);
        makeCall();
        assertTrue(device.waitUntil(10, () -> device.top() instanceof ConnectActivity));

        // Stop-find took the user off the waiting list: the next user waits instead of calling it.
        peer = new Peer();
        // Status 0 shows the peer became the one waiting, so the user whose call ended is no
        // longer in line.
        assertEquals("0", peer.findUser().getString("call_status"));
    }
}
