/*
 * Invoking it suspends while collecting BillingManager.purchaseState, passing each emitted Boolean
 * to a new SubscribeGroupUpdater built for the activity.
 */
package app.setting

import app.billing.BillingManager
import com.app.authentictor.setting.SettingActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class SettingLoadCoroutine(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        BillingManager.purchaseState.onEach {
            (SubscribeGroupUpdater(activity, null) as suspend (Boolean) -> Unit)(it)
        }.collect()
    }
}
