// Stand-in for WebRTC's SurfaceViewRenderer: a plain View that renders nothing; it keeps the
// settings it is given.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceViewRenderer extends View implements VideoRenderer.Callbacks {
    private EglBase.Context eglContext;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean hardwareScaler;
    private boolean mirror;
    private boolean mediaOverlay;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The events are never called back here, unlike WebRTC, which reports the first frame and
     * resolution changes through them.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        this.eglContext = sharedContext;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        this.hardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        this.mediaOverlay = isMediaOverlay;
    }

    public void release() {
        this.eglContext = null;
    }
}
