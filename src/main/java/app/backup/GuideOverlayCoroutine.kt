/*
 * Shows the export guide overlay only when there are active entries, and marks the user as no
 * longer new for backup. It runs GuideHider either when the overlay is tapped or each time
 * activityViewCollector sees giftGuideDone emit.
 */
package app.backup

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.database.entries.EntryRepository
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper

suspend fun guideOverlayCoroutine(root: View, owner: BackupFragment, activity: MainActivity?) {
    if (EntryRepository.activeEntries().isNotEmpty()) {
        // With no active entries, this flag is left unchanged.
        PrefsHelper.putBoolean("SP_KEY_NEW_USER_FOR_BACKUP", false)
        val guideOverlay = root.findViewById<View>(R.id.guide_export_background).apply {
            visibility = View.VISIBLE
            owner.lifecycleScope.launch {
                activityViewCollector(this@apply, activity)
            }
        }
        guideOverlay.setOnClickListener {
            GuideHider(it, activity, null).invokeSuspend(Unit)
        }
    }
}
