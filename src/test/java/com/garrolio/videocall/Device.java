/*
 * Simulates a phone around the app under Robolectric. A separate stub server process is started
 * and its ports are recorded. Activities are launched into a controller stack, and settle() keeps
 * that stack in step with what the app asks the platform to start or finish. The input helpers end
 * with frames, settle or both, so screen and stack agree before the next step. The shared state is
 * the stack, the intents sent outside the app, the notifications seen so far and one pending
 * picker request; show and screenshot read the result.
 */
package com.garrolio.videocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigStore;

/**
 * The device's part: starts the stub app server, runs the app in Robolectric as the platform would
 * (activity manager, permissions, pickers) and drives it. The README's start command runs main,
 * which reads one command a line; tests use the same methods.
 */
public class Device {
    /**
     * Activity controllers in start order; the last entry is the foreground activity, and settle
     * drops entries whose activity is finishing or destroyed.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Intents that resolve outside the app's package, as URI strings, plus a note for each
     * in-package class that could not be loaded; Session prints and clears this after each
     * command.
     */
    public final List<String> external = new ArrayList<>();
    /**
     * Each notification seen at any settle, in first-seen order, kept even after the manager no
     * longer shows it.
     */
    private final List<Notification> posted = new ArrayList<>();
    /**
     * Picker intent caught by settle; pickFor holds the activity that was on top then, and pick
     * answers the request and clears this field.
     */
    private Intent pendingPick;
    private Activity pickFor;
    /**
     * Last toast show() reported, compared by identity, so one toast is printed once.
     */
    private Toast shownToast;
    /**
     * One server per JVM, shared by every Device and test; the three ports are filled when it
     * starts.
     */
    private static Process server;
    public static int httpPort, ioPort, wsPort;

    /** Options for another user's app socket: its own connection, not the app's (socket.io shares one per address). */
    public static io.socket.client.IO.Options ownConnection() {
        io.socket.client.IO.Options options = new io.socket.client.IO.Options();
        // Without forceNew, socket.io would hand back the manager it caches for the same address.
        options.forceNew = true;
        return options;
    }

