/*
 * Reveals the backup guide group when the repository holds active entries, logs that the guide was
 * shown, and, if the remote config flag allows, opens the export fragment as a dialog.
 */
package app.startup

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHelper
import app.config.RemoteConfigReader
import app.database.entries.EntryRepository
import app.export.ExportFragment
import com.app.authentictor.main.MainActivity

/**
 * Shows the backup guide UI and logs analytics event.
 */
class BackupGuideShower(private val activity: MainActivity) {
    suspend fun show() {
        val entries = EntryRepository.activeEntries()
        if (entries.isNotEmpty()) {
            activity.getGuideBackupGroup().setVisibility(View.VISIBLE)
            AnalyticsHelper.logEvent(Bundle(), "backup_guide_show")
            // The dialog depends on both conditions, so it never opens while the entry list is
            // empty.
            val showPromise = RemoteConfigReader.getBoolean("promise_dialog")
            if (showPromise) {
                val dialog = ExportFragment()
                dialog.show(activity.getSupportFragmentManager(), "PromiseDialog")
            }
        }
    }
}
