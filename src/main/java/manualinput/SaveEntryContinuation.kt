package manualinput

import app.database.entries.EntryRepository
import com.app.authentictor.database.EntryData
import com.app.authentictor.manually.ManuallyInputActivity

/** Stores a hand-typed entry, then closes the manual input screen. */
suspend fun saveEntryContinuation(activity: ManuallyInputActivity, entry: EntryData) {
    EntryRepository.insertEntry(entry)
    activity.finish()
}
