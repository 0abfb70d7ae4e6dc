package app.backup

/** An issuer picked for a hand-typed entry. */
data class IssuerInfo(val issuerName: String)
