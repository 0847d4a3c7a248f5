/*
 * Suppresses page console output by reporting every console message as already handled.
 */
package com.open.open_web_sdk.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class SilentChromeClient extends WebChromeClient {
   @Override
   public boolean onConsoleMessage(ConsoleMessage cm) {
      Intrinsics.checkParameterIsNotNull(cm, "cm");
      return true;
   }
}
