/*
 * Base class that wraps an EntryData and holds its generated code, which subclasses refresh in
 * update. Equality follows the entry id, and the hash type is worked out once, at construction.
 */
package app.database.entries

import com.app.authentictor.database.EntryData
import crypto.HashAlgorithms
import java.util.Locale

abstract class EntryWrapper(entryData: EntryData) {

    @JvmField
    val entry = entryData
    @JvmField
    val hashType: Int
    @JvmField
    var code = ""
    @JvmField
    var isTotp = false
    @JvmField
    var isHotp = false

    abstract fun update()

    /**
     * Equality uses only class and entry id; code, isTotp and isHotp are ignored.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val otherEntry = other as EntryWrapper
        return entry.id == otherEntry.entry.id
    }

    final override fun hashCode(): Int = entry.id.hashCode()

    init {
        // A null algorithm defaults to "SHA1". Locale.ROOT makes the uppercasing the same on every
        // device locale, so "sha256" becomes "SHA256".
        val algo = entry.algorithm?.uppercase(Locale.ROOT) ?: "SHA1"
        hashType = HashAlgorithms.typeOf(algo)
    }
}
