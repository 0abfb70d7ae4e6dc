package app.startup

import com.app.authentictor.main.MainActivity

/**
 * Emits an update into the activity's giftGuideDone flow.
 */
class ClickListener(private val activity: MainActivity) {
    suspend fun emit() {
        // This sends the same signal as LocaleEmitter, so both trigger the same gift check.
        activity.giftGuideDone.emit(Unit)
    }
}
