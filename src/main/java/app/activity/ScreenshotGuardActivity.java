/*
 * The base for activities that honour the screenshot setting and, for premium users who have set a
 * PIN, ask for that PIN when the app comes back to the foreground. Everything here runs in onStart
 * before BaseActivity's onStart, because that call raises the shared started count.
 */
package app.activity;

import android.view.WindowManager;
import android.content.Intent;

import app.backup2.PremiumChecker;
import app.prefs.PrefsHelper;
import com.app.authentictor.pin.PinActivity;

public abstract class ScreenshotGuardActivity extends BaseActivity {
    @Override
    public void onStart() {
        // The key is read with this exact spelling.
        boolean disableScreenshots = PrefsHelper.getBoolean("DISABLE_SREENSHOTS");
        if (disableScreenshots) {
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        boolean isPremium = PremiumChecker.isPremium();
        // startedCount is still zero only when no other BaseActivity is started, so this check is
        // true when the app comes back from the background.
        if (isPremium && BaseActivity.startedCount == 0 && BaseActivity.backgroundSince + 3 < System.currentTimeMillis()) {
            String savedPinCode = PrefsHelper.getString("PIN_CODE");
            boolean requirePinToLaunch = !savedPinCode.isEmpty();
            if (requirePinToLaunch) {
                Intent intent = new Intent(this, PinActivity.class);
                // Mode 2 opens PinActivity as the check at launch.
                intent.putExtra("KEY_MODE", 2);
                startActivity(intent);
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
