/*
 * Exercises the launch path from SplashActivity. With no stored acceptance it must reach
 * Policyprivacy, then after two taps on txtOk with a grant between them it stores "true" and lands
 * on Home. With acceptance stored it must reach Home directly, and with no active network it must
 * show a dialog and stay on Splash. Each test starts the server and makes a ConfigStore on the
 * Robolectric application, through which the policy flag is set and read.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garrolio.videocall.activity.Policyprivacy;
import com.garrolio.videocall.activity.SplashActivity;
import com.garrolio.videocall.activity.StartNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigStore;

/** Issue 2: the start, Splash → Privacy policy → Home (Home's drawer and exit dialog are in HomeTest). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Device device = new Device();
    private ConfigStore config;

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        config = new ConfigStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunGoesToPolicyThenHomeOnceAccepted() throws Exception {
        device.open(SplashActivity.class.getName());
        assertTrue(device.waitUntil(25, () -> device.top() instanceof Policyprivacy));

        // Accepting takes two taps on txtOk with permissions granted in between.
        device.tap("txtOk");
        device.grant();
        device.tap("txtOk");
        assertEquals("true", config.getPolicyAccepted());
        assertTrue(device.top() instanceof StartNewActivity);
    }

    @Test
    public void acceptedPolicyGoesStraightHome() {
        config.setPolicyAccepted("true");
        device.launch(SplashActivity.class, null);
        assertTrue(device.waitUntil(25, () -> device.top() instanceof StartNewActivity));
    }

    @Test
    public void withoutConnectionTheDialogShowsAndSplashStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how a lost connection is simulated.
        shadowOf(cm).setActiveNetworkInfo(null);
        device.launch(SplashActivity.class, null);
        // Waits the same 25 the other tests allow, so Splash would have had time to move on if it
        // were going to.
        device.waitSeconds(25);
        assertNotNull(device.dialog());
        assertTrue(device.top() instanceof SplashActivity);
    }
}