    /** Starts the stub server once per JVM on free loopback ports and points the app's setting at it. */
    public static void startServer() throws Exception {
        // Only the first call spawns the process; later calls skip it but still write the server
        // URL into the app's setting.
        if (server == null) {
            int[] ports = new int[3];
            server = serverProcess(null, ports);
            httpPort = ports[0];
            ioPort = ports[1];
            wsPort = ports[2];
            // The shutdown hook ends the child process when this JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        new ConfigStore(RuntimeEnvironment.getApplication()).setServerUrl("http://127.0.0.1:" + httpPort + "/");
    }

    /** Starts a stub server process (data files from dataDir, or its own when null); ports gets its http, io and ws ports. */
    public static Process serverProcess(File dataDir, int[] ports) throws Exception {
        String dir = System.getProperty("stub.server");
        // The stub.server property names a directory holding compiled classes and a classpath.txt;
        // both are joined with ':' into the child's classpath.
        String cp = dir + "/classes:" + new String(java.nio.file.Files.readAllBytes(new File(dir, "classpath.txt").toPath())).trim();
        // Port 0 for each of the three listeners leaves the choice of port to the server; the
        // chosen ports are read back from its output.
        List<String> command = new ArrayList<>(java.util.Arrays.asList("java", "-cp", cp, "stubserver.StubServer", "0", "0", "0"));
        // Inserted at index 1, right after "java", so the property comes before -cp and the main
        // class, where the launcher reads JVM options.
        if (dataDir != null) command.add(1, "-Dstub.data=" + dataDir);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Startup output is skipped up to the line starting with STUB-SERVER; if the stream ends
        // first, line is null and the split below throws.
        while ((line = out.readLine()) != null && !line.startsWith("STUB-SERVER")) { }
        // The status line holds space-separated key=value parts, e.g. "http=40123" gives ports[0]
        // = 40123 by cutting the five characters of "http=".
        for (String part : line.split(" ")) {
            if (part.startsWith("http=")) ports[0] = Integer.parseInt(part.substring(5));
            if (part.startsWith("io=")) ports[1] = Integer.parseInt(part.substring(3));
            if (part.startsWith("ws=")) ports[2] = Integer.parseInt(part.substring(3));
        }
        // The merged output keeps being drained on a background thread so the child never blocks
        // on a full pipe.
        new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } }).start();
        return process;
    }

    public Activity top() {
        // Null when the stack is empty, e.g. after the last activity finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume; settle then handles anything
        // it started or finished.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        settle();
        return c.get();
    }

    /** Starts what the app asked the platform to start, and removes finished activities. */
    @SuppressWarnings("unchecked")
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        // At most 20 rounds, so a chain of activities starting one another is followed that far; a
        // round with no change returns early.
        for (int round = 0; round < 20; round++) {
            // Queued main-thread work runs first, so intents started from posted callbacks are
            // recorded before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the notification snapshot each round keeps ones that are later cancelled in
            // the posted list.
            notifications();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName cn = next.getComponent();
                // An implicit intent gets a component only when the manifest resolves it to an
                // activity in the app's own package; others fall to the picker or external
                // branches.
                if (cn == null) {
                    ResolveInfo ri = app.getPackageManager().resolveActivity(next, 0);
                    if (ri != null && ri.activityInfo.packageName.equals(app.getPackageName())) {
                        cn = new ComponentName(app, ri.activityInfo.name);
                    }
                }
                if (cn != null && cn.getPackageName().equals(app.getPackageName())) {
                    try {
                        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
                        // CLEAR_TASK finishes every activity in the stack; the removal loop below
                        // drops them on this same pass, after the new one is already on top.
                        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                            for (ActivityController<? extends Activity> old : stack) old.get().finish();
                        }
                        // The current top is paused and stopped before the new activity is set up,
                        // as when a screen covers another.
                        if (top() != null) stack.get(stack.size() - 1).pause().stop();
                        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next);
                        stack.add(c);
                        c.setup();
                        changed = true;
                    } catch (ClassNotFoundException e) {
                        // A class that cannot be loaded is recorded instead of thrown, so a
                        // session keeps running.
                        external.add("missing activity " + cn.getClassName());
                    }
                } else if (Intent.ACTION_GET_CONTENT.equals(next.getAction()) || Intent.ACTION_PICK.equals(next.getAction())
                        || Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction())) {
                    // Pickers are not opened; the intent is held for pick(), and pickFor remembers
                    // which activity must get the result.
                    pendingPick = next;
                    pickFor = top();
                } else {
                    // Any other intent is recorded in URI form.
                    external.add(next.toUri(0));
                }
            }
            // Walking from the top down keeps indices still to be visited valid as entries are
            // removed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    // wasTop is taken before removal; when the top goes, the new top is restarted
                    // and resumed, as on returning to it.
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    // An activity that is only finishing is taken through pause, stop and destroy;
                    // one already destroyed is just dropped.
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    changed = true;
                }
            }
            // A round that started or removed something loops again, since a new or resumed
            // activity may have started more.
            if (!changed) return;
        }
    }

    /** Draws the screen for a second of frames, as the display would (scrolling animations run in draw). */
    public void frames() {
        if (top() == null) return;
        View root = top().getWindow().getDecorView();
        // At least 1x1, since a view not yet laid out reports zero size, which createBitmap
        // rejects.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms advance the main looper by 960 ms, drawing after each step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Lets virtual time pass while real background work (sockets, HTTP) runs. */
    public void waitSeconds(double seconds) {
        // Each step sleeps 20 ms of real time for background threads, then advances 100 ms of
        // virtual time and settles; 1.5 seconds gives 15 steps, about 0.3 s real and 1.5 s
        // virtual.
        for (int i = 0; i < seconds * 10; i++) {
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Waits until the condition holds, giving up once the given seconds have passed both virtually and for real. */
    public boolean waitUntil(double seconds, java.util.function.BooleanSupplier done) {
        // The loop runs while either budget remains: seconds*10 steps of 0.1 s virtual, or the
        // real deadline; e.g. 10 s needs 100 steps but, at about 20 ms real each, keeps stepping
        // until 10 real seconds pass. The condition is checked once more at the end.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        for (int i = 0; (i < seconds * 10 || System.nanoTime() < end) && !done.getAsBoolean(); i++) waitSeconds(0.1);
        return done.getAsBoolean();
    }

    public Dialog dialog() {
        // Only the most recent dialog is looked at; an earlier dialog still showing beneath it is
        // not returned.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public View find(String idName) {
        Activity a = top();
        // The name is resolved among the app's ids first, then among the platform's own ids.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(idName, "id", "android");
        Dialog d = dialog();
        // A showing dialog's window is searched first, so a view in the dialog wins over one with
        // the same id behind it.
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
        return v != null ? v : a.getWindow().getDecorView().findViewById(id);
    }

    public void tap(String idName) {
        View v = find(idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName);
        Dialog d = dialog();
        // covered: a dialog of the top activity is showing and the view is not inside it, so a
        // finger could not reach it.
        boolean covered = d != null && owner(d.getContext()) == top() && v.getRootView() != d.getWindow().getDecorView();
        if (!v.isShown() || covered) {
            throw new IllegalArgumentException("not shown: " + idName);
        }
        // Climbs to the nearest clickable ancestor, stopping below a list view, because list rows
        // are clicked through the list.
        View row = v;
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        // When the climb ended on a non-clickable row of a list, the list's item click runs for
        // that row's position and id.
        if (!row.isClickable() && row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            (row.isClickable() ? row : v).performClick(); // the finger lands on the clickable view holding it
        }
        // frames lets the click's effects draw and animate before settle acts on started or
        // finished activities.
        frames();
        settle();
    }

    private static Activity owner(Context context) {
        // Context wrappers are unwrapped until an activity or a non-wrapper is reached; null means
        // no activity owns the context.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Presses the view, drags it by (dx, dy) pixels and releases it, then lets 1.5 s pass. */
    public void drag(String idName, float dx, float dy) {
        View v = find(idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName);
        // All three events share down time t and are in the view's own coordinates from (10, 10);
        // dx 0, dy 300 ends at (10, 310).
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        waitSeconds(1.5);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        waitSeconds(1); // a person types for a while
    }

    public void back() {
        Dialog d = dialog();
        // A showing dialog takes the back press before the activity does.
        if (d != null) d.onBackPressed(); else top().onBackPressed();
        frames();
        settle();
    }

    /** Allows every permission the app declares and drawing over other apps, and answers the pending request. */
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // requestedPermissions lists the manifest's permissions; if the package lookup fails,
            // none are granted.
            String[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(all);
        } catch (PackageManager.NameNotFoundException ignored) { }
        ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request != null) {
            // A new int array is all zeros, which is PERMISSION_GRANTED, so every permission in
            // the last request is answered as granted.
            int[] results = new int[request.requestedPermissions.length];
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Peeking first leaves a started-for-result intent other than the overlay settings screen
        // in the queue.
        org.robolectric.shadows.ShadowActivity.IntentForResult overlay = shadowOf(top()).peekNextStartedActivityForResult();
        if (overlay != null && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(overlay.intent.getAction())) {
            shadowOf(top()).getNextStartedActivityForResult();
            shadowOf(top()).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        }
        frames();
        settle();
    }

    /** Opens the activity with extras given as key=value (a whole number goes in as an int). */
    @SuppressWarnings("unchecked")
    public void open(String className, String... extras) throws ClassNotFoundException {
        // A leading dot is relative to the app package: ".Exit.NewExitActivity" becomes
        // com.garrolio.videocall.Exit.NewExitActivity.
        String name = className.startsWith(".") ? "com.garrolio.videocall" + className : className;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (String extra : extras) {
            String[] kv = extra.split("=", 2);
            // One to nine digits with an optional minus always fits an int, so "42" goes in as 42
            // while "1234567890" stays a string; an extra without "=" throws
            // ArrayIndexOutOfBoundsException.
            if (kv[1].matches("-?\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(kv[1])); else intent.putExtra(kv[0], kv[1]);
        }
        launch(cls, intent);
    }

    /** Hands a push message to the app's messaging service as the platform does. */
    public void push(String title, String body) {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Takes the first service the package registers for the messaging event; if there is none,
        // get(0) throws.
        String service = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        try {
            Class<? extends com.google.firebase.messaging.FirebaseMessagingService> cls =
                    Class.forName(service).asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class);
            // The service is built and created, then onMessageReceived is called directly with
            // title and body as data entries.
            Robolectric.buildService(cls).create().get().onMessageReceived(
                    new com.google.firebase.messaging.RemoteMessage.Builder("app").addData("title", title).addData("body", body).build());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Every notification posted so far in the order seen at each settle (the manager keeps no order), shown or since removed. */
    public List<Notification> notifications() {
        // Matching is by equals; a notification not yet recorded is appended, so the list keeps
        // first-seen order.
        for (Notification n : shownNotifications()) if (!posted.contains(n)) posted.add(n);
        return posted;
    }

    /** The notifications shown now, in no set order. */
    public static List<Notification> shownNotifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification posted last that is still shown, or null. */
    public Notification notification() {
        List<Notification> all = notifications(), shown = shownNotifications();
        // Newest first, the first entry still shown wins.
        for (int i = all.size() - 1; i >= 0; i--) if (shown.contains(all.get(i))) return all.get(i);
        return null;
    }

    /** Taps the newest notification: its intent is sent. */
    public void tapNotification() throws PendingIntent.CanceledException {
        // With no notification shown, notification() is null and this throws NullPointerException.
        notification().contentIntent.send();
        settle();
    }

    /** Answers the pending file or image picker with the given file. */
    public void pick(File file) {
        // The activity that was on top when the picker was caught gets the result; otherwise the
        // current top does.
        Activity a = pickFor != null ? pickFor : top();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // A request started for result is preferred; otherwise the intent settle caught is
        // answered.
        Intent asked = request != null ? request.intent : pendingPick;
        // The result data holds a file URI for the given file.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pendingPick = null;
        settle();
    }

    /** The current activity's and dialog's visible texts, field errors, and a toast not shown before. */
    public String show() {
        StringBuilder sb = new StringBuilder("[" + (top() == null ? "none" : top().getClass().getName()) + "]");
        if (top() != null) texts(top().getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("\n  dialog:");
            texts(d.getWindow().getDecorView(), sb);
        }
        Toast toast = ShadowToast.getLatestToast();
        // Reported only when the latest toast differs from the one reported last time.
        if (toast != null && toast != shownToast) sb.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        shownToast = toast;
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden or gone view is skipped with its whole subtree; others add non-empty text and
        // any field error, depth first in child order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("\n  ").append(((TextView) v).getText());
        }
        if (v instanceof TextView && ((TextView) v).getError() != null) {
            sb.append("\n  error: ").append(((TextView) v).getError());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public void screenshot(File out) throws Exception {
        View root = top().getWindow().getDecorView();
        // Same 1x1 floor as frames, for a root not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** The start command: "server" runs the stub server alone; else [server URL [screen PNG]] for one phone. */
    public static void main(String[] args) throws Exception {
        // "server" runs only the server process and exits with its exit code, never reaching
        // Session.
        if (args.length > 0 && args[0].equals("server")) {
            int[] ports = new int[3];
            Process process = serverProcess(null, ports);
            System.out.println("stub server: http://127.0.0.1:" + ports[0] + "/");
            System.exit(process.waitFor());
        }
        // The session runs in Robolectric's class loader: it reads these as properties.
        if (args.length > 0) System.setProperty("device.server", args[0]);
        // Made absolute so the path printed after each command names the same file from anywhere.
        System.setProperty("device.screen", new File(args.length > 1 ? args[1] : "screen.png").getAbsolutePath());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Each failure is printed as its stack trace; the process exits with 0 either way.
        JUnitCore.runClasses(Session.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(0);
    }

    /** The platform's media store reads the picked image (Robolectric's answers a blank 100x100 bitmap). */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class StoredImages {
        @org.robolectric.annotation.Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The interactive session the start command runs. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = Device.StoredImages.class)
    public static class Session {
        /**
         * Path handed over by main as a property, since Session runs in Robolectric's class
         * loader.
         */
        private static final File png = new File(System.getProperty("device.screen", "screen.png"));
        /**
         * Count of notifications already printed; each report prints only those added after it.
         */
        private static int reportedNotifications;

        @Test
        public void run() throws Exception {
            Device device = new Device();
            Application app = RuntimeEnvironment.getApplication();
            String serverUrl = System.getProperty("device.server");
            // With no URL argument the stub server is started by this JVM; otherwise the given URL
            // is stored as the app's server.
            if (serverUrl == null) startServer(); else new ConfigStore(app).setServerUrl(serverUrl);
            // Each phone has its own id.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new java.security.SecureRandom().nextLong()));
            // Alarms then fire by themselves as virtual time reaches them.
            org.robolectric.shadows.ShadowAlarmManager.setAutoSchedule(true);
            // Every media source reports a 30000 ms duration and no preparation delay.
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
            // The platform starts the manifest's startup provider (process lifecycle) with the app.
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            // The manifest's launcher activity is opened by its full class name, which open takes
            // as is.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            device.open(launcher.getComponent().getClassName());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            report(device);
            while ((line = in.readLine()) != null) {
                // At most three parts: command, id and the rest, which keeps spaces, so "type name
                // Ann Lee" types "Ann Lee".
                String[] w = line.trim().split(" ", 3);
                try {
                    switch (w[0]) {
                        case "tap": device.tap(w[1]); break;
                        case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "back": device.back(); break;
                        case "wait": device.waitSeconds(Double.parseDouble(w[1])); break;
                        case "grant": device.grant(); break;
                        case "open": device.open(w[1], w.length > 2 ? w[2].split(" ") : new String[0]); break;
                        case "push": device.push(w[1], w.length > 2 ? w[2] : ""); break;
                        case "tapnotification": device.tapNotification(); break;
                        // The third part holds "DX DY", split again into the two offsets.
                        case "drag": String[] d = w[2].split(" "); device.drag(w[1], Float.parseFloat(d[0]), Float.parseFloat(d[1])); break;
                        // Everything after "pick " (five characters) is the path, so a path with
                        // spaces stays whole.
                        case "pick": device.pick(new File(line.trim().substring(5))); break;
                        // "show" and an empty line only lead to the report below.
                        case "show": case "": break;
                        default: System.out.println("commands: tap ID, type ID TEXT, drag ID DX DY, back, wait S, grant, "
                                + "open CLASS [KEY=VALUE ...], pick FILE, push TITLE BODY, tapnotification, show");
                    }
                } catch (Exception e) {
                    // A failing command prints its exception after "!" and the session goes on.
                    System.out.println("! " + e);
                }
                // An empty stack ends the session.
                if (device.top() == null) { System.out.println("[app closed]"); break; }
                report(device);
            }
        }

        private static void report(Device device) throws Exception {
            System.out.println(device.show());
            List<Notification> posted = device.notifications();
            // Only notifications recorded since the last report are printed.
            for (Notification n : posted.subList(reportedNotifications, posted.size())) {
                System.out.println("  notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            reportedNotifications = posted.size();
            // Each recorded external intent is printed once, then the list is cleared.
            device.external.forEach(e -> System.out.println("  (opened outside the app: " + e + ")"));
            device.external.clear();
            device.screenshot(png);
            System.out.println("  screen: " + png);
        }
    }
}
