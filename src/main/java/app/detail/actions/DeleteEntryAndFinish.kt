/*
 * Moves the shown entry to trash behind a loading dialog, logs delete_finish and closes the
 * screen.
 */
package app.detail.actions

import android.os.Bundle
import app.analytics.AnalyticsHelper
import app.database.entries.moveEntryToTrash
import com.app.authentictor.detail.DetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteEntryAndFinish(activity: DetailActivity) {
    // Xóa Entry và kết thúc thao tác
    activity.showLoadingDialog()
    val entryData = activity.getEntryData()
    // The trash move runs on the IO dispatcher, and the later steps wait until it completes.
    withContext(Dispatchers.IO) {
        moveEntryToTrash(entryData)
    }
    AnalyticsHelper.logEvent(Bundle(), "delete_finish")
    activity.dismissLoadingDialog()
    activity.finish()
}
