package app.startup

import com.app.authentictor.main.MainActivity

/**
 * Emits an update into the activity's giftGuideDone flow.
 */
class LocaleEmitter(private val activity: MainActivity) {
    suspend fun emit() {
        // Unit is only a signal, and RealtimeConfigClient reruns its gift check on it.
        activity.giftGuideDone.emit(Unit)
    }
}
