// Stand-in for the payment-gateway web SDK's JavaScript bridge (billing stand-in): the page can
// only report an error, which closes the payment screen as not paid (RESULT_CANCELED with the
// message under "error"). It never reports a paid result.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class PaymentInterface {
    private final Activity activity;

    public PaymentInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onError(String message) {
        activity.runOnUiThread(() -> finishUnpaid(activity, message));
    }

    static void finishUnpaid(Activity activity, String error) {
        Intent data = new Intent();
        if (error != null) {
            data.putExtra("error", error);
        }
        activity.setResult(Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
