// Stand-in for WebRTC's Camera2Enumerator: one back and one front camera, no camera opened.
package org.webrtc;

import android.content.Context;
import android.os.Build;

public class Camera2Enumerator extends CameraDevices {
    public Camera2Enumerator(Context context) {
    }

    public static boolean isSupported(Context context) {
        // Only the API level is checked here, unlike WebRTC, which also rejects cameras at the
        // legacy hardware level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
