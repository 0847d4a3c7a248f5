/*
 * Robolectric tests for the current home (StartNewActivity) and the older home (SecondActivity):
 * drawer and buttons, settings and its pages, the complaint and suggestion forms, purchase history
 * and the exit dialog. home() waits until the server's config has set the app mode to "0", then
 * detaches the home from the socket so a mode a test sets stays put. opens() clicks a view and
 * turns the next intent started on the application into a class name, "chooser " plus the inner
 * action, or a data string; drawerOpensItsTargets and linksOpenTheirTargets compare those strings
 * for both homes and the settings screen. submit fills a form by an id array, and the history
 * tests also feed a reply from another thread.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.MainActivity;
import com.garrolio.videocall.activity.AboutUS;
import com.garrolio.videocall.activity.BecomePremimum;
import com.garrolio.videocall.activity.Commingsoon;
import com.garrolio.videocall.activity.ComplainActivity;
import com.garrolio.videocall.activity.HowtoUsed;
import com.garrolio.videocall.activity.PurchaseHisActivity;
import com.garrolio.videocall.activity.SecondActivity;
import com.garrolio.videocall.activity.SettingActivity;
import com.garrolio.videocall.activity.StartNewActivity;
import com.garrolio.videocall.activity.SuggestionActivity;
import com.garrolio.videocall.activity.Thankyou;
import com.garrolio.videocall.newVideoCode.RegisterActivity;
import com.garrolio.videocall.newVideoCode.RoomActivityOne;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigStore;
import unnamed.SocketManager;

/** Issue 4: Home and the older home with every drawer item, settings and pages, forms, history, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new test instance per test method, so each test has its own Device.
     */
    private final Device device = new Device();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in every setUp on the test application; tests read registration and app mode through
     * it and change the mode with it.
     */
    private ConfigStore config;

    @Before
    public void setUp() throws Exception {
        // Called before every test, ahead of creating the config store.
        Device.startServer();
        config = new ConfigStore(app);
        config.setPolicyAccepted("true");
    }

    /** Home as the user reaches it, once its socket has registered and the config has arrived. */
    private StartNewActivity home() {
        StartNewActivity home = device.launch(StartNewActivity.class, null);
        // Waits up to 15 s for the server's reply to set the mode to "0"; the test fails if it
        // never comes.
        assertTrue(device.waitUntil(15, () -> "0".equals(config.getAppMode())));
        // A test's own mode setting is not overwritten by a late server reply.
        SocketManager.getInstance().removeListener(home);
        // One more second of device time passes after detaching, before the test takes over.
        device.waitSeconds(1);
        return home;
    }

    /** Taps a view and tells what it asked the platform to open (class, chooser or link), or null. */
    private String opens(String id) {
        // Clicks without Device's tap, then reads the intent straight from the application
        // shadow's queue.
        device.find(id).performClick();
        // The call consumes the intent, so each opens() sees only what its own click started.
        Intent i = shadowOf(app).getNextStartedActivity();
        // Null means the click started nothing, which the advice test relies on.
        if (i == null) return null;
        // A chooser reports the action of the intent it wraps, e.g. "chooser
        // android.intent.action.SEND" for share.
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) return "chooser " + i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction();
        // Explicit intents give their class name; implicit ones give their data, such as the
        // market URL for rate.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    /** The drawer items both homes share, with what each opens. */
    private void drawerOpensItsTargets() {
        // The call item's target depends on registration, so the expected class comes from the
        // same config the app reads and both states pass.
        String call = (config.isRegistered() ? RoomActivityOne.class : RegisterActivity.class).getName();
        assertEquals(call, opens("llcallvideo"));
        assertEquals(MainActivity.class.getName(), opens("lladvicecall"));
        assertEquals(ActivityMain2.class.getName(), opens("llfakecall"));
        assertEquals(SettingActivity.class.getName(), opens("llsetting"));
        assertEquals(ComplainActivity.class.getName(), opens("llreport"));
        assertEquals(SuggestionActivity.class.getName(), opens("llsugge"));
        assertEquals(BecomePremimum.class.getName(), opens("imgprm"));
        assertEquals(HowtoUsed.class.getName(), opens("llhelp"));
        // The drawer's ids, passed in the parameter order share, rate, terms, policy, Instagram,
        // Facebook.
        linksOpenTheirTargets("llshareapp", "llrateapp", "llfreegift", "llpolicy", "llinsta", "llfacbk");
    }

    /** The share, rate, terms, policy, Instagram and Facebook items (Home's drawer, settings) with what each opens. */
    private void linksOpenTheirTargets(String share, String rate, String terms, String policy, String insta, String facebook) {
        assertEquals("chooser " + Intent.ACTION_SEND, opens(share));
        // Rate opens the store page of the app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), opens(rate));
        assertTrue(opens(terms).endsWith("/teamsofuse.html"));
        assertTrue(opens(policy).endsWith("/privacypolicy.html"));
        assertTrue(opens(insta).startsWith("https://www.instagram.com/"));
        assertTrue(opens(facebook).startsWith("https://www.facebook.com/"));
    }

    @Test
    public void homeButtonsAndEveryDrawerItemOpenTheirTargets() {
        StartNewActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The same button opens the drawer and, tapped again, closes it.
        device.tap("imgDrawer");
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        device.tap("imgDrawer");
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Granted first, since advice without permissions opens nothing.
        device.grant();
        assertEquals(MainActivity.class.getName(), opens("linadvice"));
        assertEquals((config.isRegistered() ? RoomActivityOne.class : RegisterActivity.class).getName(), opens("goapp"));
        drawerOpensItsTargets();
    }

    @Test
    public void adviceWithAnotherModeOrWithoutPermissionsOpensNothing() {
        home();
        // Without permissions advice opens nothing and asks for them with request code 100.
        assertNull(opens("linadvice"));
        assertEquals(100, shadowOf(device.top()).getLastRequestedPermission().requestCode);
        device.grant();
        // With permissions granted, mode "1" still keeps both advice entries from opening
        // anything.
        config.setAppMode("1");
        assertNull(opens("linadvice"));
        assertNull(opens("lladvicecall"));
    }

    @Test
    public void olderHomeButtonsAndDrawerOpenTheSameTargets() {
        SecondActivity second = device.launch(SecondActivity.class, null);
        // The older home has no home() wait, so the mode is set directly; its first drawer tap
        // asks for permissions with code 100 rather than opening the drawer.
        config.setAppMode("0");
        device.tap("imgDrawer");
        assertEquals(100, shadowOf(second).getLastRequestedPermission().requestCode);
        device.grant();
        DrawerLayout drawer = second.findViewById(R.id.drawer_layout);
        // Only after the grant does the drawer button toggle the drawer.
        device.tap("imgDrawer");
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        device.tap("imgDrawer");
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        assertEquals((config.isRegistered() ? RoomActivityOne.class : RegisterActivity.class).getName(), opens("ccvideocall"));
        assertEquals(MainActivity.class.getName(), opens("ccadvice"));
        assertEquals(ActivityMain2.class.getName(), opens("ccfake"));
        drawerOpensItsTargets();
    }

    @Test
    public void settingsAboutHowToUsePremiumAndComingSoonOpenAndClose() throws Exception {
        home();
        device.tap("imgDrawer");
        device.tap("llsetting");
        assertTrue(device.top() instanceof SettingActivity);
        device.tap("premiumButton");
        assertTrue(device.top() instanceof BecomePremimum);
        // Premium's back returns to settings, where the about button is tapped next.
        device.tap("imgBack");
        device.tap("aboutButton");
        assertTrue(device.top() instanceof AboutUS);
        device.tap("backButton");
        assertTrue(device.top() instanceof SettingActivity);
        linksOpenTheirTargets("shareButton", "rateButton", "termsButton", "privacyButton", "instagramButton", "facebookButton");
        // Settings adds license and DMCA pages to the links it shares with Home's drawer.
        assertTrue(opens("licenseButton").endsWith("/license.html"));
        assertTrue(opens("dmcaButton").endsWith("/dmca.html"));
        device.tap("backButton");
        device.tap("imgDrawer");
        device.tap("llhelp");
        assertTrue(device.top() instanceof HowtoUsed);
        device.tap("imgBack");
        assertTrue(device.top() instanceof StartNewActivity);
        // Opened by class name, since the test reaches it from no button.
        device.open(".activity.Commingsoon");
        assertTrue(device.top() instanceof Commingsoon);
        device.tap("imgBack");
        assertTrue(device.top() instanceof StartNewActivity);
    }

    /** Fills a review form (its email, subject, text and submit ids) and submits it. */
    private void submit(String[] ids, String email, String subject, String text) {
        // ids holds email, subject, text and submit ids in that order; every call waits 1.1 s
        // before the tap, so repeated submits also stand 1.1 s apart.
        device.type(ids[0], email);
        device.type(ids[1], subject);
        device.type(ids[2], text);
        device.waitSeconds(1.1);
        device.tap(ids[3]);
    }

    /**
     * The complaint form's ids in the order submit reads them.
     */
    private static final String[] COMPLAINT = {"edtemail", "edtsub", "edtdes", "comsub"};
    /**
     * The suggestion form's ids in the same order.
     */
    private static final String[] SUGGESTION = {"emailInput", "subjectInput", "descriptionInput", "submitButton"};

    @Test
    public void complaintIsSentAndTheFormClearsOnTheServersAnswer() {
        home();
        device.tap("imgDrawer");
        device.tap("llreport");
        assertTrue(device.top() instanceof ComplainActivity);
        submit(COMPLAINT, "user@mail.com", "Calls drop", "The call ends after a minute");
        // The server's answer shows the success toast within 10 s, and the form then clears.
        assertTrue(device.waitUntil(10, () -> "Send Complain Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) device.find("edtemail")).getText().toString());
    }

    @Test
    public void complaintWithAnEmptyOrBadFieldIsRefusedAndNotSent() {
        home();
        device.tap("imgDrawer");
        device.tap("llreport");
        // Validation runs email, then subject, then description, each failure showing its own
        // toast.
        submit(COMPLAINT, "not-an-email", "Subject", "Text");
        assertEquals("Please Enter Valid Email", ShadowToast.getTextOfLatestToast());
        submit(COMPLAINT, "user@mail.com", "", "Text");
        assertEquals("Please Enter Subject", ShadowToast.getTextOfLatestToast());
        submit(COMPLAINT, "user@mail.com", "Subject", "");
        assertEquals("Please Enter Description", ShadowToast.getTextOfLatestToast());
        // Two more seconds bring no new toast, and the email typed is still in the field, so
        // nothing was sent.
        device.waitSeconds(2);
        assertEquals("Please Enter Description", ShadowToast.getTextOfLatestToast());
        assertEquals("user@mail.com", ((TextView) device.find("edtemail")).getText().toString());
    }

    @Test
    public void complaintAndSuggestionTakeAnAddressWithSubdomainDigitsAndHyphen() {
        home();
        device.tap("imgDrawer");
        device.tap("llreport");
        // The address has a subdomain, digits and a hyphen, and both forms must accept it.
        submit(COMPLAINT, "anna@mail.my-site2.com", "Calls drop", "The call ends after a minute");
        assertTrue(device.waitUntil(10, () -> "Send Complain Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // Back to home, so the drawer can open the suggestion form.
        device.back();
        device.tap("imgDrawer");
        device.tap("llsugge");
        submit(SUGGESTION, "anna@mail.my-site2.com", "Idea", "Add group calls");
        assertTrue(device.waitUntil(10, () -> "Send Suggestion Successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void suggestionIsSentAndOnlyTheSuggestionScreenAnswers() {
        home();
        device.tap("imgDrawer");
        // The complaint screen is opened and left first, so a leftover complaint listener would
        // show its own toast, which the last check rules out.
        device.tap("llreport");
        device.back();
        device.tap("imgDrawer");
        device.tap("llsugge");
        assertTrue(device.top() instanceof SuggestionActivity);
        submit(SUGGESTION, "user@mail.com", "Idea", "Add group calls");
        assertTrue(device.waitUntil(10, () -> "Send Suggestion Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) device.find("descriptionInput")).getText().toString());
        assertFalse(ShadowToast.showedToast("Send Complain Successfully"));
    }

    @Test
    public void purchaseHistoryOfAUserWhoBoughtNothingShowsTheEmptyView() throws Exception {
        home();
        device.open(".activity.PurchaseHisActivity");
        PurchaseHisActivity history = (PurchaseHisActivity) device.top();
        // A user with no purchases ends with the empty view shown, the loader hidden and the empty
        // message visible.
        assertTrue(device.waitUntil(10, () -> history.binding.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, history.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, history.binding.emptyMessage.getVisibility());
    }

    @Test
    public void purchaseHistoryListsEachPackWithItsStartDateAndPrice() throws Exception {
        home();
        device.open(".activity.PurchaseHisActivity");
        PurchaseHisActivity history = (PurchaseHisActivity) device.top();
        assertTrue(device.waitUntil(10, () -> history.binding.emptyView.getVisibility() == View.VISIBLE));
        // A later reply listing a pack comes, as every reply does, on the socket's thread.
        JSONObject reply = new JSONObject("{\"en\":\"v2_Live_purchase_pack_history\",\"data\":{\"status\":\"success\",\"data\":"
                + "[{\"pack_name\":\"Gold\",\"_id\":\"p1\",\"start_date\":\"2021-03-05T14:07:09.123Z\","
                + "\"end_date\":\"2021-04-05T14:07:09.123Z\",\"pack_price\":199}]}}");
        // join makes sure call() has returned before frames() runs the main-thread work it posted.
        Thread socketThread = new Thread(() -> history.call(reply));
        socketThread.start();
        socketThread.join();
        device.frames();
        // The reply's one pack replaces the empty view with a list row.
        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
        View row = history.binding.recyclerView.getChildAt(0);
        assertEquals("Gold", ((TextView) row.findViewById(R.id.packNameText)).getText().toString());
        // The start date shows month first, then day, year and time, with milliseconds and zone
        // letter dropped.
        assertEquals("03/05/2021 14:07:09", ((TextView) row.findViewById(R.id.dateText)).getText().toString());
        // The price gets the rupee sign and a space before the number from the reply.
        assertEquals("₹ 199", ((TextView) row.findViewById(R.id.priceText)).getText().toString());
    }

    @Test
    public void backOnHomeAsksFirstCancelStaysExitThanksAndCloses() {
        home();
        // Back on Home opens an exit dialog instead of leaving; cancel closes it and Home stays.
        device.back();
        device.tap("cancelButton");
        assertNull(device.dialog());
        assertTrue(device.top() instanceof StartNewActivity);
        device.back();
        device.tap("exitButton");
        Thankyou thanks = (Thankyou) device.top();
        // Waits the close delay in seconds plus one, e.g. 3 s for a 2000 ms delay.
        device.waitSeconds(Thankyou.CLOSE_DELAY_MS / 1000.0 + 1);
        // Either finishing or already destroyed counts as closed.
        assertTrue(thanks.isFinishing() || thanks.isDestroyed());
    }
}
