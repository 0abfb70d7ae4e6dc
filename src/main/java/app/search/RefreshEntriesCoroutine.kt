package app.search

import app.database.entries.EntryRepository
import com.app.authentictor.search.SearchActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class RefreshEntriesCoroutine(private val activity: SearchActivity) {
    // Reloads the list every time the repository emits an update
    suspend operator fun invoke() {
        // Suspends for as long as updates keeps emitting. Each emission reloads the whole list,
        // one at a time.
        EntryRepository.entriesChanged.onEach {
            ReloadEntriesWorkerCoroutine(activity)()
        }.collect()
    }
}
