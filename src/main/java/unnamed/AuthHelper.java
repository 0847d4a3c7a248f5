/*
 * Builds a salted SHA-256 hex digest. Every public method passes its call name, a salt and its
 * values to digest, which logs and returns the result. authenticate takes its salt from the
 * package name while the others take it as an argument, and authenticateUser hashes no numbers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Splash's authentication calls: each makes a salted SHA-256 digest of the values it is given and
 * logs the outcome. The digest is returned; nothing else is done with it.
 */
public class AuthHelper {
    private static final String TAG = "AuthHelper";

    public static String authenticateWithSalt(String value, String key, String salt, Context context, int first, int second) {
        return digest("authenticateWithSalt", salt, value, key, String.valueOf(first), String.valueOf(second));
    }

    public static String authenticateUserWithSalt(String user, String key, String salt, Context context, int first, int second) {
        return digest("authenticateUserWithSalt", salt, user, key, String.valueOf(first), String.valueOf(second));
    }

    /** Salted with the app's package name. */
    public static String authenticate(String value, String key, Context context, int first, int second) {
        return digest("authenticate", context.getPackageName(), value, key, String.valueOf(first), String.valueOf(second));
    }

    public static String authenticateUser(String user, String key, String salt, Context context) {
        return digest("authenticateUser", salt, user, key);
    }

    private static String digest(String call, String salt, String... values) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // String.valueOf turns a null salt or value into the text "null", so a null hashes the
            // same as that word.
            md.update(String.valueOf(salt).getBytes(StandardCharsets.UTF_8));
            for (String v : values) {
                // The zero byte before each value keeps the parts apart, so ("ab","c") and
                // ("a","bc") hash differently.
                md.update((byte) 0);
                md.update(String.valueOf(v).getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                // Two lowercase hex digits per byte, so the 32-byte digest becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            Log.i(TAG, call + ": ok " + hex);
            return hex.toString();
        } catch (Exception e) {
            Log.e(TAG, call + ": failed", e);
            // Callers get null when hashing fails.
            return null;
        }
    }
}
