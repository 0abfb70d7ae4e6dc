/*
 * Returns the entries whose removeTime equals Long.MAX_VALUE, the value these filters treat as
 * active.
 */
package app.database.entries

suspend fun filterActiveEntries() = EntryRepository.allEntries().filter {
    it.removeTime == Long.MAX_VALUE
}
