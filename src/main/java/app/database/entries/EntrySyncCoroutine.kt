package app.database.entries

class EntrySyncCoroutine(val wrapper: HotpGenerator) {

    /**
     * Saves wrapper.entryData and notifies collectors through insertOrUpdateEntry.
     */
    suspend operator fun invoke() {
        EntryRepository.insertOrUpdateEntry(wrapper.entryData)
    }

}
