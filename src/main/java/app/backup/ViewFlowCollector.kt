package app.backup

import android.view.View
import app.database.entries.EntryRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun viewFlowCollector(view: View) {
    // Suspends until entriesValue completes, running the block once per value.
    EntryRepository.entriesValue.onEach {
        app.backup.RecentDeletedCountUpdater()
    }.collect()
}
