package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.startup.InitializationProvider;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.garrolio.videocall.LiveVideoCall.RoomActivity;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityAdd_Person;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.StartNewActivity;
import com.sdk.ads.ads.RedirectTestActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.ConfigStore;
import unnamed.SdkDefaultAdsContainer1Binding;
import unnamed.SdkDefaultAdsContainerBinding;

/** Issue 5: ads with the no-fill AdMob stand-in: interstitial on back, app-open on foreground, native containers, ad-click browser. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        Device.startServer();
        new ConfigStore(RuntimeEnvironment.getApplication()).setPolicyAccepted("true");
    }

    private void openSettingsFromHome() {
        device.tap("imgDrawer");
        device.tap("llsetting");
        assertTrue(device.top() instanceof SettingActivity);
    }

    @Test
    public void backClosesAScreenOnTheFirstAndTheSecondPress() {
        device.launch(StartNewActivity.class, null);
        for (int press = 0; press < 2; press++) {
            openSettingsFromHome();
            device.back();
            assertTrue(device.top() instanceof StartNewActivity);
        }
    }

    @Test
    public void containersKeepTheirDefaultViewWhenEveryLoadFails() {
        StartNewActivity home = device.launch(StartNewActivity.class, null);
        device.waitSeconds(1);
        ViewGroup medium = home.findViewById(R.id.nativeAdContainer);
        assertEquals(1, medium.getChildCount());
        assertTrue(DataBindingUtil.getBinding(medium.getChildAt(0)) instanceof SdkDefaultAdsContainerBinding);

        openSettingsFromHome();
        device.waitSeconds(1);
        ViewGroup banner = device.top().findViewById(R.id.adContainer);
        assertEquals(1, banner.getChildCount());
        assertTrue(DataBindingUtil.getBinding(banner.getChildAt(0)) instanceof SdkDefaultAdsContainer1Binding);

        device.launch(RoomActivity.class, null); // the other family's banner (AllCommonAds)
        device.waitSeconds(1);
        ViewGroup rooms = device.top().findViewById(R.id.nativeAdContainer);
        assertEquals(1, rooms.getChildCount());
        assertTrue(DataBindingUtil.getBinding(rooms.getChildAt(0)) instanceof SdkDefaultAdsContainer1Binding);
    }

    /** App-open ad requests made (each logged before its load; managers of earlier tests in this JVM stay registered with the process lifecycle). */
    private static long appOpenRequests() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals("Ads Not Loaded")).count();
    }

    /** The user leaves the app from the top screen and comes back (the process goes to the background in between). */
    private void leaveAndReturn() {
        ActivityController<?> top = device.stack.get(device.stack.size() - 1);
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top.restart().resume();
        device.settle();
    }

    @Test
    public void appOpenAdIsAskedForOnForegroundOnlyWhileFlagClosedAndNotOverCallerId() {
        // The platform starts the manifest's startup provider (process lifecycle) with the app; Robolectric leaves that to tests.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrolio.videocall.androidx-startup");
        device.launch(ActivityAdd_Person.class, null);
        long asked = appOpenRequests();
        leaveAndReturn();
        assertTrue(appOpenRequests() > asked);
        asked = appOpenRequests();

        device.tap("videoPickClick"); // the video picker marks a full-screen flow open
        leaveAndReturn();
        assertEquals(asked, appOpenRequests());

        device.tap("closeButton");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        device.launch(CallerIdActivity.class, null);
        assertEquals(asked, appOpenRequests());
        device.stack.get(0).pause().stop(); // leaves the process lifecycle stopped for later tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void adClickBrowserLoadsItsUrlAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedirectTestActivity.class)
                .putExtra("URL", "https://example.com/offer").putExtra("Title", "Offer");
        RedirectTestActivity browser = device.launch(RedirectTestActivity.class, intent);
        assertEquals("https://example.com/offer", shadowOf((WebView) device.find("mWebview")).getLastLoadedUrl());
        assertEquals("www.example.com", ((TextView) device.find("txtURL")).getText().toString());
        assertEquals("Offer", ((TextView) device.find("txtTitle")).getText().toString());

        device.tap("imgClose");
        assertTrue(browser.isFinishing() || browser.isDestroyed());
        assertFalse(device.stack.stream().anyMatch(c -> c.get() == browser));
    }

}
