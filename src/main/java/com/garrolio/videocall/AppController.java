package com.garrolio.videocall;

import android.app.Activity;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nhancv.webrtcpeer.rtc_comm.ws.SocketService;
import com.sdk.ads.SdkController;

import org.json.JSONObject;

import unnamed.ConfigStore;
import unnamed.SocketManager;

/**
 * The app's Application: the shared state the screens read and write, one Volley queue, and the
 * register request sent when Home's socket connects.
 */
public class AppController extends SdkController {
    /**
     * Set in onCreate and null before then, so getInstance may only be used once the Application
     * exists.
     */
    private static AppController mInstance;

    public Activity currentActivity;
    public ConfigStore configStore;
    public ConfigStore userData;
    public CallInfo callInfo;
    public SocketService socketService;
    public int screenWidth;
    public int loginState;
    public int reconnectCount;
    public boolean isInBackground;
    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Set first: the ad code started by super.onCreate() reads CommonClass, which reads the
        // ad unit ids through this instance.
        mInstance = this;
        super.onCreate();
        configStore = new ConfigStore(this);
        // The same object as configStore, not a second store, so writes through either name are
        // seen by both.
        userData = configStore;
        callInfo = new CallInfo();
        // One queue for the whole process. It is null until onCreate has run, so addToRequestQueue
        // must come after.
        requestQueue = Volley.newRequestQueue(this);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * Sends the register request; the reply ("video_call_Mini_App_register") goes to the socket
     * listeners.
     */
    public void refreshSession() {
        try {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject dataObject = new JSONObject();
            dataObject.put("DeviceId", androidId);
            dataObject.put("app_name", getString(R.string.app_name));
            dataObject.put("package", getPackageName());
            // Sent as a string: version code 12 goes out as "12".
            dataObject.put("version", configStore.getVersionCode() + "");
            dataObject.put("d_type", "Android");
            dataObject.put("kurento", "google1");
            dataObject.put("user_name", configStore.getNickname());
            dataObject.put("pp", configStore.getProfilePic());
            dataObject.put("login_type", "NoLogin");
            dataObject.put("Email", "");
            JSONObject jsonData = new JSONObject();
            jsonData.put("en", "video_call_Mini_App_register");
            jsonData.put("data", dataObject);
            SocketManager.getInstance().send(jsonData);
        } catch (Exception e) {
            // Any JSON or lookup failure is only logged, and no register request is sent for that
            // attempt.
            e.printStackTrace();
        }
    }

    /** The two sides of a call: this user and the user last chosen to call. */
    public class CallInfo {
        /**
         * Read from the store on every call, so a newly stored id shows at once.
         */
        public String getCallerId() {
            return configStore.getUserId();
        }

        public String getCalleeId() {
            return configStore.getCallUser();
        }
    }
}
