/*
 * Covers three separate entry points: push messages that become notifications, the payment web
 * page, and the aftercall panel. The push test checks the newest notification's title, its text
 * and the activity its content intent targets. The payment tests launch OpenWebViewActivity with
 * token, access key and environment extras, then read the URL that the shadow WebView last loaded.
 * The aftercall test first lets Home register, then empties the user id, so that the id has to be
 * filled again while the aftercall screen is running.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.garrolio.videocall.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.garrolio.videocall.activity.SplashActivity;
import com.garrolio.videocall.activity.StartNewActivity;
import com.open.open_web_sdk.ui.OpenWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigStore;
import unnamed.SocketManager;

/** Issue 12: push notification, payment page, aftercall panel. */
@RunWith(RobolectricTestRunner.class)
public class PushPaymentAftercallTest {
    private final Device device = new Device();

    @Test
    public void pushMessagePostsNotificationWithTitleAndBodyThatOpensSplash() {
        device.push("Hello", "Come back");
        device.push("Sale", "Premium is half price");

        // Each message is a notification of its own; the newest is the last one pushed.
        assertEquals(2, Device.shownNotifications().size());
        Notification n = device.notification();
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Premium is half price", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Opening the notification must start SplashActivity; the target is read from the
        // PendingIntent's saved intent through the Robolectric shadow.
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Every environment uses token t1 and key k1, so the expected URLs differ only in host; for
     * example "UAT" gives the uat- host followed by /redirect/t1/k1.
     */
    private OpenWebViewActivity payment(String environment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenWebViewActivity.class)
                .putExtra("paymentToken", "t1").putExtra("accessKey", "k1").putExtra("environment", environment);
        return device.launch(OpenWebViewActivity.class, intent);
    }

    /**
     * The cancel check later looks for a script call in this same value.
     */
    private static String loaded(OpenWebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void paymentPageLoadsEachEnvironmentsHostAndBackAsksToCancel() {
        assertEquals("https://uat-payments.gateway.example/redirect/t1/k1", loaded(payment("UAT")));
        assertEquals("https://payments.gateway.example/redirect/t1/k1", loaded(payment("PRODUCTION")));
        OpenWebViewActivity page = payment("SANDBOX");
        assertEquals("https://sandbox-payments.gateway.example/redirect/t1/k1", loaded(page));

        // Back keeps the page and raises a confirmation dialog; its positive button has to run
        // Layer.cancel() in the page.
        device.back();
        ((AlertDialog) device.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
        assertTrue(loaded(page).contains("Layer.cancel()"));
    }

    @Test
    public void paymentPageNeverLoadsPlainHttpContentIntoItsSecurePage() {
        WebView web = payment("SANDBOX").findViewById(R.id.webView);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void aftercallPanelShowsRegistersOverSocketAndOpensConnect() throws Exception {
        // Only this test in the class needs the server, so it starts it here rather than in a
        // @Before method.
        Device.startServer();
        ConfigStore config = new ConfigStore(RuntimeEnvironment.getApplication());
        config.setPolicyAccepted("true");
        StartNewActivity home = device.launch(StartNewActivity.class, null);
        assertTrue(device.waitUntil(10, () -> !config.getUserId().isEmpty()));
        // Home is removed as a SocketManager listener before the id is cleared, so that the id
        // filled in next is not put down to Home.
        SocketManager.getInstance().removeListener(home);
        config.setUserId("");

        device.launch(CallerIdActivity.class, null);
        // Both the user id and the websocket URL must be filled before the call icon is tapped.
        assertTrue(device.waitUntil(10, () -> !config.getUserId().isEmpty() && !config.getWebSocketUrl().isEmpty()));
        device.tap("iv_one_call");
        assertTrue(device.top() instanceof ConnectActivity);
    }
}
