package app.startup;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.u_2;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.BackupFragment;
import app.backup.EntryListFragment;

import com.app.authentictor.main.MainActivity;

/**
 * Switches the toolbar title and the fragment when the bottom tab changes. Only rb_2fa and
 * rb_backup are handled; any other id returns before touching the title or fragments.
 */
public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public TabCheckedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        androidx.fragment.app.a_2 transaction;
        u_2 fragment;
        Class<?> cls;
        int i2 = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        qa.e_2.l(mainActivity, "this$0");
        qa.f_2 titleLazy = mainActivity.homeView;
        if (i == R.id.rb_2fa) {
            TextView textView = (TextView) titleLazy.a();
            qa.e_2.k(textView, "<get-toolbarTitle>(...)");
            textView.setText(R.string.app_name);
            o0_2 supportFragmentManager = mainActivity.m();
            supportFragmentManager.getClass();
            // Each change builds a fresh transaction and a new fragment instance, so returning to
            // a tab recreates its fragment rather than reusing it.
            transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            fragment = new EntryListFragment();
            cls = EntryListFragment.class;
        } else if (i != R.id.rb_backup) {
            return;
        } else {
            TextView textView2 = (TextView) titleLazy.a();
            qa.e_2.k(textView2, "<get-toolbarTitle>(...)");
            textView2.setText(R.string.backup);
            o0_2 supportFragmentManager2 = mainActivity.m();
            supportFragmentManager2.getClass();
            transaction = new androidx.fragment.app.a_2(supportFragmentManager2);
            fragment = new BackupFragment();
            cls = BackupFragment.class;
        }
        // Replace the container content and commit immediately.
        transaction.f(R.id.fragment_container, fragment, ab.o_2.a(cls).b(), 2);
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.y(transaction, true);
    }
}
