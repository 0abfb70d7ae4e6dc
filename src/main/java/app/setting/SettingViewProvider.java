/*
 * Gives SettingActivity view lookups and PIN callbacks through one Function0 whose kind is fixed
 * at construction. The same kind value steers invoke, getView, getSwitch and updateSwitchState,
 * and each of these falls back to a fixed target for kinds it does not list.
 */
package app.setting;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.Switch;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.setting.SettingActivity;

import app.prefs.PrefsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * One class covering many lookups and actions; kind selects which one invoke() performs.
 */
public final class SettingViewProvider extends Lambda implements Function0 {
    public final int kind;
    public final SettingActivity activity;

    public SettingViewProvider(SettingActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kinds 1, 2, 4, 5, 9, 11 and 12 map to their rows. Every other value returns the terms row.
     * Through invoke this includes any kind that invoke does not list, such as 14 or a negative
     * kind.
     */
    public final View getView() {
        switch (kind) {
            case 1:
                return activity.findViewById(R.id.back);
            case 2:
                return activity.findViewById(R.id.disable_screenshots);
            case 4:
                return activity.findViewById(R.id.facebook_help);
            case 5:
                return activity.findViewById(R.id.feedback);
            case 9:
                return activity.findViewById(R.id.pin);
            case 11:
                return activity.findViewById(R.id.privacy);
            case 12:
                return activity.findViewById(R.id.subscribe);
            default:
                return activity.findViewById(R.id.terms);
        }
    }

    /**
     * Only kind 3 gives the screenshots switch. Kind 10 and any other value give the PIN switch.
     */
    public final Switch getSwitch() {
        switch (kind) {
            case 3:
                return activity.findViewById(R.id.switch_disable_screenshots);
            default:
                return activity.findViewById(R.id.switch_pin);
        }
    }

    /**
     * Kind 6 writes an empty PIN and then reads it back, so the checkbox ends up unchecked. Kind 7
     * reflects whatever PIN is stored. Any other kind, which is 8 through invoke, resyncs the
     * screenshots checkbox after a PIN request.
     */
    public final void updateSwitchState() {
        switch (kind) {
            case 6:
                PrefsHelper.putString("PIN_CODE", "");
                activity.getPinCodeCheckBox().setChecked(PrefsHelper.getString("PIN_CODE").length() > 0);
                break;
            case 7:
                activity.getPinCodeCheckBox().setChecked(PrefsHelper.getString("PIN_CODE").length() > 0);
                break;
            default:
                activity.getDisableScreenshotsCheckBox()
                        .setChecked(PrefsHelper.getBoolean("DISABLE_SREENSHOTS"));
                break;
        }
    }

    /**
     * Kinds 0 and 13 and the getView kinds return views, 3 and 10 a switch; 6, 7 and 8 update a
     * switch and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.app_version);
            case 3:
            case 10:
                return getSwitch();
            case 13:
                return activity.findViewById(R.id.group_subscribe);
            case 6:
            case 7:
            case 8:
                updateSwitchState();
                return Unit.INSTANCE;
            default:
                return getView();
        }
    }
}
