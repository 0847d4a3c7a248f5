/*
 * Robolectric tests that drive the fake-call feature through a shared Device helper: reaching the
 * fake-call home, listing and adding contacts, the add form's refusals, scheduling a ringer by
 * alarm, and answering, declining or dismissing it by drag. setUp starts the stub server, stores
 * the policy as accepted, lets alarms fire on their own and gives every media source a 30 s
 * length. The helpers build sized cache files and a PNG, save a contact straight into the app's
 * database, and ring() chains that contact through the list and the 10 s delay screen to the
 * ringer. Notifications are checked by id, 1001 while ringing and 1002 after a decline.
 */
package com.garrolio.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrolio.videocall.OldDesign.FakeCall.ActivityAdd_Person;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityCamera;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityFakeRinger;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityInstantCall;
import com.garrolio.videocall.OldDesign.FakeCall.ActivityMain2;
import com.garrolio.videocall.OldDesign.FakeCall.ActivitySeconds;
import com.garrolio.videocall.activity.StartNewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigStore;
import unnamed.FakeCall;
import unnamed.FakeCallDatabase;

/** Issue 7: fake call home, contact list, add a contact, delay, ringer, call screen. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    /**
     * JUnit builds a new test instance for each test method, so each test drives its own Device.
     */
    private final Device device = new Device();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Called before every test, ahead of any launch.
        Device.startServer();
        new ConfigStore(app).setPolicyAccepted("true");
        // The device's part, as the start command sets it: alarms fire, media plays.
        ShadowAlarmManager.setAutoSchedule(true);
        // Every media source reports 30000 ms of length and 0 ms of preparation delay, so the call
        // screen's video can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /**
     * setLength gives the file exactly size bytes without writing any content; a second call with
     * the same name reuses the path and resizes the file, e.g. 11 MiB for the size-limit check or
     * 2048 bytes for an accepted clip.
     */
    private File file(String name, long size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(size);
        }
        return f;
    }

    /**
     * Each call rewrites the same face.png in the cache directory with a 40 by 40 ARGB_8888
     * bitmap; PNG is lossless, so the quality value 100 has no effect.
     */
    private File image() throws Exception {
        File f = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * If the tap shows no new toast, the previous toast's text comes back, so callers expect a
     * different message at each step.
     */
    private String toastAfterSave() {
        device.tap("saveButton");
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves a contact with the app's own database and opens the list as the fake-call home does. */
    private void listWithContact() throws Exception {
        // The contact skips the add form; its video is a 2048-byte clip.mp4, the name the
        // call-screen test later finds at the end of the video URI.
        new FakeCallDatabase(app).addContact(new FakeCall("Anna", "555 0101", image().getPath(), file("clip.mp4", 2048).getPath()));
        device.launch(ActivityMain2.class, null);
        device.tap("instantCallButton");
    }

    /** Picks the first contact and a 10 s delay, then lets the alarm fire. */
    private ActivityFakeRinger ring() throws Exception {
        listWithContact();
        // Opens the delay screen for the contact, which the next check requires before the 10 s
        // button is tapped.
        device.tap("contactName");
        assertTrue(device.top() instanceof ActivitySeconds);
        device.tap("tenSecondsButton");
        // Eleven seconds is one past the chosen delay, so the auto-scheduled alarm is due and has
        // fired.
        device.waitSeconds(11);
        // The cast throws ClassCastException if the alarm did not bring the ringer to the top.
        return (ActivityFakeRinger) device.top();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void homeFakeCallItemOpensFakeCallHomeThenEmptyList() {
        device.launch(StartNewActivity.class, null);
        device.tap("imgDrawer");
        device.tap("llfakecall");
        assertTrue(device.top() instanceof ActivityMain2);
        device.tap("instantCallButton");
        assertTrue(device.top() instanceof ActivityInstantCall);
        // No contact is saved in this test, so the list shows its empty view.
        assertEquals(View.VISIBLE, device.find("emptyView").getVisibility());
    }

    @Test
    public void addedContactIsSavedAndListed() throws Exception {
        device.launch(ActivityInstantCall.class, null);
        device.tap("addContactButton");
        assertTrue(device.top() instanceof ActivityAdd_Person);
        device.tap("videoPickClick");
        // device.pick answers the picker just opened with the given 4096-byte file.
        device.pick(file("clip.mp4", 4096));
        device.tap("imagePickClick");
        device.pick(image());
        device.type("nameField", "Anna");
        device.type("numberField", "555 0101");
        device.tap("saveButton");

        assertTrue(device.top() instanceof ActivityInstantCall);
        assertEquals("Anna", ((TextView) device.find("contactName")).getText().toString());
        FakeCall saved = new FakeCallDatabase(app).getContacts().get(0);
        // The stored video path lies under a location containing "Fake Video Call", yet its file
        // holds the picked 4096 bytes.
        assertTrue(saved.getVideo().contains("Fake Video Call"));
        assertEquals(4096, new File(saved.getVideo()).length());
    }

    @Test
    public void addFormRefusesMissingFieldsInOrderAndLargeVideo() throws Exception {
        device.launch(ActivityAdd_Person.class, null);
        // The fields are checked in a fixed order: name, number, video, then image, each message
        // showing only once every earlier field is filled.
        assertEquals("Please Add Name!", toastAfterSave());
        device.type("nameField", "Anna");
        assertEquals("Please Add Number!", toastAfterSave());
        device.type("numberField", "555 0101");
        assertEquals("Please Add Video!", toastAfterSave());

        device.tap("videoPickClick");
        // 11 * 1024 * 1024 = 11534336 bytes, above the 10 MB limit, so the pick is refused at once
        // with its own toast.
        device.pick(file("big.mp4", 11L * 1024 * 1024));
        assertEquals("Please select maximum 10 MB size video", ShadowToast.getTextOfLatestToast());
        // The refused video leaves the field unset, so saving still asks for a video.
        assertEquals("Please Add Video!", toastAfterSave());

        device.tap("videoPickClick");
        device.pick(file("clip.mp4", 2048));
        assertEquals("Please Add Image!", toastAfterSave());
        // None of the refused saves stored a contact.
        assertTrue(new FakeCallDatabase(app).getContacts().isEmpty());
    }

    /** The platform's documents provider for the given authority, as a phone has it. */
    private void documentsProvider(String authority) {
        // Registers the authority with the shadow package manager and gives it a
        // PROVIDER_INTERFACE filter, so a lookup for documents providers finds it and the picked
        // URI counts as a document URI.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = "com.android.providers";
        provider.name = authority;
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /** Picks a video from the documents picker, which answers with the given document. */
    private String pickVideoDocument(String authority, String documentId) {
        // Taps the picker, answers the activity started for result with RESULT_OK and a document
        // URI built from authority and documentId, lets the screen process the result, then
        // returns the newest toast.
        device.tap("videoPickClick");
        // Read after the tap: the add screen that asked for the result and must receive it.
        Activity a = device.top();
        // getNextStartedActivityForResult consumes the entry, so each pick answers only the
        // request it just made.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri(authority, documentId)));
        device.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void videoOnASecondVolumeOrWithANewDownloadsIdIsRefusedWithoutACrash() {
        documentsProvider("com.android.externalstorage.documents");
        documentsProvider("com.android.providers.downloads.documents");
        device.launch(ActivityAdd_Person.class, null);
        // The document id names a volume other than the primary one; the pick is refused with the
        // video-missing toast instead of crashing.
        assertEquals("Please Add Video!", pickVideoDocument("com.android.externalstorage.documents", "1234-ABCD:Movies/clip.mp4"));
        // The downloads id has a non-numeric form, which must also end in the same refusal.
        assertEquals("Please Add Video!", pickVideoDocument("com.android.providers.downloads.documents", "msf:12"));
        assertTrue(device.top() instanceof ActivityAdd_Person);
    }

    @Test
    public void videoThatCannotBeCopiedIsNotSaved() throws Exception {
        device.launch(ActivityAdd_Person.class, null);
        device.tap("videoPickClick");
        // The file is never created, so the picked entry points at nothing.
        device.pick(new File(app.getCacheDir(), "gone.mp4")); // the picked entry's file is gone
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        device.tap("imagePickClick");
        device.pick(image());
        device.type("nameField", "Anna");
        device.type("numberField", "555 0101");
        // With image, name and number set, saving is still refused for the video alone.
        assertEquals("Please Add Video!", toastAfterSave());
        assertTrue(new FakeCallDatabase(app).getContacts().isEmpty());
    }

    @Test
    public void alarmOpensRingerWithTheContactAndNotificationAndUpDismisses() throws Exception {
        ActivityFakeRinger ringer = ring();
        assertEquals("Anna", ((TextView) ringer.findViewById(R.id.callerName)).getText().toString());
        assertEquals("555 0101", ((TextView) ringer.findViewById(R.id.phoneNumber)).getText().toString());
        // Ringing posts notification 1001, and the channel it names exists.
        Notification ringing = shadowOf(notifications()).getNotification(1001);
        assertNotNull(notifications().getNotificationChannel(ringing.getChannelId()));

        // Dragging up 400 px dismisses the call: the ringer is destroyed and nothing is left on
        // the stack.
        device.drag("callActionButton", 0, -400);
        assertTrue(ringer.isDestroyed());
        assertNull(device.top());
    }

    @Test
    public void answerOpensTheCallScreenPlayingTheVideo() throws Exception {
        ActivityFakeRinger ringer = ring();
        // Dragging right 400 px answers.
        device.drag("callActionButton", 400, 0);
        assertTrue(device.top() instanceof ActivityCamera);
        ActivityCamera call = (ActivityCamera) device.top();
        assertEquals("Anna", ((TextView) call.findViewById(R.id.callerName)).getText().toString());
        assertTrue(shadowOf(call.videoView).getVideoURIString().endsWith("clip.mp4"));
        assertTrue(ringer.isDestroyed());
        // Answering posts no missed-call notification.
        assertNull(shadowOf(notifications()).getNotification(1002));
        device.tap("endCall");
        // Ending the call returns to the fake-call home.
        assertTrue(device.top() instanceof ActivityMain2);
    }

    /** Presses the answer control, drags it right through the given x positions a frame apart, and releases it. */
    private void answerDrag(ActivityFakeRinger ringer, float... xs) {
        // Sends a press at (10, 10), one move per x at 16 ms steps, and a release at the last x
        // one step later; for xs 410 and 430 the moves land at t + 16 and t + 32 and the release
        // at t + 48 on x 430. At least one x is required, since the release reads the last
        // element.
        View button = ringer.findViewById(R.id.callActionButton);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 0; i < xs.length; i++) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * (i + 1), MotionEvent.ACTION_MOVE, xs[i], 10, 0));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * (xs.length + 1), MotionEvent.ACTION_UP, xs[xs.length - 1], 10, 0));
    }

    @Test
    public void answerDraggedOnAnswersOnce() throws Exception {
        // Both moves land far right of the 10 px press point; the 1.5 s wait lets any delayed
        // opening of the call screen happen before the count is read.
        answerDrag(ring(), 410, 430);
        device.waitSeconds(1.5);
        assertTrue(device.top() instanceof ActivityCamera);
        // Each answer takes the lock and opens the call screen once.
        assertEquals(1, shadowOf(ShadowPowerManager.getLatestWakeLock()).getTimesHeld());
    }

    @Test
    public void backRightAfterAnsweringOpensNoCallScreenAndLeavesNoLockHeld() throws Exception {
        ActivityFakeRinger ringer = ring();
        answerDrag(ringer, 410);
        ringer.onBackPressed(); // the back key, the screen then destroyed at once (Device.back draws for a second first)
        // Runs the work queued by the back press before the clock moves on.
        device.settle();
        device.waitSeconds(1.5);
        assertTrue(ringer.isDestroyed());
        assertNull(device.top());
        // The lock taken by the answer is released even though the call screen never opened.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void declineGoesBackToFakeCallHome() throws Exception {
        ring();
        // Dragging left 400 px declines the call.
        device.drag("callActionButton", -400, 0);
        assertTrue(device.top() instanceof ActivityMain2);
        // Only the fake-call home is left: the ringer and the screens before it are gone.
        assertEquals(1, device.stack.size());
        Notification missed = shadowOf(notifications()).getNotification(1002);
        // The missed-call notification's tap intent is an immutable PendingIntent.
        assertTrue(shadowOf(missed.contentIntent).isImmutable());
        // Declining cancels the ringing notification.
        assertNull(shadowOf(notifications()).getNotification(1001));
    }
}
