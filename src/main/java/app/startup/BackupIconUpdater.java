package app.startup;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.main.MainActivity;

/**
 * Sets the backup tab button's top icon from showDot: the dotted selector when true, the plain one
 * otherwise.
 */
public final class BackupIconUpdater extends va.f_2 implements za.p_2 {
    public boolean showDot;
    public final MainActivity activity;

    public BackupIconUpdater(MainActivity mainActivity, ta.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    /**
     * Each call builds a new instance holding the Boolean argument; this instance's showDot is
     * left unchanged.
     */
    @Override
    public final ta.d_2 b(Object obj, ta.d_2 continuation) {
        BackupIconUpdater backupIconUpdater = new BackupIconUpdater(this.activity, continuation);
        backupIconUpdater.showDot = ((Boolean) obj).booleanValue();
        return backupIconUpdater;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BackupIconUpdater backupIconUpdater = (BackupIconUpdater) b(Boolean.valueOf(booleanValue), (ta.d_2) obj2);
        qa.h_2 unit = qa.h_2.a;
        backupIconUpdater.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        qa.e_2.P(obj);
        boolean showDot = this.showDot;
        int i = MainActivity.DEFAULT_FLAG;
        // Zero for start, end and bottom leaves no drawable on those sides.
        this.activity.getBackupRadioButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0, showDot ? R.drawable.selector_backup_with_dot : R.drawable.selector_backup, 0, 0);
        return qa.h_2.a;
    }
}
