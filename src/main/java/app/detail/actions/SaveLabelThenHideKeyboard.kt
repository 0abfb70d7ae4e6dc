/*
 * Copies the edited label into the entry, upserts it, then hides the keyboard while the loading
 * dialog shows, and leaves button visibility as it is.
 */
package app.detail.actions

import android.view.inputmethod.InputMethodManager
import app.database.entries.EntryRepository
import com.app.authentictor.detail.DetailActivity

suspend fun saveLabelThenHideKeyboard(
    activity: DetailActivity,
    inputMethodManager: InputMethodManager
) {
    // Ẩn bàn phím và lưu tên tài khoản
    activity.showLoadingDialog()
    activity.getEntryData().label = activity.getEtLabel().text.toString()
    EntryRepository.upsertEntry(activity.getEntryData())
    inputMethodManager.hideSoftInputFromWindow(activity.getEtLabel().windowToken, 0)
    activity.dismissLoadingDialog()
}
