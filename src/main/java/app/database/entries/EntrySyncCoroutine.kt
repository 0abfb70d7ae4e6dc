package app.database.entries

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EntrySyncCoroutine(val wrapper: HotpGenerator) {

    /**
     * Saves wrapper.entryData and notifies collectors through insertOrUpdateEntry.
     */
    suspend operator fun invoke() {
        EntryRepository.insertOrUpdateEntry(wrapper.entryData)
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun launch() = GlobalScope.launch { invoke() }

}
