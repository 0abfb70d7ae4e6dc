/*
 * The common base of the app's activities. It tracks how many of them are started and when the app
 * last went to the background, and it keeps the screen on for a remotely set time. It asks for the
 * PIN through PinActivity, with callbacks stored in fields for ResultCallback to run. It also
 * shows and dismisses a shared loading dialog and drops repeated launches of the same target. The
 * result launchers are registered in onCreate, so requestPin relies on onCreate having run first.
 */
package app.activity;

import android.view.WindowManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config.RemoteConfigReader;
import app.prefs.PrefsHelper;
import app.setting.SettingViewProvider;
import androidx.appcompat.app.AppCompatActivity;
import app.tasks.TaskRunnable;
import com.app.authentictor.ad.AppOpenAdManager;
import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.pin.PinActivity;
import com.app.authentictor.splash.SplashActivity;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by every BaseActivity: onStart adds one and onStop takes one away, so zero means none
     * of them is started.
     */
    public static int startedCount = 0;
    /**
     * Set when the last started activity stops; ScreenshotGuardActivity compares it with the
     * current time.
     */
    public static long backgroundSince = 0;
    /**
     * Holds either the last launched component class name or the last intent action, whichever the
     * intent carried.
     */
    public String lastLaunchClassName;
    public long lastLaunchTime = 0;
    /**
     * Both callbacks are stored by requestPin and run by ResultCallback when PinActivity returns.
     */
    public Function0 pendingPinCallback;
    public Function0 pinFailCallback;
    public ActivityResultLauncher secureLauncher;
    public CountDownTimer wakeLockTimer;
    /**
     * A single instance per activity, so the isAdded check in showLoadingDialog can stop a second
     * copy.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is being restored but the application has not finished its setup, the
        // whole task is closed and the app starts again from its launch intent.
        if (!AuthApplication.initialized.get() && savedInstanceState != null) {
            finishAffinity();
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            return;
        }
        // A value of 0 leaves the screen alone. A negative value keeps it on with no timer, until
        // onDestroy. A value of 30, for example, keeps it on for 30000 ms, and then ActivityTimer
        // clears the flag.
        long wakeLockSeconds = RemoteConfigReader.getLong("wakelock_seconds");
        if (wakeLockSeconds != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (wakeLockSeconds >= 0) {
                wakeLockTimer = new ActivityTimer(TimeUnit.SECONDS.toMillis(wakeLockSeconds), this).start();
            }
        }
        // Mode 0 of ResultCallback shows a no-permission message when the permission is denied.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 0));
        // Registered here because launchers must be registered before the activity starts;
        // requestPin launches through this one.
        secureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        AuthApplication.currentActivity = this;
        startedCount++;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only clears the global reference if it still points here, since another activity may
        // already have taken over in its own onStart.
        if (Intrinsics.areEqual(AuthApplication.currentActivity, this)) {
            AuthApplication.currentActivity = null;
        }
        startedCount--;
        // The count reaching zero means the app has left the foreground, so the time is recorded.
        if (startedCount == 0) {
            backgroundSince = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any keep-screen-on period that is still running, and cancels the timer so that its
        // onFinish cannot touch a destroyed activity.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (wakeLockTimer != null) {
            wakeLockTimer.cancel();
        }
        wakeLockTimer = null;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any activity of this kind gaining or losing focus finishes the splash screen that is
        // still open.
        if (SplashActivity.activeInstance != null) {
            SplashActivity.activeInstance.finish();
        }
        SplashActivity.activeInstance = null;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // A loading dialog brought back by the fragment manager after restore is not this
        // activity's loadingDialog, so it is dismissed.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.class.getSimpleName());
        LoadingDialogFragment loadingDialogFragment = fragmentByTag instanceof LoadingDialogFragment ? (LoadingDialogFragment) fragmentByTag : null;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    public final void requestPin(Function0 onSuccess, SettingViewProvider onFail) {
        // With no stored PIN, onSuccess runs at once and nothing is launched.
        boolean isEmpty = PrefsHelper.getString("PIN_CODE").isEmpty();
        if (isEmpty) {
            onSuccess.invoke();
            return;
        }
        this.pendingPinCallback = onSuccess;
        this.pinFailCallback = onFail;
        Intent intent = new Intent(this, PinActivity.class);
        // Mode 3 is the value PinActivity receives for this check; ScreenshotGuardActivity uses 2.
        intent.putExtra("KEY_MODE", 3);
        ActivityResultLauncher launcher = this.secureLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            // This throws if onCreate never registered the launcher.
            Intrinsics.throwUninitializedPropertyAccessException("secureLauncher");
            throw null;
        }
    }

    public final void showLoadingDialog() {
        LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
        // Showing is skipped once the state is saved, because a fragment transaction would throw
        // after that point.
        if (loadingDialogFragment.isAdded() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        try {
            FragmentManager m = getSupportFragmentManager();
            // Added at once under its class name, so a second call or the dismiss sees it; inside a
            // running fragment transaction this throws and the dialog is skipped
            String tag = LoadingDialogFragment.class.getSimpleName();
            loadingDialogFragment.showNow(m, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Dismissing a dialog that is not shown, or doing so after the state is saved, can
            // throw; the exception is only logged.
            this.loadingDialog.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void showMessage(int messageId) {
        // The text is resolved on the calling thread and passed to a TaskRunnable with mode 5,
        // which runs on the UI thread.
        runOnUiThread(new TaskRunnable(this, 5, getString(messageId)));
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean launch = true;
        if (intent.getComponent() != null) {
            ComponentName component = intent.getComponent();
            String className = component != null ? component.getClassName() : null;
            if (className == null) {
                className = "";
            }
            // A launch goes ahead when the target differs from the last one or more than 500 ms
            // have passed. The time is updated even when a launch is blocked. So for the same
            // class, calls at 1000, 1300 and 1600 ms launch only the first.
            launch = true ^ className.equals(this.lastLaunchClassName) || this.lastLaunchTime < System.currentTimeMillis() - 500;
            this.lastLaunchClassName = className;
            this.lastLaunchTime = System.currentTimeMillis();
        } else if (intent.getAction() != null) {
            String action = intent.getAction();
            if (action == null) {
                action = "";
            }
            launch = true ^ action.equals(this.lastLaunchClassName) || this.lastLaunchTime < System.currentTimeMillis() - 500;
            this.lastLaunchClassName = action;
            this.lastLaunchTime = System.currentTimeMillis();
        }
        if (launch) {
            // Intents with neither a component nor an action always get here.
            super.startActivityForResult(intent, requestCode, options);
            ComponentName target = intent.getComponent();
            String packageName = target != null ? target.getPackageName() : null;
            // Set to true when the target is in another package or the intent names no component,
            // because the package comparison with null fails.
            AppOpenAdManager.skipNextShow = !Intrinsics.areEqual(packageName, getPackageName());
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
