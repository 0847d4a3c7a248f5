package unnamed;

import android.widget.LinearLayout;

/**
 * Base {@link LinearLayout} implementation.
 */
public class BaseLinearLayout extends LinearLayout {

    /**
     * Protected and given no Context, so only subclasses can construct it, and they always pass
     * null to LinearLayout.
     */
    protected BaseLinearLayout() {
        super(null);
    }

}
