/*
 * Robolectric tests that open the exit screens and an option hub directly through Device and check
 * them against the shared stub server. They cover the exit grid's item count and links, the close,
 * next and back-dialog paths, the animation screen's request over the app socket, and which
 * options each app mode shows and where each leads. setUp starts the server once per JVM and keeps
 * a ConfigStore that tests use to set mode, socket address, user and registration before opening a
 * screen.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.Exit.Animation_Activity;
import com.garrolio.videocall.Exit.NewExitActivity;
import com.garrolio.videocall.LiveVideoCall.RoomActivity;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.MainActivity;
import com.garrolio.videocall.OldDesign.OptionActivity;
import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.activity.Thankyou;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppListData;
import unnamed.ConfigStore;
import unnamed.SocketListener;
import unnamed.SocketManager;

/** Issue 11: the exit screens and the option hub of another version, opened directly (nothing opens them). */
@RunWith(RobolectricTestRunner.class)
public class ExitOptionTest {
    /**
     * A new Device per test instance, so stack, external and notification records start empty.
     */
    private final Device device = new Device();
    private ConfigStore config;

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        config = new ConfigStore(RuntimeEnvironment.getApplication());
    }

    private NewExitActivity openExit() throws Exception {
        device.open(".Exit.NewExitActivity");
        // open has already settled, so the top is the exit screen unless it finished or started
        // another at once.
        return (NewExitActivity) device.top();
    }

    @Test
    public void exitGridShowsTheShippedAppsAndAnItemOpensItsLink() throws Exception {
        NewExitActivity exit = openExit();
        int featured = AppListData.featuredApps.size();
        int more = AppListData.moreApps.size();
        assertTrue(featured > 0 && more > 0);
        // Short lists are padded with five more copies of the other apps.
        assertEquals(featured + 6 * more, exit.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(device.show().contains(AppListData.featuredApps.get(0).getName()));

        ((RecyclerView) device.find("recyclerView")).getChildAt(0).performClick();
        // The click bypasses tap, so settle is called here to move the started intent into
        // external.
        device.settle();
        // The item's link is expected in the first intent recorded as opened outside the app.
        assertTrue(device.external.toString(), device.external.get(0).contains(AppListData.featuredApps.get(0).getLink()));
    }

    @Test
    public void exitCloseLeavesAndNextOpensThankyou() throws Exception {
        NewExitActivity exit = openExit();
        device.tap("closeButton");
        // Close finishes without starting anything, leaving the stack empty.
        assertTrue(exit.isDestroyed());
        assertNull(device.top());

        openExit();
        device.tap("nextButton");
        assertEquals(Thankyou.class, device.top().getClass());
        // Only Thankyou remains, so the exit screen finished when next opened it.
        assertEquals(1, device.stack.size());
    }

    @Test
    public void skipDialogCancelsExitsToThankyouOrSkips() throws Exception {
        NewExitActivity exit = openExit();
        // Back shows the skip dialog; cancel dismisses it and the exit screen stays on top.
        device.back();
        device.tap("cancelButton");
        assertNull(device.dialog());
        assertEquals(exit, device.top());

        device.back();
        device.tap("skipButton");
        assertTrue(exit.isFinishing() || exit.isDestroyed());

        openExit();
        device.back();
        device.tap("exitButton");
        assertEquals(Thankyou.class, device.top().getClass());
    }

    @Test
    public void animationScreenAnimatesShowsAppsAndAsksTheServerOverTheAppSocket() throws Exception {
        // The app socket is pointed at the stub's socket.io port and a user id is set before the
        // screen opens.
        config.setSocketServer("127.0.0.1:" + Device.ioPort);
        config.setUserId("u1");
        List<String> replies = new CopyOnWriteArrayList<>();
        SocketListener watcher = new SocketListener() {
            // Records the "en" field of each payload the listener receives.
            public void call(Object... args) { replies.add(((JSONObject) args[0]).optString("en")); }
            public void onConnected(Socket socket) { }
        };
        SocketManager.getInstance().addListener(watcher);
        try {
            device.open(".Exit.Animation_Activity");
            Animation_Activity screen = (Animation_Activity) device.top();
            // Allows 10 s of both virtual and real time for the expected reply to arrive.
            assertTrue(device.waitUntil(10, () -> replies.contains("examplecorp_Live_purchase_pack_list")));
            device.frames();
            // After a second of drawn frames the animation's progress must have moved past zero.
            assertTrue(screen.binding.animationView.getProgress() > 0);
            assertTrue(device.show().contains(AppListData.featuredApps.get(0).getName()));

            device.tap("skipButton");
            assertEquals(StartNewActivity.class, device.top().getClass());
            assertTrue(screen.isFinishing() || screen.isDestroyed());
        } finally {
            // SocketManager is one shared instance, so the listener is removed even when an
            // assertion fails.
            SocketManager.getInstance().removeListener(watcher);
        }
    }

    private OptionActivity openOptions(String mode) throws Exception {
        config.setAppMode(mode);
        device.open(".OldDesign.OptionActivity");
        return (OptionActivity) device.top();
    }

    private static String shown(OptionActivity o) {
        // Joins the visible options in fixed order, e.g. all four visible give "main live fake
        // video".
        return (o.binding.mainButton.getVisibility() == View.VISIBLE ? "main " : "")
                + (o.binding.liveCallButton.getVisibility() == View.VISIBLE ? "live " : "")
                + (o.binding.fakeCallButton.getVisibility() == View.VISIBLE ? "fake " : "")
                + (o.binding.videoCallButton.getVisibility() == View.VISIBLE ? "video" : "");
    }

    @Test
    public void optionsShownDependOnTheMode() throws Exception {
        // Mode "1" shows only video, "2" and "3" show all but video, and "0" shows all four.
        assertEquals("video", shown(openOptions("1")));
        assertEquals("main live fake ", shown(openOptions("2")));
        assertEquals("main live fake ", shown(openOptions("3")));
        assertEquals("main live fake video", shown(openOptions("0")));
    }

    /** Taps the option: it is highlighted and its screen opens; leaving that screen resets the highlight. */
    private void optionOpens(OptionActivity options, String id, View text, Class<? extends Activity> target) {
        device.tap(id);
        // The tapped option's text must be this red while its screen is open.
        assertEquals(Color.parseColor("#ba383a"), ((android.widget.TextView) text).getCurrentTextColor());
        assertEquals(target, device.top().getClass());
        // Finishing the target and settling returns the option screen to the top, where the text
        // must be white again.
        device.top().finish();
        device.settle();
        assertEquals(options, device.top());
        assertEquals(Color.WHITE, ((android.widget.TextView) text).getCurrentTextColor());
    }

    @Test
    public void eachOptionIsHighlightedAndOpensItsScreen() throws Exception {
        // The live call option's room connects to the stub's socket.io port.
        config.setSocketServer("127.0.0.1:" + Device.ioPort);
        OptionActivity o = openOptions("0");
        optionOpens(o, "mainButton", o.binding.mainText, MainActivity.class);
        optionOpens(o, "fakeCallButton", o.binding.fakeCallText, ActivityMain2.class);
        optionOpens(o, "videoCallButton", o.binding.videoCallText, RegisterActivity.class);
        // Once registered, the video option leads to the room screen instead of registration.
        config.setRegistered(true);
        optionOpens(o, "videoCallButton", o.binding.videoCallText, RoomActivityOne.class);
        optionOpens(o, "liveCallButton", o.binding.liveCallText, RoomActivity.class);
    }
}
