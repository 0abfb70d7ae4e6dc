package app.backup

import android.view.View
import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun activityViewCollector(view: View, activity: MainActivity?) {
    activity?.run {
        // Suspends until giftGuideDone completes, and returns at once if either is null.
        giftGuideDone?.onEach { (GuideHider(view, this, null) as suspend (Unit) -> Unit)(it) }?.collect()
    }
}
