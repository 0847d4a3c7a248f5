/*
 * Handles PACEMAKER broadcasts from other SDK instances. Each carries an encrypted package
 * payload, a second byte extra passed to the decryptor, and the sender's clid, and each is read
 * under a prefixed or plain key. Broadcasts from the app's own clid are ignored. For other
 * senders, a matching stored package entry gets a fresh timestamp, and the payload is decrypted
 * and parsed as JSON. The parsed server reply goes to applyPackages and the package info to the
 * package config, each only if it is newer than what is stored. The static counters stateA and
 * stateB are advanced modulo 128 by most methods.
 */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;

import ads.bidding.CdLog;
import core.CharCipher;
import ads.bidding.PackageInfoEntry;
import ads.bidding.PackageInfoReply;
import ads.bidding.ScreenPriorityEntry;
import ads.bidding.ServerReply;
import core.ServerResponseParser;
import core.ServerStore;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.settings.data_models.SettingFlag;
import com.calldorado.util.crypt.DecryptionPool;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PacemakerReceiver extends ChainLinkReceiver {

    public static byte[] encodedData = null;

    public static int keyIndex;

    /**
     * A 64-bit key used both by CharCipher.decode and by the per-character mixing in decodeString.
     */
    public static long xorKey;

    public static int stateA;

    public static int stateB;

    public static final String logTag;

    static {
        keyIndex = 0;
        stateA = 1;
        // The key is set before initData so that it is ready before any decodeString call.
        initKey();
        initData();
        logTag = PacemakerReceiver.class.getSimpleName();
        int step = stateB + 93;
        stateA = step % 128;
        int parity = step % 2;
    }

    public PacemakerReceiver(Context context) {
        super(context);
    }

    // Decodes an obfuscated string with the XOR key.
    public static String decodeString(String s) {
        // The method first runs CharCipher.decode with xorKey and then unmixes every char from
        // index 4 onward. The first four chars are only key material and are dropped, so a 10-char
        // result yields 6 chars.
        Object source = s;
        int step = stateB + 9;
        int counter = step % 128;
        stateA = counter;
        if (step % 2 == 0) {
            throw null;
        }
        if (s != null) {
            counter += 31;
            stateB = counter % 128;
            source = s.toCharArray();
            if (counter % 2 != 0) {
                int trap = 80 / 0;
            }
        }
        char[] chars = (char[]) source;
        char[] decoded = CharCipher.decode(xorKey, chars);
        int next = stateA + 77;
        stateB = next % 128;
        int parity = next % 2;
        for (int index = 4; index < decoded.length; index++) {
            int loopStep = stateB + 79;
            stateA = loopStep % 128;
            int loopParity = loopStep % 2;
            // The long product is cast back to char, so only its low 16 bits affect each char.
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * xorKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Both the full action and the short PACEMAKER action are accepted. Everything else is
        // forwarded.
        if (!intent.getAction().equals("com.calldorado.android.intent.PACEMAKER")) {
            int step = stateA + 39;
            stateB = step % 128;
            int parity = step % 2;
            if (!intent.getAction().equals("PACEMAKER")) {
                ChainLinkReceiver chainLinkReceiver = this.next;
                if (chainLinkReceiver != null) {
                    chainLinkReceiver.handleIntent(intent);
                }
                return;
            }
        }
        CdLog.debug(logTag, " processing intent ...");
        this.intent = intent;

        // The CALLDORADO_-prefixed extras are preferred, and the unprefixed names are fallbacks.
        byte[] bytePackages = this.intent.getExtras().getByteArray("CALLDORADO_PACKAGES_EXTRA");
        if (bytePackages == null) {
            bytePackages = this.intent.getExtras().getByteArray("PACKAGES_EXTRA");
        }

        byte[] bytePackages2 = this.intent.getExtras().getByteArray("CALLDORADO_PACKAGES_EXTRA_2");
        if (bytePackages2 == null) {
            int step = stateA + 31;
            stateB = step % 128;
            if (step % 2 != 0) {
                this.intent.getExtras().getByteArray("PACKAGES_EXTRA_2");
                throw null;
            }
            bytePackages2 = this.intent.getExtras().getByteArray("PACKAGES_EXTRA_2");
        }

        String id = this.intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_3");
        if (id == null) {
            int step = stateA + 1;
            stateB = step % 128;
            int parity = step % 2;
            id = this.intent.getStringExtra("PACKAGES_EXTRA_3");
        }

        Configs configs = CalldoradoApplication.getInstance(this.context).getConfigs();
        CdLog.info(logTag, "Broadcast received from clid: " + String.valueOf(id));
        // A null id still goes down the processing path. Only an id equal to this app's clid is
        // skipped.
        if (id == null || !id.equals(configs.getClientConfig().getClid())) {
            PackageInfoReply storedInfo = configs.getPackageConfig().getPackageInfo();
            if (storedInfo != null) {
                // Refreshing the entry's timestamp to now and saving it back records the latest
                // contact from that sender.
                PackageInfoEntry entry = storedInfo.findEntry(id);
                if (entry != null) {
                    int step = stateA + 113;
                    stateB = step % 128;
                    int parity = step % 2;
                    entry.setTimestamp(System.currentTimeMillis());
                    configs.getPackageConfig().setPackageInfo(storedInfo);
                }
            }
            String rawJsonStr = null;
            try {
                byte[] decrypted = DecryptionPool.create(decodeString("").intern(), decodeString("").intern().getBytes(), bytePackages2, null).decrypt(bytePackages);
                // A null decrypt result leaves rawJsonStr null, so nothing is applied.
                if (decrypted != null) {
                    // UTF-8 is a charset every Java platform must support, so this catch cannot
                    // trigger for it.
                    rawJsonStr = new String(decrypted, 0, decrypted.length, "UTF-8");
                }
                int step = stateA + 33;
                stateB = step % 128;
                int parity = step % 2;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (rawJsonStr != null) {
                CdLog.debug(logTag, "rawJsonStr" + rawJsonStr);
                JSONObject jsonObject = null;
                try {
                    // A parse failure is only printed. The null check below then skips the update.
                    jsonObject = new JSONObject(rawJsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    CalldoradoApplication application = CalldoradoApplication.getInstance(this.context);
                    ServerResponseParser parser = ServerResponseParser.parse(jsonObject);
                    applyPackages(application, parser.getServerReply());

                    PackageInfoReply packageInfo = parser.getPackageInfo();
                    if (packageInfo != null) {
                        PackageInfoReply currentInfo = application.getConfigs().getPackageConfig().getPackageInfo();
                        // Incoming info replaces stored info only when nothing is stored or its
                        // timestamp is strictly later. Equal timestamps keep the existing info.
                        if (currentInfo == null || packageInfo.getTimestamp().after(currentInfo.getTimestamp())) {
                            application.getConfigs().getPackageConfig().setPackageInfo(packageInfo);
                        }
                    }
                }
            }
        } else {
            CdLog.info(logTag, "Broadcast received from self...returning");
        }
    }

    /**
     * The method stores the reply only when it is strictly newer than the one in ServerStore, then
     * walks its entries in order. Each entry whose name matches, ignoring case, the string from
     * the reflective lookup gets SettingFlag(4) under its key. The first entry alone becomes the
     * session's top entry name and triggers an info refresh.
     */
    public final void applyPackages(CalldoradoApplication app, ServerReply serverReply) {
        try {
            int step = stateB + 1;
            stateA = step % 128;
            int parity = step % 2;
            // A null reply leaves the ServerStore and all settings unchanged.
            if (serverReply == null) {
                return;
            }
            ServerStore serverStore = app.getServerStore();
            ServerReply oldReply = serverStore.getReply();

            if (oldReply != null) {
                int checkStep = stateA + 19;
                stateB = checkStep % 128;
                int checkParity = checkStep % 2;
                // A reply with the same or an older timestamp is dropped, so only strictly newer
                // replies win.
                if (!serverReply.getTimestamp().after(oldReply.getTimestamp())) {
                    return;
                }
            }
            app.getServerStore().setReply(serverReply);

            int i = 0;
            for (ScreenPriorityEntry screenPriority : serverReply.getEntries()) {
                Context context = this.context;
                int loopStep = stateB + 113;
                stateA = loopStep % 128;
                int loopParity = loopStep % 2;
                String resolvedName;
                try {
                    byte[] data = encodedData;
                    byte first = data[38];
                    // The lookup runs again for every entry and invokes the resolved method on the
                    // context with no arguments.
                    Class<?> owner = Class.forName(decodeBytes(first, (byte) (first + 1), data[38]));
                    byte key = (byte) (keyIndex & 7);
                    byte second = data[38];
                    resolvedName = (String) owner.getMethod(decodeBytes(key, second, (byte) (second + 1)), new Class[0]).invoke(context, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();

                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (resolvedName.equalsIgnoreCase(screenPriority.getName())) {
                    app.getConfigs().getClientConfig().setSettingFlag(screenPriority.getKey(), new SettingFlag(4));
                }
                // The counter i starts at 0 and is only incremented, so this block runs just for
                // the first entry.
                if (i == 0) {
                    int firstStep = stateB + 81;
                    stateA = firstStep % 128;
                    app.getConfigs().getSessionConfig().setTopEntryName(screenPriority.getName());
                    app.getInfoUpdater().refresh(this.context, "inforeceiver");
                    if (firstStep % 2 == 0) {
                        int trap = 38 / 0;
                    }
                }
                i++;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void initKey() {
        xorKey = 1710515765456087418L;
    }

    public static void initData() {
        int step = stateA + 5;
        int counter = step % 128;
        stateB = counter;
        encodedData = new byte[]{};
        // keyIndex & 7 is used as the size key in applyPackages, so this value determines that
        // decoded length.
        keyIndex = 25;
        counter += 15;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            return;
        }
        throw null;
    }

    // Builds a string from the encoded data table.
    public static String decodeBytes(short offset, short length, int index) {
        int counter = stateB;
        int step = counter + 113;
        stateA = step % 128;
        int parity = step % 2;
        byte[] bArr = encodedData;
        int value = (offset * 6) + 97;
        // Reading starts at index*22 + 4, for example at 26 for index 1. Otherwise the scheme
        // matches decodeName: each byte is the previous one plus the table byte minus 8, and there
        // are length*9 + 14 bytes.
        int position = (index * 22) + 4;
        int size = (length * 9) + 14;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int i = 0;
        if (bArr == null) {
            counter += 103;
            stateA = counter % 128;
            int nullParity = counter % 2;
            int start = position;
            position++;
            value = start + value - 8;
        }
        while (true) {
            decoded[i] = (byte) value;
            if (i == last) {
                String str = new String(decoded, 0);
                int endStep = stateA + 65;
                stateB = endStep % 128;
                int endParity = endStep % 2;
                return str;
            }
            i++;
            byte b = bArr[position];
            position++;
            value = (value + b) - 8;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure lets checked throwables pass through without a throws clause.
        throw (T) thrown;
    }
}
