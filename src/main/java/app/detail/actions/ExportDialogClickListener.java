/*
 * Handles clicks on the two buttons of ExportGuideDialog, with caseIndex choosing the action.
 * Index 0 logs an analytics event and finishes the host activity in a coroutine. Any other index
 * runs the dialog's callback and then dismisses the dialog.
 */
package app.detail.actions;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ExportDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ExportGuideDialog owner;

    @Override
    public final void onClick(View view) {
        ExportGuideDialog exportGuideDialog = this.owner;
        switch (this.caseIndex) {
            case 0:
                // Throws if the owning dialog is null; "this$0" only names the value in the error
                // message.
                Intrinsics.checkNotNullParameter(exportGuideDialog, "this$0");
                AnalyticsHelper.logEvent(new Bundle(), "delete_export_click");
                // Runs in the dialog fragment's lifecycle scope, so the coroutine is cancelled if
                // the fragment is destroyed before it completes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(exportGuideDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FinishHostActivityKt.finishHostActivity(exportGuideDialog, continuation));
                return;
            default:
                Intrinsics.checkNotNullParameter(exportGuideDialog, "this$0");
                // The callback runs before dismiss(), while the dialog is still attached.
                exportGuideDialog.callback.invoke();
                exportGuideDialog.dismiss();
                return;
        }
    }

    public ExportDialogClickListener(ExportGuideDialog owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
