/*
 * Handles clicks on the QR dialog's two buttons: index 0 saves the image and any other index
 * shares it. Both branches return when the dialog has no context or no bitmap yet. Below API 29
 * without write permission granted, they start a permission-result coroutine and call
 * requestStoragePermission instead of acting. Otherwise they call saveImageToGallery or shareImage
 * directly.
 */
package app.detail.actions;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class QrCodeDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final QrCodeDialog owner;

    @Override
    public final void onClick(View view) {
        QrCodeDialog qrCodeDialog = this.owner;
        switch (this.caseIndex) {
            case 0:
                // Throws if the owning dialog is null; "this$0" only labels the error.
                Intrinsics.checkNotNullParameter(qrCodeDialog, "this$0");
                Context context = qrCodeDialog.getContext();
                if (context == null || qrCodeDialog.bitmap == null) {
                    return;
                }
                // A result other than 0 (PERMISSION_GRANTED) means write access is missing; on API
                // 29 and later the check is skipped entirely.
                if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // The handler coroutine is launched in the dialog's lifecycle scope before the
                    // permission request is made.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qrCodeDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleExportPermissionResultKt.handleExportPermissionResult(qrCodeDialog, continuation));
                    qrCodeDialog.requestStoragePermission();
                    return;
                } else {
                    qrCodeDialog.saveImageToGallery();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(qrCodeDialog, "this$0");
                Context shareContext = qrCodeDialog.getContext();
                if (shareContext == null || qrCodeDialog.bitmap == null) {
                    return;
                }
                // The same API level and permission check as the save branch, with a different
                // result handler.
                if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(shareContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qrCodeDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleImportPermissionResultKt.handleImportPermissionResult(qrCodeDialog, continuation));
                    qrCodeDialog.requestStoragePermission();
                    return;
                } else {
                    qrCodeDialog.shareImage();
                    return;
                }
        }
    }

    public QrCodeDialogClickListener(QrCodeDialog owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
