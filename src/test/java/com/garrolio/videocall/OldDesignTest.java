/*
 * Drives the old-design screens under Robolectric, starting from Home once it has stored a user id
 * and an app mode and then tapping through banners, call buttons and drawer items to assert which
 * activity ends up on top. The helpers build on each other: openAdviceHome reaches MainActivity,
 * and openChain taps a sequence of ids from there. opens checks a target and returns to the same
 * instance, while drawerItem, drawerOpens and drawerOpensLink open the left drawer first and check
 * either the new activity or the last external link the device recorded. The ConfigStore is
 * changed mid-test to switch registration and app mode, and the assertions expect the screens to
 * honour the new value at the next tap.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.OldDesign.AdviceActivity;
import com.garrolio.videocall.OldDesign.AdviceInformationActivity;
import com.garrolio.videocall.OldDesign.AdviceOneActivity;
import com.garrolio.videocall.OldDesign.AdviceThreeActivity;
import com.garrolio.videocall.OldDesign.AdviceTwoActivity;
import com.garrolio.videocall.OldDesign.Chatroom;
import com.garrolio.videocall.OldDesign.DetailsActivity;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.InformationActivity;
import com.garrolio.videocall.OldDesign.InformationOneActivity;
import com.garrolio.videocall.OldDesign.InformationTwoActivity;
import com.garrolio.videocall.OldDesign.MainActivity;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.activity.ComplainActivity;
import com.garrolio.videocall.activity.HowtoUsed;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.activity.SuggestionActivity;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigStore;

/** Issue 6: the old design's advice home and its Advice, Information, Chatroom and Details screens. */
@RunWith(RobolectricTestRunner.class)
public class OldDesignTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own Device.
     */
    private final Device device = new Device();
    /**
     * Built on the same Robolectric application that the activities run in; tests use it to set
     * registration and app mode.
     */
    private ConfigStore config;

    @Before
    public void setUp() throws Exception {
        // Started before any screen is launched, because openAdviceHome waits for Home to obtain
        // its user id and app mode.
        Device.startServer();
        config = new ConfigStore(RuntimeEnvironment.getApplication());
        // With the policy accepted, launches go straight to Home rather than the policy screen, as
        // StartTest's acceptedPolicyGoesStraightHome checks.
        config.setPolicyAccepted("true");
    }

    /** Home (connected, registered, mode from the server) → advice → the old-design home. */
    private void openAdviceHome() {
        device.launch(StartNewActivity.class, null);
        // Both values must be non-empty before the test goes on.
        assertTrue(device.waitUntil(15, () -> !config.getUserId().isEmpty() && !config.getAppMode().isEmpty()));
        // Forced to true so that room buttons further down a chain open RoomActivityOne;
        // roomButtonsGoToRegisterWhenNotRegistered sets it back to false afterwards.
        config.setRegistered(true);
        device.grant();
        device.tap("linadvice");
        assertEquals(MainActivity.class, device.top().getClass());
    }

    /** Taps the view, checks the screen it opens, and comes back. */
    private void opens(String id, Class<? extends Activity> target) {
        // The exact instance is kept so that assertSame proves back returned to it and not to a
        // newly created copy of the same class.
        Activity from = device.top();
        device.tap(id);
        assertEquals(target, device.top().getClass());
        device.back();
        assertSame(from, device.top());
    }

    /** Opens the drawer with the menu button, then taps the item. */
    private void drawerItem(String id) {
        device.tap("imgDrawer");
        // Fails here if the menu button did not open the drawer, so a missed item tap is not
        // reported as a wrong target.
        assertTrue(drawer(device.top().getWindow().getDecorView()).isDrawerOpen(Gravity.LEFT));
        device.tap(id);
    }

    /** The menu button opens the drawer and, tapped again, closes it. */
    private void menuToggles() {
        // Looked up once so that both assertions check the same DrawerLayout.
        DrawerLayout d = drawer(device.top().getWindow().getDecorView());
        device.tap("imgDrawer");
        assertTrue(d.isDrawerOpen(Gravity.LEFT));
        device.tap("imgDrawer");
        // The simple class name is the failure message, so a failure reached through menuTogglesOn
        // names the screen whose drawer stayed open.
        assertFalse(device.top().getClass().getSimpleName(), d.isDrawerOpen(Gravity.LEFT));
    }

    /** Taps the view, checks the screen it opens, toggles its menu, and comes back. */
    private void menuTogglesOn(String id, Class<? extends Activity> target) {
        Activity from = device.top();
        device.tap(id);
        assertEquals(target, device.top().getClass());
        menuToggles();
        device.back();
        assertSame(from, device.top());
    }

    /**
     * Depth-first search of the view tree that returns the first DrawerLayout it meets, or null
     * when there is none; callers then fail with a NullPointerException on isDrawerOpen.
     */
    private static DrawerLayout drawer(View v) {
        if (v instanceof DrawerLayout) return (DrawerLayout) v;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast is made.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DrawerLayout d = drawer(((ViewGroup) v).getChildAt(i));
            if (d != null) return d;
        }
        return null;
    }

    private void drawerOpens(String id, Class<? extends Activity> target) {
        drawerItem(id);
        assertEquals(target, device.top().getClass());
    }

    /**
     * Only the newest entry of device.external is checked, so a link recorded earlier in the same
     * test cannot satisfy it; an empty list throws IndexOutOfBoundsException.
     */
    private void drawerOpensLink(String id, String link) {
        drawerItem(id);
        assertTrue(device.external.toString(), device.external.get(device.external.size() - 1).contains(link));
    }

    /**
     * Each id is tapped on whatever screen the previous tap opened, with no checks in between; for
     * example ("imgBannerOne", "imgBannerFive") goes MainActivity → AdviceActivity →
     * AdviceOneActivity.
     */
    private void openChain(String... ids) {
        openAdviceHome();
        for (String id : ids) device.tap(id);
    }

    @Test
    public void adviceHomeBannersAndCallButtonsOpenTheirScreens() {
        openAdviceHome();
        opens("imgBannerOne", AdviceActivity.class);
        opens("imgBannerTwo", AdviceInformationActivity.class);
        opens("imgBannerThree", InformationActivity.class);
        opens("imgBannerFour", DetailsActivity.class);
        opens("call", Chatroom.class);
        opens("call1", Chatroom.class);
        // Drawer navigation comes last because drawerOpens does not come back.
        drawerOpens("llsetting", SettingActivity.class);
    }

    @Test
    public void adviceBannersOpenAdviceOneTwoThree() {
        openChain("imgBannerOne");
        opens("imgBannerFive", AdviceOneActivity.class);
        opens("imgBannerSix", AdviceTwoActivity.class);
        opens("imgBannerEight", AdviceThreeActivity.class);
        drawerOpens("llreport", ComplainActivity.class);
    }

    @Test
    public void adviceOneBannerOpensAdviceTwo() {
        openChain("imgBannerOne", "imgBannerFive");
        opens("imgBannerSix", AdviceTwoActivity.class);
        drawerOpens("llsugge", SuggestionActivity.class);
    }

    @Test
    public void adviceTwoRoomButtonOpensTheRoomsOfARegisteredUser() {
        openChain("imgBannerOne", "imgBannerSix");
        // The fake-call screen is popped so that roomButton is tapped on AdviceTwoActivity again.
        drawerOpens("llfakecall", ActivityMain2.class);
        device.back();
        device.tap("roomButton");
        // The rooms open rather than registration because openAdviceHome marked the user
        // registered.
        assertEquals(RoomActivityOne.class, device.top().getClass());
    }

    @Test
    public void adviceThreeDrawerOpensPremium() {
        openChain("imgBannerOne", "imgBannerEight");
        drawerOpens("imgprm", BecomePremimum.class);
    }

    @Test
    public void adviceInformationStartCallOpensTheRooms() {
        openChain("imgBannerTwo");
        drawerOpens("llhelp", HowtoUsed.class);
        device.back();
        device.tap("txtJoinLive");
        assertEquals(RoomActivityOne.class, device.top().getClass());
    }

    @Test
    public void informationBannerOpensInformationOne() {
        openChain("imgBannerThree");
        opens("imgBannerSix", InformationOneActivity.class);
        drawerOpensLink("llpolicy", "privacypolicy.html");
    }

    @Test
    public void informationOneBannerOpensTheRooms() {
        openChain("imgBannerThree", "imgBannerSix");
        drawerOpensLink("llinsta", "instagram.com");
        device.tap("videoCallBanner");
        assertEquals(RoomActivityOne.class, device.top().getClass());
    }

    @Test
    public void informationTwoOpenedDirectlyHasTheDrawer() throws Exception {
        // The name is relative to the app package, and the screen is opened directly rather than
        // through openChain.
        device.open(".OldDesign.InformationTwoActivity");
        drawerOpensLink("llfacbk", "facebook.com");
        drawerOpens("llcallvideo", RegisterActivity.class);
    }

    @Test
    public void chatroomRoomButtonsOpenTheRooms() {
        openChain("call");
        drawerOpensLink("llfreegift", "teamsofuse.html");
        // Each room screen is dropped from device.stack directly rather than with back(), which
        // leaves Chatroom on top for the next button.
        for (String id : new String[]{"roomButtonOne", "roomButtonTwo", "roomButtonThree"}) {
            device.tap(id);
            assertEquals(RoomActivityOne.class, device.top().getClass());
            device.stack.remove(device.stack.size() - 1);
        }
    }

    @Test
    public void detailsDrawerSharesAndRates() {
        openChain("imgBannerFour");
        // Sharing is recognised by the chooser action in the recorded external entry, not by a
        // URL.
        drawerOpensLink("llshareapp", "android.intent.action.CHOOSER");
        drawerOpensLink("llrateapp", "details?id=com.garrolio.videocall");
    }

    @Test
    public void drawerHomeOpensAdviceHomeOnlyForModes023() {
        openChain("imgBannerOne", "imgBannerSix");
        // Modes 0, 2 and 3 must open MainActivity, while 1 and 4 must leave AdviceTwoActivity on
        // top; the mode is stored just before each drawer tap.
        for (String mode : new String[]{"0", "1", "2", "3", "4"}) {
            config.setAppMode(mode);
            drawerItem("lladvicecall");
            boolean opened = device.top() instanceof MainActivity;
            // The mode is the failure message; for example "4" fails matches("[023]"), so opened
            // must be false.
            assertEquals(mode, mode.matches("[023]"), opened);
            // Only an opened home is backed out of, so that every iteration starts on
            // AdviceTwoActivity.
            if (opened) device.back();
            assertEquals(AdviceTwoActivity.class, device.top().getClass());
        }
    }

    /**
     * Screens that lead deeper without returning (imgBannerOne, imgBannerThree and the direct
     * open) are toggled with menuToggles after the tap; the others use menuTogglesOn and come
     * back.
     */
    @Test
    public void menuButtonClosesTheOpenDrawerOnEveryScreen() throws Exception {
        openAdviceHome();
        menuToggles();
        menuTogglesOn("imgBannerTwo", AdviceInformationActivity.class);
        menuTogglesOn("call", Chatroom.class);
        device.tap("imgBannerOne");
        menuToggles();
        menuTogglesOn("imgBannerFive", AdviceOneActivity.class);
        menuTogglesOn("imgBannerSix", AdviceTwoActivity.class);
        menuTogglesOn("imgBannerEight", AdviceThreeActivity.class);
        // Goes back from AdviceActivity to MainActivity so that imgBannerThree is tapped there.
        device.back();
        device.tap("imgBannerThree");
        menuToggles();
        menuTogglesOn("imgBannerSix", InformationOneActivity.class);
        device.open(".OldDesign.InformationTwoActivity");
        menuToggles();
    }

    @Test
    public void roomButtonsGoToRegisterWhenNotRegistered() {
        openChain("call");
        // Cleared after the chain, so only the room button sees the unregistered state.
        config.setRegistered(false);
        device.tap("roomButtonTwo");
        assertEquals(RegisterActivity.class, device.top().getClass());
    }
}
