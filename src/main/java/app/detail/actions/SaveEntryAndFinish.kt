package app.detail.actions

import app.database.entries.EntryRepository
import com.app.authentictor.detail.DetailActivity

suspend fun saveEntryAndFinish(activity: DetailActivity) {
    // Cập nhật tên Entry và lưu Entry mới xuống Database
    activity.showLoadingDialog()
    // The label is read from the field before the upsert, so the saved row has it.
    activity.getEntryData().label = activity.getEtLabel().text.toString()
    EntryRepository.upsertEntry(activity.getEntryData())
    activity.dismissLoadingDialog()
    // Finishes only after the upsert returns.
    activity.finish()
}
