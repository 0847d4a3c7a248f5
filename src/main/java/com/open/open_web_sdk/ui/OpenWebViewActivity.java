/*
 * Hosts a payment page in a WebView. onCreate reads the payment token, access key and environment
 * name from the launching intent. setupWebView then configures the view and loads a redirect URL
 * built from those three values. The back key never navigates the page itself: it always opens a
 * confirmation dialog. That dialog's Yes action either asks the page's script to cancel, or
 * rebuilds the WebView and flags the shared webClient as cancelled. View lookups go through
 * findViewCached, so the WebView is found once and reused.
 */
package com.open.open_web_sdk.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.Environment;
import kotlin.jvm.internal.Intrinsics;
import com.garrolio.videocall.R;
import unnamed.PaymentInterface;
import unnamed.PaymentWebViewClient;
import unnamed.ViewIds;

public final class OpenWebViewActivity extends BaseActivity {
   /**
    * Set in onCreate from intent extras; setupWebView throws if this or paymentToken is still null
    * when it builds the URL.
    */
   public String accessKey;
   /**
    * Parsed by name in onCreate; only its ordinal is used to pick the host.
    */
   public Environment environment;
   public String paymentToken;
   /**
    * Created lazily by findViewCached and keyed by view id.
    */
   public HashMap viewCache;
   /**
    * One instance is shared: setupWebView installs it and the cancel dialog sets its cancelled
    * flag, and a rerun of setup reinstalls this same object.
    */
   public PaymentWebViewClient webClient = new PaymentWebViewClient();

   /**
    * Static entry used by the inner dialog listener to rerun the whole setup, which loads the
    * payment URL again from the start.
    */
   public static final void reinitWebView(OpenWebViewActivity activity) {
      activity.setupWebView();
   }

   /**
    * Applies the settings, attaches both clients and the JavaScript bridge, then loads the URL
    * last; the bridge is injected only on a later page load, so it must be added before loadUrl
    * for the page to see it as PaymentInterface.
    */
   public final void setupWebView() {
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      ((WebView) this.findViewCached(ViewIds.webView)).setWebViewClient(this.webClient);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      WebSettings settings = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
      settings.setLoadsImagesAutomatically(true);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      settings = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
      settings.setJavaScriptEnabled(true);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      settings = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
      settings.setDomStorageEnabled(true);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      ((WebView) this.findViewCached(ViewIds.webView)).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      settings = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      ((WebView) this.findViewCached(ViewIds.webView)).getSettings().setSupportMultipleWindows(true);
      // setMixedContentMode exists only from API 21, so older devices skip this step.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
         settings = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
         Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
         settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      }

      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      settings = ((WebView) this.findViewCached(ViewIds.webView)).getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
      settings.setAllowContentAccess(true);
      Intrinsics.checkExpressionValueIsNotNull((WebView) this.findViewCached(ViewIds.webView), "webView");
      ((WebView) this.findViewCached(ViewIds.webView)).setWebChromeClient(new SilentChromeClient());
      ((WebView) this.findViewCached(ViewIds.webView)).addJavascriptInterface(new PaymentInterface(this), "PaymentInterface");
      // Throws if onCreate has not set the environment before this call.
      Environment env = this.environment;
      if (env == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEnvironment");
      }

      // The environment's ordinal selects which payment host is loaded.
      switch(env.ordinal()) {
      // Each branch builds host/redirect/<paymentToken>/<accessKey>; for example, token abc and
      // key k1 give .../redirect/abc/k1. Ordinal 0 uses the uat host, 1 the plain host and 2 the
      // sandbox host; any other ordinal loads nothing.
      case 1:
         WebView webView = (WebView) this.findViewCached(ViewIds.webView);
         StringBuilder urlBuilder = (new StringBuilder()).append("https://payments.gateway.example/redirect/");
         String value = this.paymentToken;
         if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentToken");
         }

