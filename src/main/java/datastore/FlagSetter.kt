package datastore

import datastore.a_2
import datastore.g_2

// Sets the flag on the state returned by the block before handing it back.
suspend fun setFlag(state: g_2, block: suspend (g_2) -> g_2): g_2 {
    val result = block(state)
    (result as a_2).b.set(true)
    return result
}
