package app.backup

import app.database.entries.EntryRepository

/**
 * Suspends the caller for as long as emitting false into newInTrash suspends.
 */
suspend fun flagEmitterCoroutine() =
    EntryRepository.newInTrash.emit(false)
