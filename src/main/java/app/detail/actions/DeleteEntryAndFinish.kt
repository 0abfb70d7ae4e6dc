package app.detail.actions

import android.os.Bundle
import app.analytics.AnalyticsHelper
import app.database.entries.EntryRepository
import com.app.authentictor.detail.DetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteEntryAndFinish(activity: DetailActivity) {
    // Xóa Entry và kết thúc thao tác
    activity.showLoading()
    val entryData = activity.entryData
    // Only the repository call runs on IO; the loading and finish calls stay on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) {
        EntryRepository.moveEntryToTrash(entryData)
    }
    AnalyticsHelper.logEvent(Bundle(), "delete_finish")
    activity.hideLoading()
    // Finishes only after the entry has been moved to trash and the event logged.
    activity.finish()
}
