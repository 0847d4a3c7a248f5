/*
 * Checks what Home does with the local server: the socket server address, user id, socket id,
 * websocket URL and waiting time it stores, how it treats register and config replies handed
 * straight to its call(JSONObject) handler, and the update dialog driven by a stored app version.
 * registeredHome launches Home, waits for the websocket URL, removes Home as a SocketManager
 * listener and waits one more second before handing it back. The assertions read ConfigStore and
 * the static CommonClass.SocketId, which the app writes.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import android.app.AlertDialog;

import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.utils.CommonClass;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigStore;
import unnamed.SocketManager;

/** Issue 3: Home's server lookup, socket connect, register and config, and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    private final Device device = new Device();
    private ConfigStore config;

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        config = new ConfigStore(RuntimeEnvironment.getApplication());
        config.setPolicyAccepted("true");
    }

    /** Home once the stub server has answered its register and config requests. */
    private StartNewActivity registeredHome() {
        StartNewActivity home = device.launch(StartNewActivity.class, null);
        assertTrue(device.waitUntil(15, () -> !config.getWebSocketUrl().isEmpty()));
        SocketManager.getInstance().removeListener(home);
        device.waitSeconds(1);
        return home;
    }

    @Test
    public void homeLooksUpTheServerRegistersAndStoresTheConfig() {
        registeredHome();
        // The looked-up server is host:port of the socket.io server the Device started.
        assertEquals("127.0.0.1:" + Device.ioPort, config.getSocketServer());
        assertFalse(config.getUserId().isEmpty());
        assertFalse(CommonClass.SocketId.isEmpty());
        assertEquals("ws://127.0.0.1:" + Device.wsPort, config.getWebSocketUrl().replaceAll("/+$", ""));
        assertEquals(30000, config.getWaitingCall());
    }

    @Test
    public void registerReplyOutsideLoginStateZeroUpdatesOnlyTheSocketId() throws Exception {
        StartNewActivity home = registeredHome();
        String id = config.getUserId();
        // loginState is set to 1 so that the reply falls outside login state zero; a different
        // socket id and Id 999 show which fields it is allowed to change.
        AppController.getInstance().loginState = 1;
        home.call(new JSONObject().put("en", "video_call_Mini_App_register").put("data", new JSONObject()
                .put("socketid", "other-socket").put("Id", "999").put("nickname", "n").put("login_type", "1")
                .put("phone_no", "").put("pp", "")));
        assertEquals("other-socket", CommonClass.SocketId);
        // Keeping the first registration's id shows that the reply's Id was ignored.
        assertEquals(id, config.getUserId());
    }

    @Test
    public void configWithNonNumericVideoCountKeepsWhatWasStoredBeforeIt() throws Exception {
        StartNewActivity home = registeredHome();
        int count = home.videoCount;
        // The config.json beside the server given by the stub.server property is read and changed,
        // so that only App_mode, video_url and video_cnt differ from a real reply.
        File file = new File(System.getProperty("stub.server"), "../data/config.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath())))
                .put("App_mode", "2").put("video_url", "http://video").put("video_cnt", "many");
        home.call(new JSONObject().put("en", "video_call_Mini_App_config")
                .put("data", new JSONObject().put("config_data", data)));
        assertEquals("2", config.getAppMode());
        assertEquals("http://video", home.videoUrl);
        // "many" is not a number, so the count must stay at its earlier value while the other two
        // fields still take effect.
        assertEquals(count, home.videoCount);
    }

    @Test
    public void storedNewerVersionShowsTheForcedOrTheOptionalUpdateDialog() {
        // With a stored version of 999, Home is expected to show the update dialog at launch,
        // whatever the server replies.
        config.setAppVersion("999");
        config.setForceDownload("true");
        device.launch(StartNewActivity.class, null);
        AlertDialog dialog = (AlertDialog) device.dialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Back on a forced update must not dismiss the dialog.
        device.back();
        assertTrue(dialog.isShowing());

        config.setAppVersion("999");
        config.setForceDownload("false");
        StartNewActivity optional = device.launch(StartNewActivity.class, null);
        dialog = (AlertDialog) device.dialog();
        assertTrue(shadowOf(dialog).isCancelable());
        // The negative button dismisses the optional dialog, and Home must keep running rather
        // than finish.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        device.settle();
        assertFalse(optional.isFinishing());
    }
}
