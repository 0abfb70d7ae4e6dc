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
    activity.showLoading()
    // The keyboard is hidden with saveButton's window token before the label is read and saved.
    inputMethodManager.hideSoftInputFromWindow(activity.saveButton.windowToken, 0)
    activity.entryData.label = activity.etLabel.text.toString()
    EntryRepository.upsertEntry(activity.entryData)
    // Once saved, edit mode ends: the save button is hidden and the QR, back codes and delete
    // controls come back.
    activity.saveButton.visibility = View.GONE
    activity.generateQRCode.visibility = View.VISIBLE
    activity.backCodes.visibility = View.VISIBLE
    activity.deleteButton.visibility = View.VISIBLE
    activity.hideLoading()
}
