/*
 * The preferences are opened lazily from AuthApplication.instance on first use, and the editor is
 * created once with them and reused for every write. Until the instance exists, getters return
 * their defaults (true, "" or 0) and puts are dropped without error. Each put calls apply, so the
 * write to disk happens asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.authentictor.application.AuthApplication;

import java.util.HashMap;

/**
 * The app's settings, in the shared preferences file "FILE_NAME_AUTH_SHARE". A flag that was never
 * stored reads true: the flags mark first times (new user, first OTP, first backup) and the
 * screenshot block.
 */
public final class PrefsHelper {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static final HashMap<String, Object> cache = new HashMap<>();

    private static SharedPreferences prefs() {
        // The check is retried on every call while the application instance is null, so an early
        // call does not leave the preferences null for good.
        if (prefs == null && AuthApplication.instance != null) {
            prefs = AuthApplication.instance.getSharedPreferences("FILE_NAME_AUTH_SHARE", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return prefs;
    }

    public static boolean getBoolean(String key) {
        SharedPreferences preferences = prefs();
        // Missing preferences also give true, the same answer as a key that was never stored.
        return preferences == null || preferences.getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        if (prefs() != null) {
            // apply updates the in-memory map at once, so a following getBoolean already sees the
            // new value.
            editor.putBoolean(key, value).apply();
        }
    }

    public static String getString(String key) {
        SharedPreferences preferences = prefs();
        // A missing key, a stored null and missing preferences all come back as "", so callers
        // never receive null.
        String value = preferences == null ? null : preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public static void putString(String key, String value) {
        if (prefs() != null) {
            editor.putString(key, value).apply();
        }
    }

    public static void putLong(String key, long value) {
        if (prefs() != null) {
            editor.putLong(key, value).apply();
        }
    }

    public static int getRateAppCount() {
        SharedPreferences preferences = prefs();
        // This count defaults to 0, unlike the boolean flags, and nothing in this class writes its
        // key.
        return preferences == null ? 0 : preferences.getInt("SP_KEY_RATE_APP_COUNT", 0);
    }
}
