package app.backup

import app.database.entries.EntryRepository
import com.app.authentictor.database.EntryData

/** Stores entries typed in by hand. */
object AccountRepository {
    /** A time-based entry: id "totp" + secret, 6 digits, 30 s, counter 1, SHA1. */
    suspend fun addAccount(issuer: IssuerInfo, userName: String, secret: String) {
        EntryRepository.insertEntry(EntryData("totp$secret", "totp", secret, 6, 30, 1L, issuer.issuerName, userName, "sha1", ""))
    }
}
