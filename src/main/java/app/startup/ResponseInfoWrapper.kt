/*
 * Opens the special offer dialog on first launch when neither backup guide group is visible,
 * unless the new-user preference is set and active entries already exist.
 */
package app.startup

import android.view.View
import app.database.entries.EntryRepository
import app.specialoffer.SpecialOfferDialogFragment
import com.app.authentictor.main.MainActivity

/**
 * Decides whether to show the special offer dialog.
 */
class ResponseInfoWrapper(private val activity: MainActivity) {
    suspend fun check() {
        val isNewUser = app.prefs.PrefsHelper.getBoolean("SP_KEY_NEW_USER_FOR_BACKUP")
        // With the flag set, the offer is skipped once entries exist
        if (isNewUser) {
            val entries = EntryRepository.activeEntries()
            // With the flag set but no entries, control falls through to the launch checks.
            if (entries.isNotEmpty()) return
        }
        if (activity.isFirstLaunch
            && activity.getGuideBackupGroup().getVisibility() == View.GONE
            && activity.getGuideBackupGroup2().getVisibility() == View.GONE) {
            val dialog = app.specialoffer.SpecialOfferDialogFragment()
            dialog.show(activity.getSupportFragmentManager(), SpecialOfferDialogFragment::class.simpleName)
            // Clearing the flag keeps later check calls on this activity from opening the dialog
            // again.
            activity.isFirstLaunch = false
        }
    }
}
