package app.backup

import app.database.entries.EntryRepository
import com.app.authentictor.database.EntryData

/** Stores entries typed in by hand. */
object AccountRepository {
    /**
     * A time-based entry: id "totp" + secret, 6 digits, 30 s, counter 1, SHA1, with the typed back-up codes.
     * Throws, storing nothing, when the key gives no code (the generator refuses a key that decodes to no bytes).
     */
    suspend fun addAccount(issuer: IssuerInfo, userName: String, secret: String, backCodes: String) {
        val entry = EntryData("totp$secret", "totp", secret, 6, 30, 1L, issuer.issuerName, userName, "sha1", "", "", backCodes)
        entry.toWrapper().update()
        EntryRepository.insertEntry(entry)
    }
}
