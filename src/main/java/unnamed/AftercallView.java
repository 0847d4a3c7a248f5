/*
 * Builds the custom aftercall view and runs its connection steps in order: getRootView inflates
 * the layout and posts a server-info request, and both the reply and a failure lead to
 * connectSocket. When the socket reports it is connected, onConnected resets
 * AppController.loginState and sends a registration message. call receives server events by their
 * "en" name. It stores the registration reply in the shared ConfigStore and asks for app config,
 * then stores the config reply and sets CommonClass.configLoaded. requestServerInfo needs the
 * queue that getRootView creates, and sendAppConfig sends the user id stored from the registration
 * reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.garrolio.videocall.AppController;
import com.garrolio.videocall.LiveVideoCall.LiveVideoCall.ConnectActivity;
import com.garrolio.videocall.R;
import com.garrolio.videocall.WebSocket.WebSocketConstData;
import com.garrolio.videocall.utils.CommonClass;
import com.garrolio.videocall.utils.RxScheduler;

import io.socket.client.Socket;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AftercallView extends CalldoradoCustomView implements SocketListener {

    /**
     * Set in getRootView; a tap on it opens ConnectActivity.
     */
    public ImageView oneCallIcon;
    /**
     * The constructor's context, used for the request queue, string resources, Settings lookups
     * and starting activities, and cast to Activity in bindWebSocketData.
     */
    public Context hostContext;
    /**
     * Assigned only in onConnected, and only when that socket reports it is connected.
     */
    public Socket socket;
    public ConfigStore appConfig;
    /**
     * Created the first time getRootView runs; requestServerInfo adds to it, so it must be
     * non-null by then.
     */
    public RequestQueue requestQueue;
    /**
     * The most recent server-info request built by requestServerInfo.
     */
    public JsonObjectRequest jsonRequest;
    /**
     * JSON text that getBody turns into bytes when Volley sends the request, so it holds whatever
     * the latest requestServerInfo call stored.
     */
    public String requestBody;
    /**
     * The data argument is ignored; hostContext must be an Activity, or the cast throws
     * ClassCastException.
     */
    private void bindWebSocketData( final Object data) {
        WebSocketConstData.data((Activity) hostContext);
    }

    /**
     * Keeps the host context and builds the ConfigStore that the registration and config handlers
     * write into.
     */
    public AftercallView( Context contextProvider) {
        super(contextProvider);
        hostContext = contextProvider;
        appConfig = new ConfigStore(contextProvider);
    }

    @Override
    public void call( Object... callbackArguments)
    {
        // callbackArguments[0] must be a JSONObject: this cast runs before the try, so another
        // type, or an empty array, throws straight to the caller.
        JSONObject serverMessage = ((JSONObject) callbackArguments[0]);
        Log.e("jordanhih", "==" + serverMessage);
        try {
            // A missing "en" key throws JSONException, which is caught below; event names other
            // than the two cases match nothing and are ignored.
            String socketEvent = serverMessage.getString("en");

            switch (socketEvent) {

                // Handles the event name that sendRegistration sends.
                case "video_call_Mini_App_register": {
                    JSONObject responseData = serverMessage.getJSONObject("data");
                    // The socket id is stored on every registration reply, but profile fields are
                    // stored and config requested only while loginState is 0.
                    CommonClass.SocketId = responseData.getString("socketid");
                    if (AppController.getInstance().loginState == 0) {
                        appConfig.setUserId(responseData.getString("Id"));
                        appConfig.setNickname(responseData.getString("nickname"));
                        appConfig.setLoginType(responseData.getString("login_type"));
                        appConfig.setPhoneNo(responseData.getString("phone_no"));
                        // Age is stored as the fixed text "23", not read from the reply.
                        appConfig.setAge("23");
                        appConfig.setProfilePic(responseData.getString("pp"));
                        // sendAppConfig sends an event named video_call_Mini_App_config, the same
                        // name the next case handles.
                        sendAppConfig();
                    }
                }
                break;

                case "video_call_Mini_App_config": {
                    JSONObject responseData = serverMessage.getJSONObject("data");
                    // Clears loginState before parsing, so the next registration reply stores the
                    // profile again.
                    AppController.getInstance().loginState = 0;
                    // Setters run in order, so a missing key leaves earlier values stored and
                    // later ones unchanged. configLoaded is set only when every key was read.
                    try {
                        JSONObject configData = responseData.getJSONObject("config_data");
                        appConfig.setS3WebUrl(configData.getString("s3_web_url"));
                        appConfig.setReceiverTopProfile(configData.getInt("receiver_top_profile"));
                        appConfig.setNativeShowCount(configData.getInt("Native_show_cnt"));
                        appConfig.setOneMinCoin(configData.getInt("one_min_coin"));
                        appConfig.setAppMode(configData.getString("App_mode"));
                        appConfig.setAdsDisplayClick(configData.getString("Ads_display_click"));
                        appConfig.setStartAppAds(configData.getString("StartApp_ads"));
                        appConfig.setAppVersion(configData.getString("App_version"));
                        appConfig.setWaitingCall(configData.getInt("waitingcall"));
                        appConfig.setRateDialog(configData.getString("Ratedialog"));
                        appConfig.setForceDownload(configData.getString("force_download"));
                        appConfig.setThemeVersion(configData.getString("Theme_version"));
                        appConfig.setShowAdviceButton(configData.getString("show_advice_btn"));
                        appConfig.setReceiverListTheme(configData.getString("Receiver_List_theme"));
                        appConfig.setReceiverCallOnGoCall(configData.getString("Receiver_call_On_GoCall"));
                        appConfig.setWebSocketUrl(configData.getString("web_socket_url"));
                        appConfig.setCertificateDownloadFlag(configData.getString("certificate_download_flag"));
                        appConfig.setCertificateDownloadPath(configData.getString("certificate_download_path"));
                        appConfig.setGoogleRtcServerUrl(configData.getString("GoogleRTC_server_url"));
                        // bindWebSocketData is handed to RxScheduler.runOnUi, which supplies the
                        // lambda's argument; configLoaded is set as soon as runOnUi returns.
                        RxScheduler.runOnUi( o -> {
                            bindWebSocketData(o);
                        });
                        CommonClass.configLoaded = 1;
                    } catch ( Exception parseException ) {
                        parseException.printStackTrace();
                    }
                }
                break;
            }

        } catch ( Exception handlerException ) {
            handlerException.printStackTrace();
        }
    }

    @Override
    public void onConnected( Socket connectedSocket) {

        // Registration starts only for a connected socket; otherwise nothing is stored or sent.
        if (connectedSocket.connected()) {
            socket = connectedSocket;
            Log.e("Socket", "===>>getChat");
            // Each new connection clears loginState, so the registration reply that follows stores
            // the profile again.
            AppController.getInstance().loginState = 0;
            sendRegistration();
        }
    }

    @Override public
    View getRootView() {

        Log.d("AftercallCustomView", "onCreateView() 1");

        // Inflates a new aftercall layout on every call and wires the icon and server request to
        // it.
        View rootView =  View.inflate(context,
                         R.layout.aftercall_activity,
                         g());

        oneCallIcon = rootView.findViewById(R.id.iv_one_call);
         {
            // The first call creates the request queue; each call starts another server-info
            // request on it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(hostContext);
            requestServerInfo(appConfig.getServerUrl());
            oneCallIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View clickView) {
                    CommonClass.showcalldata = 0;
                    Intent launchIntent = new Intent(hostContext, ConnectActivity.class);
                    // NEW_TASK lets startActivity work from a non-Activity context, where Android
                    // requires this flag.
                    launchIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    hostContext.startActivity(launchIntent);
                }
            });
        }

        return rootView;
    }

    /**
     * Order matters: init, then listen, then connect.
     */
    public void connectSocket() {
        Log.e("@@TEst", "==");
        SocketManager.getInstance().init();
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Builds the config request from the package, the stored user id and the app name, then hands
     * it to SocketManager; errors while building or sending are only printed.
     */
    public void sendAppConfig() {
        try {
            // send app config request
            JSONObject configData = new JSONObject();
            configData.put("package", "com.garrolio.videocall");
            // appConfig returns the id that the registration handler stores just before it calls
            // this method.
            configData.put("Id", appConfig.getUserId());
            configData.put("app_name", this.hostContext.getString(R.string.app_name));
            JSONObject socketPayload = new JSONObject();
            socketPayload.put("en", "video_call_Mini_App_config");
            socketPayload.put("data", configData);
            SocketManager.getInstance().send(socketPayload);
        }
        catch ( Exception configException ) {
            configException.printStackTrace();
        }
    }

    /**
     * The reply carries this same event name and is handled in call, which stores the socket id
     * and profile from it.
     */
    public void sendRegistration() {
        try {
            // send registration request
            String deviceId = Settings.Secure.getString(this.hostContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            JSONObject registrationData = new JSONObject();
            registrationData.put("DeviceId", deviceId);
            registrationData.put("app_name", this.hostContext.getString(R.string.app_name));
            registrationData.put("package", "com.garrolio.videocall");
            // Concatenating with an empty string sends the version code as text.
            registrationData.put("version", "" + appConfig.getVersionCode());
            registrationData.put("d_type", "Android");
            registrationData.put("kurento", "google1");
            // Nickname and picture are read from appConfig, so the first registration sends
            // whatever ConfigStore returns before any reply has been stored.
            registrationData.put("user_name", appConfig.getNickname());
            registrationData.put("pp", appConfig.getProfilePic());
            registrationData.put("login_type", "NoLogin");
            registrationData.put("Email", "");

            JSONObject socketPayload = new JSONObject();
            socketPayload.put("en", "video_call_Mini_App_register");
            socketPayload.put("data", registrationData);

            SocketManager.getInstance().send(socketPayload);
        } catch (Exception registrationException) {
            registrationException.printStackTrace();
        }
    }

    /**
     * POSTs a JSON body naming the package to configUrl. A reply with URL and PORT is stored as
     * the socket server and then connected, and any error also connects. getRootView must have
     * created requestQueue first.
     */
    public final void requestServerInfo( String configUrl) {
        try {
             JSONObject requestData = new JSONObject();
            requestData.put("package", "com.garrolio.videocall");
            // Kept in a field because getBody reads it when the request is sent; the request's
            // JSON argument is null.
            requestBody = requestData.toString();
        }
        catch ( Exception requestDataException ) {
            requestDataException.printStackTrace();
        }

        Uri.Builder requestUri = Uri.parse( configUrl).buildUpon();
        // request the socket server address
        jsonRequest = new JsonObjectRequest (Request.Method.POST, requestUri.toString(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse( JSONObject serverInfo) {
                        try {
                            Log.e("jordan==", serverInfo.getString("URL") + ":" + serverInfo.getString("PORT"));
                            // Joins the two fields with a colon: URL host with PORT 3000 is stored
                            // as host:3000. A missing key throws before connectSocket, so that
                            // response does not connect.
                            appConfig.setSocketServer( serverInfo.getString("URL") + ":" + serverInfo.getString("PORT"));
                            connectSocket();
                        } catch ( Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse( VolleyError error) {
                // A connect is attempted on every error, before the error is inspected.
                connectSocket();
                error.printStackTrace();
                NetworkResponse errorNetworkResponse = error.networkResponse;
                // Only a ServerError that carries a response is decoded, using the charset named
                // in its headers; decode and JSON failures are only printed.
                if (error instanceof ServerError && errorNetworkResponse != null) {
                    try {
                         String res = new String(errorNetworkResponse.data,
                                HttpHeaderParser.parseCharset(errorNetworkResponse.headers));
                         JSONObject obj = new JSONObject(res);
                        Log.e("", "");
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        e2.printStackTrace();
                    }
                }
                if (error instanceof NetworkError || error instanceof ServerError || error instanceof AuthFailureError || error instanceof ParseError || error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // A null requestBody sends no body; an encoding failure is logged through
                    // VolleyLog and also yields null.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch ( Exception ex) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Labels the body as UTF-8 JSON, matching the bytes getBody produces.
                return "application/json; charset=utf-8";
            }
        };

        // Sets a 30 second timeout with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        jsonRequest.setTag("MY_TAG");

        // The MY_TAG tag set above lets RequestQueue.cancelAll with that tag cancel this request.
        requestQueue.add(jsonRequest);
    }
}
