/*
 * Returns the entries whose removal time lies from now up to, but not including, Long.MAX_VALUE.
 */
package app.database.entries

suspend fun filterTrashedEntries() = EntryRepository.allEntries().filter {
    val currentTime = System.currentTimeMillis()
    it.removeTime >= currentTime && it.removeTime < Long.MAX_VALUE
}
