/*
 * Opens the SDK's key-value store, preferring an encrypted SecurePreferences over the
 * "calldorado_sec" file and falling back to plain SharedPreferences of that same name when setup
 * throws. Until a flag in "calldorado_migration" is set, construction first runs a migration that
 * tries to unlock an existing encrypted file with a series of salts. Each salt is judged by
 * whether "sdkIsInitialized" then reads true. On success the entries are copied into a freshly
 * opened store. Static helpers check for a preferences file on disk and rebuild strings from a
 * char table.
 */
package com.calldorado.util.crypt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.webkit.URLUtil;

import ads.bidding.CdLog;

import com.calldorado.util.DeviceUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

public class CalldoradoPreferences {

    /**
     * The active store after construction: the migrated SecurePreferences, a new
     * SecurePreferences, or plain SharedPreferences after a failure.
     */
    public SharedPreferences prefs;

    /**
     * True only when prefs ended up as a SecurePreferences; the catch block sets it false.
     */
    public boolean usingSecure;

    public static final String logTag = CalldoradoPreferences.class.getSimpleName();

    public CalldoradoPreferences(Context context) {
        try {
            SharedPreferences migrationPrefs = context.getSharedPreferences(
                    "calldorado_migration",
                    Context.MODE_PRIVATE
            );
            // migratePreferences writes this flag as true on every run that reaches its end, so
            // later constructions skip straight to the new-instance path.
            if (!migrationPrefs.getBoolean("hasMigratedEncryption", false)) {
                CdLog.info(logTag, "Trying to migrate secure preference");
                prefs = migratePreferences(context, migrationPrefs);
                // Non-null means some salt unlocked the old file; both branches keep the returned
                // instance and differ only in what they log.
                if (prefs != null) {
                    if (prefs.getBoolean("sdkIsInitialized", false)) {
                        CdLog.info(logTag,  "Migration is successful, using migrated instance");
                    } else {
                        CdLog.info(logTag, "Migration has failed, restarting cdo");
                    }

                } else {
                    CdLog.info(logTag, "Migration, nothing to migrate, restarting cdo");
                }
            }
            // Reached when migration already ran earlier or returned null.
            if (prefs == null) {
                CdLog.info(logTag, "Using secure preferences new instance");
                prefs = new SecurePreferences(context,
                        decodeString(URLUtil.isAboutUrl("about:"), new int[]{}, null).intern(), "calldorado_sec");
            }
            usingSecure = true;
        } catch (Exception e) {
            CdLog.info(logTag, "Using normal preferences");
            prefs = context.getSharedPreferences("calldorado_sec", Context.MODE_PRIVATE);
            usingSecure = false;
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public final SecurePreferences migratePreferences(Context context, SharedPreferences migrationPrefs) {
        String SEC_PREF_NAME = decodeString(!Gravity.isVertical(0), new int[]{}, null).intern();
        String PREF_NAME = "calldorado_sec";
        SecurePreferences securePrefs = null;
        boolean migrationWorked = false;

        // Without an existing calldorado_sec.xml nothing is tried and null is returned, but the
        // migration flag is still written below.
        boolean securePrefsExist =
                hasPrefsFile(
                        context,
                        PREF_NAME
                );
        if (securePrefsExist) {
            // Opened here with the final argument true, and reopened further down with false once
            // the data has been read out.
            securePrefs = new SecurePreferences(
                    context,
                    SEC_PREF_NAME,
                    PREF_NAME,
                    true
            );

            CdLog.debug(logTag, "Sec prefs exist!");

            // A stored "sdkIsInitialized" of true is the proof that decryption works; the first
            // check uses whatever key the constructor set up.
            if (securePrefs.getBoolean("sdkIsInitialized", false)) {
                CdLog.debug(logTag, "Device serial salt works");
                migrationWorked = true;

            } else {
                String salt;

                // getSerial is used only on API 28+, with target SDK 28+ and READ_PHONE_STATE
                // granted; every other case takes the legacy Build.SERIAL field.
                if (Build.VERSION.SDK_INT >= 28
                        && DeviceUtil.getTargetSdkVersion(context) >= 28
                        && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                    CdLog.debug(logTag, "generateSalt: Generating salt with getSerial().");
                    try {
                        salt = Build.getSerial();
                    } catch (SecurityException e) {
                        // From Android 10 only privileged apps may read the serial
                        salt = Build.SERIAL;
                    }
                } else {
                    salt = Build.SERIAL;
                }

                // regenerateKey rebuilds the key from the salt, and the same flag test below
                // decides whether it is right.
                securePrefs.regenerateKey(
                        SEC_PREF_NAME,
                        salt
                );

                if (securePrefs.getBoolean("sdkIsInitialized", false)) {
                    CdLog.debug(logTag, "Device serial salt works as salt");
                    migrationWorked = true;

                } else {
                    // Second fallback is the literal "unknown", then ANDROID_ID; if none of them
                    // makes the flag readable, the file is treated as a new user's.
                    securePrefs.regenerateKey(
                            SEC_PREF_NAME,
                            "unknown"
                    );

                    if (securePrefs.getBoolean("sdkIsInitialized", false)) {
                        CdLog.debug(logTag, "\"unknown\" works as salt");
                        migrationWorked = true;

                    } else {
                        securePrefs.regenerateKey(
                                SEC_PREF_NAME,
                                Settings.Secure.getString(
                                        context.getContentResolver(),
                                        Settings.Secure.ANDROID_ID
                                )
                        );

                        if (securePrefs.getBoolean("sdkIsInitialized", false)) {
                            CdLog.debug(logTag, "ANDROID_ID works as salt");
                            migrationWorked = true;
                        } else {
                            CdLog.debug(logTag, "New user, not migrating");
                        }
                    }
                }
            }

            if (migrationWorked) {

                // Entries are read while the working key is active, before the file is cleared
                // below.
                Map<String, String> keys = securePrefs.getAll();

                Set<Map.Entry<String, String>> entries = keys.entrySet();

                if (keys.size() > 0) {
                    // contains entries
                    // clear old, open new
                    securePrefs.secureEdit().clear().commit();

                    // After clearing the old contents, the file is reopened with final argument
                    // false, and every entry is rewritten through this new instance.
                    securePrefs = new SecurePreferences(
                            context,
                            SEC_PREF_NAME,
                            PREF_NAME,
                            false
                    );

                    CdLog.debug(logTag, "Sec prefs contains entries!");

                    SecurePreferences.Editor editor = securePrefs.secureEdit();
                    editor.setEnabled(false);

                    // Each value goes through the put method that matches its runtime type; values
                    // of any other type are dropped.
                    for (Map.Entry<String, String> entry : entries) {
                        String key = entry.getKey();
                        Object value = entry.getValue();

                        if (value instanceof String) {
                            editor.putString(key, (String) value);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                        }
                    }

                    editor.commit();
                    editor.setEnabled(true);
                }
            }
        }

        // commit writes synchronously, so the flag is on disk before the method returns.
        migrationPrefs.edit().putBoolean("hasMigratedEncryption", true).commit();
        if (migrationWorked) {
            return securePrefs;
        } else {
            return null;
        }
    }

    /**
     * Returns the editor of whichever store the constructor settled on.
     */
    public SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    /**
     * A failed read, such as a stored value of another type, overwrites the key with defValue so
     * later reads succeed, and the default is returned.
     */
    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (Exception e) {
            prefs.edit().putBoolean(key, defValue).apply();
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Source characters for decodeString, filled by initCharTable from the static initializer.
     */
    public static char[] charTable;

    // region Utils
    public static synchronized boolean hasPrefsFile(Context context, String name) {
        // Derives the shared_prefs path from getFilesDir; for example "/data/user/0/pkg/files"
        // becomes "/data/user/0/pkg/shared_prefs/" plus name plus ".xml". Any exception or null
        // directory gives false.
        boolean exists = false;
        if (context == null) {
            return false;
        }

        try {
            if (context.getFilesDir() == null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            if (context.getFilesDir().getPath() != null) {
                String filesDir = context.getFilesDir().getPath();
                if (filesDir != null) {
                    // String.replace swaps every occurrence of "files", not just the last path
                    // segment.
                    filesDir = filesDir.replace("files", "shared_prefs") + "/";
                    File f = new File(filesDir + name + ".xml");
                    exists = f.exists();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exists;
    }
    // endregion

    static {
        initCharTable();
    }

    /**
     * Runs once from the static block above, before decodeString is first used.
     */
    public static void initCharTable() {
        char[] chr64 = {};
        charTable = chr64;
    }

    // Rebuilds a string from a slice of the char table, optionally mixed with flag bytes, rotated, reversed and shifted
    public static String decodeString(boolean paramBoolean, int[] skipArray, String xmlString) {
        // skipArray holds offset, count, a subtract amount and a rotate amount. A slice of count
        // chars starting at the offset is copied from charTable, optionally mixed with xmlString's
        // bytes, then rotated left, optionally reversed, and finally shifted down.
        byte[] byte64 = null;
        if (xmlString != null) {
            try {
                // ISO-8859-1 gives exactly one byte per char, so byte i lines up with char i.
                byte64 = xmlString.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException ue) {
                throw sneakyThrow(ue);
            }
        }

        final byte[] uBytes = byte64;
        int skipLoc = skipArray[0];
        int skipCount = skipArray[1];
        int portion1Length = skipArray[2];
        int portion2Length = skipArray[3];
        char[] chr64 = new char[skipCount];
        System.arraycopy(charTable, skipLoc, chr64, 0, skipCount);
        if (uBytes != null) {
            int i=0;

            char c = '\0';
            char[] numberSet = new char[skipCount];
            while (i < skipCount) {
                // Each char is doubled, plus 1 when its byte is 1, minus the previous output char;
                // for example 'A' (65) with byte 1 after a previous 0 gives 131.
                if (uBytes[i] == 1) {
                    numberSet[i] = (char) ((chr64[i] << 1) + 1 - c);
                } else {
                    numberSet[i] = (char) ((chr64[i] << 1) - c);
                }
                c = numberSet[i];
                i++;
            }
            chr64 = numberSet;
        }

        // Rotates left by portion2Length; with count 5 and portion 2, [a b c d e] becomes [c d e a
        // b].
        if (portion2Length > 0) {
            int store = skipCount - portion2Length;
            char[] numberSet = new char[skipCount];
            System.arraycopy(chr64, 0, numberSet, 0, skipCount);
            System.arraycopy(numberSet, 0, chr64, store, portion2Length);
            System.arraycopy(numberSet, portion2Length, chr64, 0, store);
        }

        if (paramBoolean) {
            int i=0;

            char[] charArray2 = new char[skipCount];

            while (i < skipCount) {
                int rev = skipCount - i - 1;
                charArray2[i] = chr64[rev];
                i++;
            }

            chr64 = charArray2;
        }
        // skipArray[2] is the same value as portion1Length and is subtracted from every char.
        if (portion1Length > 0) {
            int i=0;

            while (i < skipCount) {
                chr64[i] -= skipArray[2];
                i++;
            }
        }

        return new String(chr64);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
