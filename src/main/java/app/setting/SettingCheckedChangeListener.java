/*
 * Handles checked changes on the disable-screenshots switch. A change to a state that differs from
 * the stored DISABLE_SREENSHOTS value goes to SettingActivity.requestPin along with a saver for
 * the new state and a kind-8 provider that resyncs the checkbox from preferences.
 */
package app.setting;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.app.authentictor.setting.SettingActivity;

import app.prefs.PrefsHelper;

/**
 * A callback to handle checked change events on the Setting activity views
 */
public final class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final KeyEvent.Callback target;

    public SettingCheckedChangeListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean state) {
        // Every action value takes the default branch, so target must be a SettingActivity or the
        // cast throws.
        switch (action) {
            default:
                SettingActivity activity = (SettingActivity) target;
                // A change back to the stored state does nothing, so resyncing the checkbox cannot
                // start a second PIN request.
                if (state != PrefsHelper.getBoolean("DISABLE_SREENSHOTS")) {
                    activity.requestPin(new DisableScreenshotsSaver(state),
                            new SettingViewProvider(activity, 8));
                }
                break;
        }
    }
}
