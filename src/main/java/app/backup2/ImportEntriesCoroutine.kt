package app.backup2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.database.entries.EntryData
import app.database.entries.EntryRepository
import app.database.entries.recoverAllCounting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStreamReader

suspend fun importEntriesCoroutine(context: Context, uri: Uri): Boolean {
    try {
        // Keeps read access across restarts. If the grant cannot be persisted, the
        // SecurityException is caught and the function returns false.
        context.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        val content = context.contentResolver.openInputStream(uri)?.let {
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
            EntryRepository.instance.recoverAllCounting(
                entries = entries
            )
        }
        return true
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return false
}
