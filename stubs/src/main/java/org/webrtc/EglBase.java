// Stand-in for WebRTC's EglBase: no EGL is set up (nothing is rendered); it only hands out the
// shared context object the renderers are initialised with; release frees nothing.
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
