package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base {@link LinearLayout} implementation.
 */
public class BaseLinearLayout extends LinearLayout {

    /**
     * Protected, so only subclasses can construct it; they pass their Context on to LinearLayout.
     */
    protected BaseLinearLayout(Context context) {
        super(context);
    }

}
