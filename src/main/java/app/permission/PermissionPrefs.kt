package app.permission

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import authenticator.app.otp.mfa.authentication.R
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Explains that the storage permission was refused for good; "settings" opens the app's settings
 * page. The answer goes out on permissionResult.
 */
class PermissionPrefs : DialogFragment() {
    val permissionResult = MutableSharedFlow<Boolean>(replay = 1)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.no_permission)
            .setPositiveButton(R.string.settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
                permissionResult.tryEmit(true)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> permissionResult.tryEmit(false) }.create()
}
