// Stand-in for the payment-gateway web SDK's WebViewClient (billing stand-in): a page that fails
// to load ends the payment as not paid with the error, and once the user has cancelled
// (`cancelled`), the next finished page ends it as cancelled. It never reports a paid result.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PaymentWebViewClient extends WebViewClient {
    public boolean cancelled;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Activity activity = activityOf(view);
        if (cancelled && activity != null) {
            PaymentInterface.finishUnpaid(activity, null);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Activity activity = activityOf(view);
        if (request.isForMainFrame() && activity != null) {
            PaymentInterface.finishUnpaid(activity, String.valueOf(error.getDescription()));
        }
    }

    private static Activity activityOf(WebView view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
