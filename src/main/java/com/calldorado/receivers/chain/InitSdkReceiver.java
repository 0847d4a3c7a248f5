/*
 * Runs SDK initialisation as a link in the receiver chain. sendInitBroadcast sends an INITSDK
 * broadcast addressed to a package name obtained by a reflective call on the context. handleIntent
 * accepts that broadcast or a power-connected event. It records init timing and reads account, app
 * and wsf values from the application's manifest meta-data into the shared Configs. It then marks
 * the session initialised and either calls proceed() or builds an ErrorReporter. Checked
 * exceptions leave both public methods undeclared through sneakyThrow.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import ads.bidding.CdLog;
import core.ErrorReporter;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.services.GoogleSyncService;
import com.calldorado.util.IntentUtil;

public class InitSdkReceiver extends ChainLinkReceiver {

    public static byte[] encodedData;

    public static int keyIndex;

    public static final String logTag;

    static {
        // initData() later overwrites this with 45, so the order here decides the final value.
        keyIndex = 0;
        initData();
        logTag = InitSdkReceiver.class.getSimpleName();
    }

    public InitSdkReceiver(Context context) {
        super(context);
    }

    /**
     * The from extra names the caller and is logged by handleIntent when the broadcast comes back.
     */
    public static void sendInitBroadcast(Context context, String from) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.calldorado.android.intent.INITSDK");

            String packageName;
            try {
                byte key = (byte) (keyIndex & 3);
                byte[] data = encodedData;
                byte first = data[38];
                // A class and a method are looked up by names built from the data table, and the
                // method is invoked on the context with no arguments. Its String result is the
                // target package.
                Class<?> owner = Class.forName(decodeName(key, first, (byte) (first + 1)));
                byte second = data[38];
                packageName = (String) owner.getMethod(decodeName(second, (byte) (second + 1), data[38]), new Class[0]).invoke(context, new Object[0]);
            } catch (Throwable th) {
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException. Rethrowing the cause exposes the original exception,
                // while lookup failures with no cause are rethrown as they are.
                Throwable cause = th.getCause();

                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            intent.setPackage(packageName);
            intent.putExtra("from", from);
            context.sendBroadcast(intent);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the method unchanged and without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        try {
            Configs configs = CalldoradoApplication.getInstance(this.context).getConfigs();
            // The intent is forwarded unless all three hold: the action is INITSDK or
            // power-connected, init is enabled in the client config, and
            // IntentUtil.isActionHandled returns false.
            if ((!intent.getAction().equals("com.calldorado.android.intent.INITSDK") && !intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) || !configs.getClientConfig().isInitEnabled() || IntentUtil.isActionHandled(this.context, "com.calldorado.android.intent.INITSDK")) {
                ChainLinkReceiver chainLinkReceiver = this.next;
                if (chainLinkReceiver != null) {
                    chainLinkReceiver.handleIntent(intent);
                    return;
                }
                return;
            }
            CdLog.debug(logTag, " processing intent from " + intent.getStringExtra("from"));
            this.intent = intent;

            Configs configsApp = CalldoradoApplication.getInstance(this.context).getConfigs();
            configsApp.getSessionConfig().setInitTime(System.currentTimeMillis());
            // The value is milliseconds from the startup start time to now. For example, a start
            // of 1000 and an init time of 1750 logs 750.
            long elapsed = configsApp.getSessionConfig().getInitTime() - configsApp.getStartupConfig().getStartTime();
            CdLog.debug("timing", "init receiver " + elapsed);
            try {
                PackageManager packageManager = this.context.getPackageManager();
                Context context = this.context;
                String packageName;
                try {
                    byte key = (byte) (keyIndex & 3);
                    byte[] data = encodedData;
                    byte first = data[38];
                    Class<?> owner = Class.forName(decodeName(key, first, (byte) (first + 1)));
                    byte second = data[38];
                    packageName = (String) owner.getMethod(decodeName(second, (byte) (second + 1), data[38]), new Class[0]).invoke(context, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();

                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The package name comes from the same reflective lookup as in sendInitBroadcast.
                Bundle metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                String accountId = metaData.getString("com.calldorado.AccountId");
                String appId = metaData.getString("com.calldorado.AppId");
                String storeId = metaData.getString("com.calldorado.StoreId");
                boolean wsfEnabled = metaData.getBoolean("com.calldorado.wsf");
                boolean topBar = metaData.getBoolean("showTopBar");
                if (accountId == null || accountId.isEmpty()) {
                    throw new IllegalStateException("Missing account id --- Ringvale init failed! Please refer to the integration guide at my.ringvale.example.");
                }
                // The account id is overwritten on every init, while the app id is stored only if
                // none is set yet, so the first app id kept wins.
                calldoradoApplication.getConfigs().getClientConfig().setAccountId(accountId);
                if (appId != null && calldoradoApplication.getConfigs().getClientConfig().getAppId() == null) {
                    calldoradoApplication.getConfigs().getClientConfig().setAppId(appId);
                }
                com.calldorado.data.SyncInfo syncInfo = calldoradoApplication.getConfigs().getSessionConfig().getSyncInfo();
                // A missing SyncInfo counts as status "0". Any other status starts
                // GoogleSyncService.
                if (!(syncInfo != null ? syncInfo.getStatus() : "0").equals("0")) {
                    Intent intent2 = new Intent(this.context, GoogleSyncService.class);
                    this.context.startService(intent2);
                }
                calldoradoApplication.getConfigs().getSessionConfig().setWsfEnabled(wsfEnabled);
                CdLog.debug(logTag, "".concat(String.valueOf(wsfEnabled)));
            } catch (PackageManager.NameNotFoundException e3) {
                CdLog.error(logTag, "Failed to load meta-data, NameNotFound: " + e3.getMessage());
                throw new IllegalStateException("Missing account id --- Ringvale init failed! Meta data can\u00b4t be found in the manifest, please refer to the integration guide at my.ringvale.example.");
            } catch (Exception e4) {
                e4.printStackTrace();
            }

            // This runs once the meta-data block has either finished or had its exception caught
            // by the generic handler.
            configsApp.getSessionConfig().setInitialized(true);
            if (calldoradoApplication.getConfigs().getSessionConfig().getInitHandler() == null) {
                new ErrorReporter(this.context, logTag, null);
            } else {
                proceed();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from the encoded data table.
    public static String decodeName(short sizeKey, byte startKey, short offsetKey) {
        // Each output byte equals the previous one plus the next table byte minus 8. Bytes are
        // read from position 26 - offsetKey*22. The length is sizeKey*9 + 14, so sizeKey 1 gives
        // 23 bytes, and offsetKey 1 starts reading at position 4.
        int value = (startKey * 6) + 97;
        int size = (sizeKey * 9) + 14;
        int position = 26 - offsetKey * 22;
        byte[] data = encodedData;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int i = 0;
        if (data == null) {
            value = position++ + value - 8;
        }
        for (; ; ) {
            decoded[i] = (byte) value;
            if (i == last) {
                break;
            }
            byte b1 = data[position];
            position++;
            value += b1;
            value -= 8;
            i++;
        }
        // This String constructor sets each char's high byte to 0, so every byte maps to a char
        // from 0 to 255.
        return new String(decoded, 0);
    }

    public static void initData() {
        encodedData = new byte[]{};
        keyIndex = 45;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so checked throwables pass through. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so that flow
        // analysis treats the call as an exit.
        throw (T) thrown;
    }
}
