package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.startup.InitializationProvider;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.garrolio.videocall.LiveVideoCall.RoomActivity;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityAdd_Person;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.SplashActivity;
import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.activity.SuggestionActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.ads.RedirectTestActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ConfigStore;
import unnamed.SdkDefaultAdsContainer1Binding;
import unnamed.SdkDefaultAdsContainerBinding;

/**
 * Issue 5: ads with the no-fill AdMob stand-in: interstitial on back, app-open on foreground, native containers, ad-click browser.
 * The cases that need a loaded ad fill the stand-in's loads through this class's shadows (issue 31).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        // Every test talks to the local server, which must be running first.
        Device.startServer();
        // Marks the policy as accepted so launches do not stop at the policy screen.
        new ConfigStore(RuntimeEnvironment.getApplication()).setPolicyAccepted("true");
        // The switches are static and outlive each test in this JVM, so every test starts with no
        // fill.
        interstitialFill = appOpenFill = bannerFill = appOpenExpired = false;
        ads.clear();
    }

    private void openSettingsFromHome() {
        device.tap("imgDrawer");
        device.tap("llsetting");
        assertTrue(device.top() instanceof SettingActivity);
    }

    /**
     * The second pass checks that Back still closes Settings after the first round trip.
     */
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
        // A single child whose binding is the default container means no ad replaced it.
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
        // The topmost controller stands for the screen the user leaves from.
        ActivityController<?> top = device.stack.get(device.stack.size() - 1);
        top.pause().stop();
        // The process lifecycle reports stop only after a short delay, well under this one second,
        // so the app counts as backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top.restart().resume();
        // Lets posted work such as the foreground ad request run before counting.
        device.settle();
    }

    @Test
    public void appOpenAdIsAskedForOnForegroundOnlyWhileFlagClosedAndNotOverCallerId() {
        // The platform starts the manifest's startup provider (process lifecycle) with the app; Robolectric leaves that to tests.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrolio.videocall.androidx-startup");
        device.launch(ActivityAdd_Person.class, null);
        // Counts are compared as differences, since logs from earlier tests also match.
        long asked = appOpenRequests();
        leaveAndReturn();
        assertTrue(appOpenRequests() > asked);
        asked = appOpenRequests();

        device.tap("videoPickClick"); // the video picker marks a full-screen flow open
        leaveAndReturn();
        // While the picker's flow is open, coming back must add no request.
        assertEquals(asked, appOpenRequests());

        device.tap("closeButton");
        // Gives the closed flow time to clear its flag before the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        device.launch(CallerIdActivity.class, null);
        // A foreground reached through the caller-id screen must not ask either.
        assertEquals(asked, appOpenRequests());
        device.stack.get(0).pause().stop(); // leaves the process lifecycle stopped for later tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void adClickBrowserLoadsItsUrlAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedirectTestActivity.class)
                .putExtra("URL", "https://example.com/offer").putExtra("Title", "Offer");
        RedirectTestActivity browser = device.launch(RedirectTestActivity.class, intent);
        // The browser loads exactly the URL it was given.
        assertEquals("https://example.com/offer", shadowOf((WebView) device.find("mWebview")).getLastLoadedUrl());
        assertEquals("www.example.com", ((TextView) device.find("txtURL")).getText().toString());
        assertEquals("Offer", ((TextView) device.find("txtTitle")).getText().toString());

        device.tap("imgClose");
        assertTrue(browser.isFinishing() || browser.isDestroyed());
        // Closing removes the browser from the test's stack as well as finishing it.
        assertFalse(device.stack.stream().anyMatch(c -> c.get() == browser));
    }

    /** Ad requests the live rooms' back-press ads have made (each logged as it starts). */
    private static long backAdRequests() {
        return ShadowLog.getLogsForTag("TAGADS").stream().filter(l -> l.msg.equals("Ads Req")).count();
    }

    /** Opens the live rooms and leaves them with Back (each Back tries the next back-press ad). */
    private void backFromRooms() {
        device.launch(RoomActivity.class, null);
        device.back();
        assertFalse(device.top() instanceof RoomActivity);
    }

    @Test
    public void backFromLiveRoomsAsksForAnAdAgainAfterEveryLoadFailed() {
        // A first visit starts the cycle; each later Back is then measured on its own.
        backFromRooms();
        for (int press = 0; press < 3; press++) {
            long asked = backAdRequests();
            backFromRooms();
            // After a failed load the next Back must ask again, not give up.
            assertTrue(backAdRequests() > asked);
        }
    }

    // A filled ad server, for the cases that need a loaded ad: while a switch is on, the AdMob
    // stand-in's loads of that kind answer with an ad (else with no fill, as the stand-in does).
    static boolean interstitialFill, appOpenFill, bannerFill, appOpenExpired;
    /**
     * Every ad handed out by the shadows, in order; cleared before each test.
     */
    static final List<Ad> ads = new ArrayList<>();

    /** A full-screen ad as the SDK hands it out: shown once (the user closes it at once); shown again, or once expired, it fails to show. */
    static class Ad {
        final String by;
        final boolean expired;
        FullScreenContentCallback callback;
        int shown, failed;

        Ad(Object loadCallback, boolean expired) {
            by = loadCallback.getClass().getName();
            this.expired = expired;
            ads.add(this);
        }

        void show() {
            // Posted, so the show callbacks arrive after show() returns, as they do from the SDK.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A second show, or one of an expired ad, counts as a failure and reports an
                // AdError.
                if (expired || shown > 0) {
                    failed++;
                    if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                } else {
                    shown++;
                    if (callback != null) {
                        callback.onAdShowedFullScreenContent();
                        // Dismissed straight after being shown, as if the user closed it at once.
                        callback.onAdDismissedFullScreenContent();
                    }
                }
            });
        }
    }

    /** How many ads were handed to load callbacks of the named class. */
    private static long adsFor(String loader) {
        // The "$" suffix keeps a loader from matching another class whose name merely starts with
        // it.
        return ads.stream().filter(ad -> ad.by.startsWith(loader + "$")).count();
    }

    /** The latest ad handed to a load callback of the named class. */
    private static Ad lastAdFor(String loader) {
        // Null when no ad was handed to that loader.
        Ad last = null;
        for (Ad ad : ads) if (ad.by.startsWith(loader + "$")) last = ad;
        return last;
    }

    /**
     * A null ad answers with no fill, error code 3; either answer is posted to the main looper.
     */
    private static <T> void answer(AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) callback.onAdLoaded(ad); else callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
        });
    }

    static class FilledInterstitialAd extends InterstitialAd {
        final Ad ad;
        FilledInterstitialAd(Object loadCallback) { ad = new Ad(loadCallback, false); }
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { ad.callback = callback; }
        @Override public void show(Activity activity) { ad.show(); }
    }

    static class FilledAppOpenAd extends AppOpenAd {
        final Ad ad;
        /**
         * Expiry is fixed at load time from the switch, so later changes to the switch do not
         * touch ads already loaded.
         */
        FilledAppOpenAd(Object loadCallback) { ad = new Ad(loadCallback, appOpenExpired); }
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { ad.callback = callback; }
        @Override public void show(Activity activity) { ad.show(); }
        /**
         * This overload takes its callback directly instead of through the setter.
         */
        @Override public void show(Activity activity, FullScreenContentCallback callback) { ad.callback = callback; ad.show(); }
    }

    @Implements(InterstitialAd.class)
    public static class FilledInterstitials {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
            // Replaces the SDK's static load; without fill the callback gets no fill.
            answer(callback, interstitialFill ? new FilledInterstitialAd(callback) : null);
        }
    }

    @Implements(AppOpenAd.class)
    public static class FilledAppOpenAds {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
            answer(callback, appOpenFill ? new FilledAppOpenAd(callback) : null);
        }
    }

    @Implements(AdView.class)
    public static class FilledBanners extends org.robolectric.shadows.ShadowViewGroup {
        @RealObject AdView banner;

        @Implementation
        protected void loadAd(AdRequest request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The banner's listener is read from its field by that name; a banner with no
                // listener gets no answer.
                AdListener listener = ReflectionHelpers.getField(banner, "adListener");
                if (listener == null) return;
                if (bannerFill) listener.onAdLoaded(); else listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
            });
        }
    }

    /** The ad view a container shows last (a fallback banner sits after an invisible spacer). */
    private static View shownAd(ViewGroup container) {
        // A fallback banner sits after an invisible spacer, so the last child is the ad on show.
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    @Config(shadows = {FilledInterstitials.class, FilledAppOpenAds.class, FilledBanners.class})
    public void fallbackBannersShowInTheScreenThatAsksAndHoldNoOtherScreen() {
        bannerFill = true; // native ads have no fill, their fallback banners load
        device.launch(RoomActivity.class, null);
        assertTrue(shownAd(device.top().findViewById(R.id.nativeAdContainer)) instanceof AdView);
        device.back();

        device.launch(StartNewActivity.class, null); // preloads a medium and a banner fallback
        openSettingsFromHome();
        View banner = shownAd(device.top().findViewById(R.id.adContainer));
        assertTrue(banner instanceof AdView);
        // A context that is not an Activity means the preloaded banner holds no screen alive.
        assertFalse(banner.getContext() instanceof Activity);
        device.back();

        device.tap("imgDrawer");
        device.tap("llsugge");
        assertTrue(device.top() instanceof SuggestionActivity);
        View medium = shownAd(device.top().findViewById(R.id.nativeAdContainer));
        assertTrue(medium instanceof AdView);
        // The medium fallback obeys the same rule as the banner.
        assertFalse(medium.getContext() instanceof Activity);
    }

    @Test
    @Config(shadows = {FilledInterstitials.class, FilledAppOpenAds.class, FilledBanners.class})
    public void backFromLiveRoomsShowsTheFreshAppOpenAdNotTheUsedInterstitial() {
        backFromRooms(); // with no fill, each group ends its cycle
        backFromRooms();
        interstitialFill = true;
        backFromRooms(); // one group's interstitial loads and is shown on the next Back
        backFromRooms();
        interstitialFill = false;
        appOpenFill = true;
        for (int press = 0; press < 2; press++) {
            backFromRooms(); // this group's ad is shown; the other group's interstitial fails and its app-open ad loads
            Ad fresh = null;
            // Takes the latest ad from that code that was neither shown nor failed.
            for (Ad ad : ads) if (ad.by.contains(".AllPriorityBeta") && ad.shown == 0 && ad.failed == 0) fresh = ad;
            assertTrue(fresh != null);
            backFromRooms();
            // The fresh app-open ad is the one shown on the next Back.
            assertEquals(1, fresh.shown);
        }
        // No ad from that code was ever shown twice or after expiry.
        for (Ad ad : ads) if (ad.by.contains(".AllPriorityBeta")) assertEquals(0, ad.failed);
    }

    @Test
    @Config(shadows = {FilledInterstitials.class, FilledAppOpenAds.class, FilledBanners.class})
    public void secondSplashShowsItsFreshAppOpenAdNotTheUsedInterstitial() {
        interstitialFill = true; // the first start: the app-open unit has no fill, the interstitial has
        device.launch(SplashActivity.class, null);
        // The splash can take many seconds of ad waiting before home opens.
        assertTrue(device.waitUntil(25, () -> device.top() instanceof StartNewActivity));
        Activity home = device.top();
        // The interstitial that the first splash showed.
        Ad used = lastAdFor("com.sdk.ads.adsCode.SplashBetaAds");
        assertEquals(1, used.shown);

        interstitialFill = false;
        appOpenFill = true; // the next start: the app-open ad loads
        device.launch(SplashActivity.class, null);
        // A second home instance shows the second splash has finished.
        assertTrue(device.waitUntil(25, () -> device.top() instanceof StartNewActivity && device.top() != home));
        assertEquals(1, lastAdFor("com.sdk.ads.adsCode.SplashBetaAds").shown);
        // The used interstitial was never tried again.
        assertEquals(0, used.failed);
    }

    @Test
    @Config(shadows = {FilledInterstitials.class, FilledAppOpenAds.class, FilledBanners.class})
    public void appOpenAdThatFailsToShowIsReplacedByANewOne() {
        appOpenFill = appOpenExpired = true; // each app-open ad has expired by the time it is shown
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrolio.videocall.androidx-startup");
        device.launch(SettingActivity.class, null); // the foreground asks for an ad, which loads
        // At least one expired app-open ad has been loaded by now.
        long loaded = adsFor("com.sdk.ads.adsCode.AppOpenManager");
        assertTrue(loaded > 0);
        leaveAndReturn(); // the ad fails to show
        leaveAndReturn(); // a new one is asked for
        assertTrue(adsFor("com.sdk.ads.adsCode.AppOpenManager") > loaded);
        device.stack.get(0).pause().stop(); // leaves the process lifecycle stopped for later tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
