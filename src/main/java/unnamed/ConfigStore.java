/*
 * Wraps one private SharedPreferences file with typed setters and getters, one pair per key, so
 * callers never spell a key themselves. Strings and ints go through the private put overloads, and
 * each put is a separate edit applied in the background. Getters supply a default when a key was
 * never written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.garrolio.videocall.R;

/**
 * The app's settings and the values the server's register and config replies hand out, kept in
 * SharedPreferences under the reply's own key names.
 */
public class ConfigStore {
    private final Context context;
    private final SharedPreferences prefs;

    public ConfigStore(Context context) {
        // Keeps the application context when there is one, so the store holds no reference to an
        // activity; the given context is used only if getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Every instance opens the same "config_store" file, so values written through one are
        // read by all.
        this.prefs = this.context.getSharedPreferences("config_store", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        // A key must always be read with the type it was written with; the int keys here are read
        // with getInt, since getString on them throws ClassCastException.
        prefs.edit().putInt(key, value).apply();
    }

    private String get(String key, String def) {
        return prefs.getString(key, def);
    }

    // Settings

    public void setPolicyAccepted(String value) {
        put("policy_accepted", value);
    }

    public String getPolicyAccepted() {
        // Kept as the text "true" or "false", not as a boolean; it reads "false" until first set.
        return get("policy_accepted", "false");
    }

    /** The HTTP address asked for the socket server's address. */
    public void setServerUrl(String value) {
        put("server_url", value);
    }

    public String getServerUrl() {
        // Falls back to the server_url string resource when nothing was stored.
        return get("server_url", context.getString(R.string.server_url));
    }

    /** The socket server as "URL:PORT". */
    public void setSocketServer(String value) {
        put("socket_server", value);
    }

    public String getSocketServer() {
        // Empty text until the socket server address is stored.
        return get("socket_server", "");
    }

    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package lookup fails.
            return 0;
        }
    }

    // The user, from the register reply

    public void setUserId(String value) {
        // Key names are case-sensitive and copy the server reply, so "Id" and "id" would be
        // different entries.
        put("Id", value);
    }

    public String getUserId() {
        return get("Id", "");
    }

    /** Set once the user registered on the registration screen. */
    public void setRegistered(boolean value) {
        // Stored as a real boolean, unlike the text flags such as policy_accepted.
        prefs.edit().putBoolean("registered", value).apply();
    }

    public boolean isRegistered() {
        return prefs.getBoolean("registered", false);
    }

    public void setNickname(String value) {
        put("nickname", value);
    }

    public String getNickname() {
        return get("nickname", "");
    }

    public void setLoginType(String value) {
        put("login_type", value);
    }

    public void setPhoneNo(String value) {
        put("phone_no", value);
    }

    public void setAge(String value) {
        put("age", value);
    }

    public void setProfilePic(String value) {
        put("pp", value);
    }

    public String getProfilePic() {
        return get("pp", "");
    }

    /** A one-line summary of the stored user, for logs. */
    public String getUserInfo() {
        // login_type is read by key because it has no getter; any missing value shows as empty
        // text.
        return "Id=" + getUserId() + " nickname=" + getNickname() + " login_type=" + get("login_type", "")
                + " App_mode=" + getAppMode();
    }

    // The config reply

    public void setS3WebUrl(String value) {
        put("s3_web_url", value);
    }

    public String getS3WebUrl() {
        return get("s3_web_url", "");
    }

    public void setReceiverTopProfile(int value) {
        put("receiver_top_profile", value);
    }

    public void setNativeShowCount(int value) {
        put("Native_show_cnt", value);
    }

    public void setOneMinCoin(int value) {
        put("one_min_coin", value);
    }

    public void setAppMode(String value) {
        put("App_mode", value);
    }

    public String getAppMode() {
        return get("App_mode", "");
    }

    public void setAdsDisplayClick(String value) {
        put("Ads_display_click", value);
    }

    public void setStartAppAds(String value) {
        put("StartApp_ads", value);
    }

    public void setAppVersion(String value) {
        put("App_version", value);
    }

    public String getAppVersion() {
        // The text "0" until the config reply sets a version.
        return get("App_version", "0");
    }

    /** How long a call waits for a partner, in milliseconds. */
    public void setWaitingCall(int value) {
        put("waitingcall", value);
    }

    public int getWaitingCall() {
        // 0 when the config reply never set it.
        return prefs.getInt("waitingcall", 0);
    }

    public void setRateDialog(String value) {
        put("Ratedialog", value);
    }

    public void setForceDownload(String value) {
        put("force_download", value);
    }

    public String getForceDownload() {
        return get("force_download", "false");
    }

    public void setThemeVersion(String value) {
        put("Theme_version", value);
    }

    public void setShowAdviceButton(String value) {
        put("show_advice_btn", value);
    }

    public void setReceiverListTheme(String value) {
        put("Receiver_List_theme", value);
    }

    public void setReceiverCallOnGoCall(String value) {
        put("Receiver_call_On_GoCall", value);
    }

    public void setWebSocketUrl(String value) {
        put("web_socket_url", value);
    }

    public String getWebSocketUrl() {
        return get("web_socket_url", "");
    }

    public void setCertificateDownloadFlag(String value) {
        put("certificate_download_flag", value);
    }

    public void setCertificateDownloadPath(String value) {
        put("certificate_download_path", value);
    }

    public void setGoogleRtcServerUrl(String value) {
        put("GoogleRTC_server_url", value);
    }

    // Screens' own values

    public void setRated(String value) {
        put("Rated", value);
    }

    public void setRoomData(String value) {
        put("room_data", value);
    }

    /** The room picked last, and the user picked to call. */
    public void setRoomName(String value) {
        put("room_name", value);
    }

    public void setCallUser(String value) {
        put("call_user", value);
    }

    public String getCallUser() {
        return get("call_user", "");
    }

    /** Two digits: the chat-room list positions shown locked (0 = none). */
    public String getRoomCodes() {
        // Under that reading, the default "12" locks positions 1 and 2 until another value is
        // stored.
        return get("room_codes", "12");
    }
}
