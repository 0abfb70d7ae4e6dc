package app.startup

import app.database.entries.EntryRepository
import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the entry repository flow and updates the backup icon on each emission.
 */
class ActivityDataLoader(private val activity: MainActivity) {
    /**
     * collect() suspends until the flow ends or the coroutine is cancelled, so load() does not
     * return while collecting.
     */
    suspend fun CoroutineScope.load() {
        // The emitted value is ignored, and each emission builds a new BackupIconUpdater.
        EntryRepository.newInTrash.onEach {
            BackupIconUpdater(activity).check(it)
        }.collect()
    }
}
