package app.backup

import app.database.entries.EntryRepository

/**
 * Suspends the caller for as long as emitting false into statusFlow suspends.
 */
suspend fun flagEmitterCoroutine() =
    EntryRepository.statusFlow.emit(false)
