/*
 * Runs the chosen row action in a coroutine of the activity's lifecycleScope, which is cancelled
 * when the screen is destroyed. Index 0 uses RecentlyDeletedEntryRefresher and any other index
 * uses RecentlyDeletedEntryReloader, each given the activity and the tapped entry.
 */
package deleted

import androidx.lifecycle.lifecycleScope
import app.recentlydeleted.RecentlyDeletedEntryRefresher
import app.recentlydeleted.RecentlyDeletedEntryReloader
import com.app.authentictor.database.EntryData
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity
import kotlinx.coroutines.launch

/** A row's button on the recently deleted screen: 0 restores the entry, 1 deletes it for ever. */
class RecentlyDeletedCallback(private val activity: RecentlyDeletedActivity, private val index: Int) : (EntryData) -> Unit {
    override fun invoke(entry: EntryData) {
        activity.lifecycleScope.launch {
            if (index == 0) {
                RecentlyDeletedEntryRefresher(activity, entry).reload()
            } else {
                RecentlyDeletedEntryReloader(activity, entry).reload()
            }
        }
    }
}
