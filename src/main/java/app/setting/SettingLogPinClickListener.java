/*
 * Handles two settings clicks. Action 0 counts taps on a hidden row and, on the sixth quick tap,
 * launches the result launcher with a name built from the current time. Any other action toggles
 * the PIN feature: non-premium users are sent to subscribe, an existing PIN must be confirmed
 * through SettingActivity.requestPin, and a missing PIN is created through PinActivity. The same
 * launcher receives a String in the first case and an Intent in the PIN case.
 */
package app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.pin.PinActivity;
import com.app.authentictor.setting.SettingActivity;
import com.app.authentictor.subscribe.SubscribeActivity;

import app.analytics.AnalyticsHelper;
import app.backup2.PremiumChecker;

import app.prefs.PrefsHelper;
import androidx.activity.result.ActivityResultLauncher;

public final class SettingLogPinClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;
    public final ActivityResultLauncher launcher;

    public SettingLogPinClickListener(
            SettingActivity activity,
            ActivityResultLauncher launcher,
            int action
    ) {
        this.action = action;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingActivity settingActivity = activity;
                // the counter is compared before it is incremented
                int tapCount = settingActivity.selectedIndex++;
                // The second tap (count 1) posts a count reset after one second; the sixth tap (count 5)
                // launches with a name such as "log" plus current millis.
                if (tapCount == 1) {
                    // Once the reset runs, taps two through six must all come within one second. A
                    // slower sequence starts counting again from zero.
                    view.postDelayed(() -> settingActivity.selectedIndex = 0, 1000L);
                } else if (tapCount == 5) {
                    ActivityResultLauncher printLogLauncher = launcher;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("log");
                    stringBuilder.append(System.currentTimeMillis());
                    printLogLauncher.launch(stringBuilder.toString());
                }
                break;
            default:
                // The event is logged before the premium check, so every tap is recorded,
                // including taps that lead to the subscribe screen.
                AnalyticsHelper.logEvent(new Bundle(), "pin_click");
                if (!PremiumChecker.isPremium()) {
                    // For non-premium users the checkbox is forced back to unchecked, and the
                    // message and subscribe screen follow.
                    activity.getPinCodeCheckBox().setChecked(false);
                    activity.showMessage(R.string.try_premium_pro_version_for_this_feature);
                    Intent subscribeIntent = new Intent(activity, SubscribeActivity.class);
                    activity.startActivity(subscribeIntent);
                } else if (PrefsHelper.getString("PIN_CODE").length() > 0) {
                    // Kind 6 clears PIN_CODE and then resyncs the checkbox. Kind 7 only resyncs
                    // the checkbox from the stored PIN.
                    activity.requestPin(
                            new SettingViewProvider(activity, 6),
                            new SettingViewProvider(activity, 7)
                    );
                } else {
                    Intent intent = new Intent(activity, PinActivity.class);
                    // KEY_MODE 1 opens PinActivity to set a new PIN. Its result arrives through
                    // the launcher's own callback, not here.
                    intent.putExtra("KEY_MODE", 1);
                    launcher.launch(intent);
                }
                break;
        }

    }
}
