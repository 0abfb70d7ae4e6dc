package app.backup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.y_2;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.main.MainActivity;

import app.ads.callback.AdCallbackHandler;
import app.entries.ClickListener;
import app.prefs.PrefsHelper;

public final class BackupFragment extends androidx.fragment.app.u_2 {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void D() {
        this.U = true;
        qa.g_2.L(c6.y_2.k(this), null, 0, new FlagEmitterCoroutine(null), 3);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        qa.e_2.l((Object)layoutInflater, (String)"inflater");
        return layoutInflater.inflate(R.layout.fragment_backup, viewGroup, false);
    }

    @Override
    public final void H(View view) {
        qa.e_2.l((Object)view, (String)"view");
        Context context = this.m();
        // Without a context, no launchers or click listeners are registered, so every button on
        // this screen stays inert.
        if (context == null) {
            return;
        }
        androidx.activity.result.e_2 importLauncher = this.L(new AdCallbackHandler(this, 6, context), new c.b_2(1));
        y_2 host = this.k();
        // The host may not be a MainActivity. In that case main is null, and every listener below
        // receives it as null.
        MainActivity main = host instanceof MainActivity ? (MainActivity)host : null;
        androidx.activity.result.e_2 exportLauncher = this.L(new ExportResultCallback(this, main, context, 0), new c.a_2());
        view.findViewById(R.id.recently_deleted).setOnClickListener(new ClickListener(main, context, this, 3));
        qa.g_2.L(c6.y_2.k(this), null, 0, new ViewFlowCollector(view, null), 3);
        view.findViewById(R.id.export).setOnClickListener(new ExportClickListener(view, main, this, context, exportLauncher));
        view.findViewById(R.id._import).setOnClickListener(new ClickListener(main, context, importLauncher, 4));
        // The guide overlay coroutine starts only when the SP_KEY_NEW_USER_FOR_BACKUP flag is set.
        if (PrefsHelper.getFlag("SP_KEY_NEW_USER_FOR_BACKUP")) {
            qa.g_2.L(c6.y_2.k(this), null, 0, new GuideOverlayCoroutine(view, this, main, null), 3);
        }
    }
}
