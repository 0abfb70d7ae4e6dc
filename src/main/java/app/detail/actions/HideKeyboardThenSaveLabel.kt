/*
 * Hides the keyboard, copies the edited label into the entry and upserts it, then swaps the save
 * button out for the QR, backup-code and delete buttons.
 */
package app.detail.actions

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.database.entries.EntryRepository
import com.app.authentictor.detail.DetailActivity

suspend fun hideKeyboardThenSaveLabel(
    activity: DetailActivity,
    inputMethodManager: InputMethodManager
) {
    // Ẩn bàn phím và lưu tên tài khoản
    activity.showLoadingDialog()
    // The keyboard is hidden before the save, which is the reverse of the order in
    // saveLabelThenHideKeyboard.
    inputMethodManager.hideSoftInputFromWindow(activity.getSaveButton().windowToken, 0)
    activity.getEntryData().label = activity.getEtLabel().text.toString()
    EntryRepository.upsertEntry(activity.getEntryData())
    activity.getSaveButton().visibility = View.GONE
    activity.getGenerateQRCode().visibility = View.VISIBLE
    activity.getBackCodes().visibility = View.VISIBLE
    activity.getDeleteButton().visibility = View.VISIBLE
    activity.dismissLoadingDialog()
}
