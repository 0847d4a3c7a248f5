/*
 * Offers small helpers that @Keep protects from shrinking: the Android release string, a status
 * logger, and free heap bytes.
 */
package com.garrolio.videocall;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

public class JniHandler {

    @Keep
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    @Keep
    private void updateStatus(String status) {
        // toLowerCase uses the default locale, and a null status throws.
        if (status.toLowerCase().contains("error")) {
            Log.e("JniHandler", "Native Err: " + status);
        } else {
            Log.i("JniHandler", "Native Msg: " + status);
        }
    }

    @Keep
    public long getRuntimeMemorySize() {
        return Runtime.getRuntime().freeMemory();
    }
}
