/*
 * Backup screen fragment that inflates fragment_backup and, once the view exists, wires its
 * export, import and recently-deleted rows to handlers. Those handlers share the fragment, its
 * context and, when the host is a MainActivity, that activity. Export and import go through two
 * document launchers registered here, one opening a document and one creating a JSON document, and
 * the click listeners hold those launchers. Further coroutines run in the fragment's
 * lifecycleScope: one on every resume, one given the root view, and one given the view, fragment
 * and host while the SP_KEY_NEW_USER_FOR_BACKUP preference is true.
 */
package app.backup;

import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.main.MainActivity;

import app.ads.callback.AdCallbackHandler;
import app.entries.ClickListener;
import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class BackupFragment extends Fragment {

    @Override
    public final void onResume() {
        super.onResume();
        // A new coroutine is launched on each resume, and lifecycleScope cancels it only when the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FlagEmitterCoroutineKt.flagEmitterCoroutine(continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_backup, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.getContext();
        // Without a context nothing is registered or wired, so the inflated view keeps no click
        // handlers.
        if (context == null) {
            return;
        }
        ActivityResultLauncher importLauncher = this.registerForActivityResult(new ActivityResultContracts.OpenDocument(), new AdCallbackHandler(this, 6, context));
        FragmentActivity host = this.getActivity();
        // main stays null under any other host, and it is passed on as null to every handler
        // below.
        MainActivity main = host instanceof MainActivity ? (MainActivity)host : null;
        ActivityResultLauncher exportLauncher = this.registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), new ExportResultCallback(this, main, context, 0));
        view.findViewById(R.id.recently_deleted).setOnClickListener(new ClickListener(main, context, this, 3));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewFlowCollectorKt.viewFlowCollector(view, continuation));
        view.findViewById(R.id.export).setOnClickListener(new ExportClickListener(view, main, this, context, exportLauncher));
        view.findViewById(R.id._import).setOnClickListener(new ClickListener(main, context, importLauncher, 4));
        if (PrefsHelper.getBoolean("SP_KEY_NEW_USER_FOR_BACKUP")) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GuideOverlayCoroutineKt.guideOverlayCoroutine(view, this, main, continuation));
        }
    }
}
