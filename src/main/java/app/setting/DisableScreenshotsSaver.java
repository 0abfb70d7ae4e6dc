package app.setting;

import ab.h_2;

import android.content.SharedPreferences;

import app.prefs.PrefsHelper;

import za.a_2;

/**
 * Holds the chosen screenshot setting and saves it to preferences only when h() runs.
 */
public final class DisableScreenshotsSaver extends h_2 implements a_2 {
    public final boolean enabled;

    public DisableScreenshotsSaver(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object h() {
        SharedPreferences prefs = PrefsHelper.preferences;
        PrefsHelper.putBoolean("DISABLE_SREENSHOTS", enabled);
        return qa.h_2.a;
    }
}
