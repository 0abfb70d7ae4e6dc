/*
 * Checks the write-storage permission at call time and emits the result into QrCodeDialog.logger,
 * where the permission-result handlers wait for it.
 */
package app.detail.actions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

suspend fun emitWritePermissionState(context: Context) {
    val granted = ContextCompat.checkSelfPermission(
        context,
        "android.permission.WRITE_EXTERNAL_STORAGE"
    ) == PackageManager.PERMISSION_GRANTED
    QrCodeDialog.logger.emit(granted)
}
