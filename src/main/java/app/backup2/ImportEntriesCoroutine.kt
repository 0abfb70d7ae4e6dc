package app.backup2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.authentictor.database.EntryData
import app.database.entries.restoreOrInsertEntries
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStreamReader

suspend fun importEntriesCoroutine(context: Context, uri: Uri): Boolean {
    try {
        // Keeps read access across restarts where the document allows it; a document that cannot
        // keep a grant is still read.
        runCatching {
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        val content = context.contentResolver.openInputStream(uri)?.use {
            val reader = InputStreamReader(it, Charsets.UTF_8)
            reader.readText()
        } ?: ""
        // The TypeToken keeps the List<EntryData> element type, which erasure would otherwise
        // lose.
        val entries = Gson().fromJson<List<EntryData>>(
            content,
            object : TypeToken<List<EntryData>>() {}.type
        )
        // Repository writes run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // An entry written without a removeTime comes in active.
            entries.filter { it.removeTime == 0L }.forEach { it.recoverFromTrash() }
            restoreOrInsertEntries(
                entries = entries
            )
        }
        return true
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return false
}
