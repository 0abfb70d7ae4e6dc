package issuer

import app.backup.IssuerInfo
import manualinput.IssuerDialogFragment

/** Hands the issuer picked in the sheet to the screen that opened it, then closes the sheet. */
suspend fun issuerLoader(fragment: IssuerDialogFragment, issuer: String) {
    fragment.onIssuerPicked?.invoke(IssuerInfo(issuer))
    fragment.dismiss()
}
