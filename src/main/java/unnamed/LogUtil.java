/*
 * Gates android.util.Log calls by the numeric threshold logLevel: 0 lets debug through, 1 allows
 * info and up, 2 allows warnings and up, 3 allows errors only, and 4 or more silences everything.
 * When logThrowable is false, the exception methods fold the throwable's message into the text
 * instead of passing the stack trace.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtil {
  public static boolean logThrowable = true;
  public static int logLevel;

  public static void debug(String tag, String msg) {
    if (logLevel == 0) {
      Log.d(tag, msg);
    }
  }

  public static void info(String tag, String msg) {
    if (logLevel <= 1) {
      Log.i(tag, msg);
    }
  }

  public static void warn(String tag, String msg) {
    if (logLevel <= 2) {
      Log.w(tag, msg);
    }
  }

  public static void warnWithThrowable(String tag, String msg, Throwable throwable) {
    if (!logThrowable) {
      warn(tag, formatMessage(msg, throwable));
    } else if (logLevel <= 2) {
      Log.w(tag, msg, throwable);
    }
  }

  public static void error(String tag, String msg) {
    if (logLevel <= 3) {
      Log.e(tag, msg);
    }
  }

  public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
    if (!logThrowable) {
      error(tag, formatMessage(msg, throwable));
    } else if (logLevel <= 3) {
      Log.e(tag, msg, throwable);
    }
  }

  public static String formatMessage(String msg, Throwable throwable) {
    if (throwable == null) {
      return msg;
    }
    String message = throwable.getMessage();
    if (!TextUtils.isEmpty(message)) {
      // Example: msg "load failed" with message "timeout" gives "load failed - timeout"; the 3
      // reserves room for " - ".
      msg = new StringBuilder(String.valueOf(msg).length() + 3 + String.valueOf(message).length())
          .append(msg)
          .append(" - ")
          .append(message)
          .toString();
    }
    return msg;
  }
}
