/*
 * Swaps the bottom-tab content of MainActivity. Checking the 2FA radio button shows a new
 * EntryListFragment under the app-name title. Checking the backup radio button shows a new
 * BackupFragment under the backup title. Any other checked id returns before the title or
 * fragments are touched.
 */
package app.startup;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.BackupFragment;
import app.backup.EntryListFragment;

import com.app.authentictor.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public TabCheckedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FragmentTransaction transaction;
        Fragment fragment;
        Class<?> cls;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Lazy titleLazy = mainActivity.toolbarTitle;
        if (checkedId == R.id.rb_2fa) {
            TextView textView = (TextView) titleLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(textView, "<get-toolbarTitle>(...)");
            textView.setText(R.string.app_name);
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            // getClass() here only forces a null check: a null fragment manager throws
            // NullPointerException before beginTransaction.
            supportFragmentManager.getClass();
            transaction = supportFragmentManager.beginTransaction();
            fragment = new EntryListFragment();
            cls = EntryListFragment.class;
        } else if (checkedId != R.id.rb_backup) {
            return;
        } else {
            TextView backupTitle = (TextView) titleLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(backupTitle, "<get-toolbarTitle>(...)");
            backupTitle.setText(R.string.backup);
            FragmentManager supportFragmentManager2 = mainActivity.getSupportFragmentManager();
            supportFragmentManager2.getClass();
            transaction = supportFragmentManager2.beginTransaction();
            fragment = new BackupFragment();
            cls = BackupFragment.class;
        }
        // Replace the container content and commit immediately.
        transaction.replace(R.id.fragment_container, fragment, cls.getSimpleName());
        // The replace runs synchronously and does not throw after the activity state is saved; a
        // change made then may be lost when that state is restored.
        transaction.commitNowAllowingStateLoss();
    }
}
