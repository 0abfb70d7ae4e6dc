/*
 * Saves the entry data of a HotpGenerator through EntryRepository.updateEntry, either inside the
 * caller's coroutine through invoke or in GlobalScope through launch.
 */
package app.database.entries

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EntrySyncCoroutine(val wrapper: HotpGenerator) {

    /**
     * Saves wrapper.entryData and notifies collectors through updateEntry.
     */
    suspend operator fun invoke() {
        EntryRepository.updateEntry(wrapper.entryData)
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun launch() = GlobalScope.launch { invoke() }

}
