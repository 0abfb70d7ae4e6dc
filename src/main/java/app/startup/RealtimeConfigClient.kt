package app.startup

import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the activity's giftGuideDone flow and reacts to each emission.
 */
class RealtimeConfigClient(private val activity: MainActivity) {
    suspend fun CoroutineScope.load() {
        // Emits from LocaleEmitter and ClickListener both rerun the gift check. The emitted Unit
        // carries no data.
        activity.giftGuideDone.onEach {
            GiftHider(activity).check()
        }.collect()
    }
}
