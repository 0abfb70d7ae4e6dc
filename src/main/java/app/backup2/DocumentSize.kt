package app.backup2

import android.content.Context
import android.net.Uri

/** The size in bytes of the document the user picked; -1 when it is not known. */
fun documentSize(context: Context, uri: Uri): Long =
    context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
