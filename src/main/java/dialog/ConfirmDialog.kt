/*
 * Builds an AlertDialog from properties the caller sets before showing it. They are plain fields,
 * not saved arguments, so a dialog the system recreates gets back the empty texts and do-nothing
 * callbacks.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks one question with a positive and a negative answer; each runs its callback and closes.
 */
class ConfirmDialog : DialogFragment() {
    var message = ""
    var positiveText = ""
    var onPositive: () -> Any? = {}
    var negativeText = ""
    var onNegative: () -> Any? = {}
    var destructive = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .setNegativeButton(negativeText) { _, _ -> onNegative() }.create()
        // The colour is set in the show listener because getButton has no button to return until
        // the dialog is shown.
        if (destructive) dialog.setOnShowListener { dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.RED) }
        return dialog
    }
}
