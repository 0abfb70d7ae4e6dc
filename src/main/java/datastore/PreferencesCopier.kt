package datastore

import java.util.Collections
import java.util.LinkedHashMap
import datastore.a_2
import datastore.g_2

// Runs the block on a fresh, unflagged copy of the given state's entries.
suspend fun copyPreferences(state: g_2, block: suspend (a_2) -> Unit): a_2 {
    val snapshot = LinkedHashMap(Collections.unmodifiableMap((state as a_2).a))
    val copy = a_2(snapshot, false)
    block(copy)
    return copy
}
