/*
 * Reads the promoted-app lists from a JSON asset into two static lists when the class is first
 * initialized, using the application instance as context.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.garrolio.videocall.AppController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The promoted apps of the exit screens, read once from the shipped file assets/apps.json:
 * "featured" apps always come first, "more" apps are shuffled by the screens.
 */
public class AppListData {
    public static final String FILE = "apps.json";

    public static List<AppItem> featuredApps = new ArrayList<>();
    public static List<AppItem> moreApps = new ArrayList<>();

    static {
        // Runs once per process, on the class's first use; a failed read leaves the lists as they
        // were, which is empty at first.
        load(AppController.getInstance());
    }

    public static void load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // Copies the stream in 4096-byte chunks until read returns -1 at end of file.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            // The featured list is assigned before the more list is read, so a file lacking "more"
            // still updates featuredApps.
            featuredApps = readList(json.getJSONArray("featured"));
            moreApps = readList(json.getJSONArray("more"));
        } catch (Exception e) {
            Log.e("AppListData", "cannot read " + FILE + ": " + e);
        }
    }

    /**
     * Each entry must hold string values for name, icon and link; one missing key throws and
     * discards the whole list.
     */
    public static List<AppItem> readList(JSONArray array) throws Exception {
        List<AppItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            list.add(new AppItem(app.getString("name"), app.getString("icon"), app.getString("link")));
        }
        return list;
    }

    /**
     * Opens an app's store link.
     */
    public static void openLink(Activity activity, String link) {
        try {
            // Opens the link in whatever app handles ACTION_VIEW for it; with no such app, the
            // toast below is shown instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