         urlBuilder = urlBuilder.append(value).append('/');
         value = this.accessKey;
         if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAccessKey");
         }

         webView.loadUrl(urlBuilder.append(value).toString());
         break;
      case 0:
         webView = (WebView) this.findViewCached(ViewIds.webView);
         urlBuilder = (new StringBuilder()).append("https://uat-payments.gateway.example/redirect/");
         value = this.paymentToken;
         if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentToken");
         }

         urlBuilder = urlBuilder.append(value).append('/');
         value = this.accessKey;
         if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAccessKey");
         }

         webView.loadUrl(urlBuilder.append(value).toString());
         break;
      case 2:
         webView = (WebView) this.findViewCached(ViewIds.webView);
         urlBuilder = (new StringBuilder()).append("https://sandbox-payments.gateway.example/redirect/");
         value = this.paymentToken;
         if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentToken");
         }

         urlBuilder = urlBuilder.append(value).append('/');
         value = this.accessKey;
         if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAccessKey");
         }

         webView.loadUrl(urlBuilder.append(value).toString());
      }

   }

   /**
    * layerCancel is true when the WebView has no back history, which selects the branch the Yes
    * action takes.
    */
   public final void showCancelDialog(boolean layerCancel) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      alertDialogBuilder.setTitle("Cancel Transaction");
      alertDialogBuilder.setMessage("Are you sure you want to cancel this transaction.");
      // Not cancelable, so a tap outside the dialog is ignored and the user must choose Yes or No.
      alertDialogBuilder.setCancelable(false);
      alertDialogBuilder.setPositiveButton("Yes", new CancelDialogClickListener(layerCancel));
      // No only closes the dialog, using one shared listener instance.
      alertDialogBuilder.setNegativeButton("No", DismissClickListener.INSTANCE);
      Dialog dialog = alertDialogBuilder.create();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "alertDialogBuilder.create()");
      dialog.show();
   }

   @Override
   public void onBackPressed() {
      // With back history, Yes reloads the payment page; without it, Yes invokes the page's own
      // cancel script.
      if (((WebView) this.findViewCached(ViewIds.webView)).canGoBack()) {
         this.showCancelDialog(false);
      } else {
         this.showCancelDialog(true);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_open_web_view);
      // A missing paymentToken or accessKey extra throws here, before setupWebView could use it.
      String extra = this.getIntent().getStringExtra("paymentToken");
      if (extra == null) {
         Intrinsics.throwNpe();
      }

      this.paymentToken = extra;
      extra = this.getIntent().getStringExtra("accessKey");
      if (extra == null) {
         Intrinsics.throwNpe();
      }

      this.accessKey = extra;
      String environmentName = this.getIntent().getStringExtra("environment");
      Intrinsics.checkExpressionValueIsNotNull(environmentName, "intent.getStringExtra(\"environment\")");
      // A missing extra fails the null check above; an unknown name makes valueOf throw
      // IllegalArgumentException.
      this.environment = Environment.valueOf(environmentName);
      // Runs only once all three fields are set, since setupWebView reads each of them.
      this.setupWebView();
   }

   public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
      public final boolean layerCancel;

      /**
       * Closes the dialog first, then either runs the page's cancel script or resets the page.
       */
      public final void onConfirm(DialogInterface dialog) {
         dialog.cancel();
         // The script calls Layer.cancel on the page; if that throws, it reports a connection
         // error back through the PaymentInterface bridge.
         if (this.layerCancel) {
            ((WebView)OpenWebViewActivity.this.findViewCached(ViewIds.webView)).loadUrl("javascript: try { Layer.cancel() } catch(err){ PaymentInterface.onError('Please check your internet connection. Your transaction has been aborted.') }");
         } else if (!this.layerCancel) {
            // Reruns the full setup, then sets the cancelled flag on the same client instance that
            // the WebView keeps using.
            OpenWebViewActivity.reinitWebView(OpenWebViewActivity.this);
            OpenWebViewActivity.this.webClient.cancelled = true;
         }

      }

      @Override
      public void onClick(DialogInterface dialog, int which) {
         this.onConfirm(dialog);
      }

      CancelDialogClickListener(boolean layerCancel) {
         this.layerCancel = layerCancel;
      }
   }

   // Looks views up by id once and caches them.
   public View findViewCached(int id) {
      // The map is created on first use, so it is never allocated if no view is looked up.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null from findViewById is stored too, but a cached null reads as a miss, so the next
      // call looks the view up again.
      View cached = (View) this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
