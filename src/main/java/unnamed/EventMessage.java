package unnamed;

import android.util.Log;

/**
 * An engine event the call screen has no callback of its own for (leaving the channel, a role
 * change, a mute, the camera being ready): handle() records it in the log.
 */
public class EventMessage {

    private static final String TAG = "CallEvent";

    private final String event;
    private final String detail;

    public EventMessage(String event, String detail) {
        this.event = event;
        this.detail = detail;
    }

    /**
     * The event is logged at info level under CallEvent. A null event or detail prints as the text
     * null rather than failing.
     */
    public void handle() {
        Log.i(TAG, event + ": " + detail);
    }
}
