/*
 * Callback receiving an event name plus its Android Bundle payload.
 */
package unnamed;

import android.os.Bundle;

public interface EventBundleListener {
  void onEvent(String event, Bundle bundle);
}
