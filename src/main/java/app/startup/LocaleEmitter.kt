package app.startup

import com.app.authentictor.main.MainActivity

/**
 * Emits an update into the activity's locale controller flow.
 */
class LocaleEmitter(private val activity: MainActivity) {
    suspend fun emit() {
        // Unit is only a signal, and RealtimeConfigClient reruns its gift check on it.
        activity.localeController.emit(Unit)
    }
}
