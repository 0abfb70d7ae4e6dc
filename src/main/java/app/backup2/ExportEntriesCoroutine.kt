/*
 * Writes every repository entry as UTF-8 JSON to the given Uri and returns true only when the
 * write completes.
 */
package app.backup2

import android.content.Context
import android.net.Uri
import app.database.entries.EntryRepository
import com.google.gson.Gson
import java.io.IOException

suspend fun exportEntriesCoroutine(context: Context, uri: Uri): Boolean {
    // Entries are loaded before the stream is opened, so the full read happens even when the Uri
    // cannot be opened.
    val data = EntryRepository.allEntries()
    try {
        // A null stream or an IOException returns false.
        context.contentResolver.openOutputStream(uri)?.use {
            it.write(Gson().toJson(data).toByteArray(Charsets.UTF_8))
        } ?: return false
    } catch (ex: IOException) {
        ex.printStackTrace()
        return false
    }
    return true
}
