package app.setting;

import kotlin.jvm.internal.Lambda;


import app.prefs.PrefsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Holds the chosen screenshot setting and saves it to preferences only when invoke() runs.
 */
public final class DisableScreenshotsSaver extends Lambda implements Function0 {
    public final boolean enabled;

    public DisableScreenshotsSaver(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        PrefsHelper.putBoolean("DISABLE_SREENSHOTS", enabled);
        return Unit.INSTANCE;
    }
}
