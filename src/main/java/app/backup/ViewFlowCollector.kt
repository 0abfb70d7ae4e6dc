package app.backup

import android.view.View
import app.database.entries.EntryRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun viewFlowCollector(view: View) {
    // Suspends until the trash count completes, running the block once per value.
    EntryRepository.getTrashCount().onEach {
        (RecentDeletedCountUpdater(view, null) as suspend (Int) -> Unit)(it)
    }.collect()
}
