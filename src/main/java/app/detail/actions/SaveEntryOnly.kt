/*
 * Upserts the current entry unchanged, and the label field is not read.
 */
package app.detail.actions

import app.database.entries.EntryRepository
import com.app.authentictor.detail.DetailActivity

suspend fun saveEntryOnly(activity: DetailActivity) {
    EntryRepository.upsertEntry(activity.getEntryData())
}
