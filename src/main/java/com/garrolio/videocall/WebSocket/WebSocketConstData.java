package com.garrolio.videocall.WebSocket;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import unnamed.ConfigStore;

/**
 * The permissions a call needs, and the call-signalling settings loaded from the stored config.
 */
public class WebSocketConstData {
    /**
     * hasPermissions is given these together, and one missing permission fails the whole check.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /** The signalling WebSocket's URL (config "web_socket_url"). */
    public static String webSocketUrl = "";

    /**
     * An empty list passes as true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Loads the signalling settings from the stored config. */
    public static void data(Activity activity) {
        // Overwrites the URL on each call. Whatever the store returns, empty included, is what the
        // next connect uses.
        webSocketUrl = new ConfigStore(activity).getWebSocketUrl();
    }
}
