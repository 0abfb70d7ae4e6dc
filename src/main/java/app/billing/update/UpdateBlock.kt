package app.billing.update

import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/** The export guide asked for the backup: the backup tab of the home screen opens. */
class UpdateBlock(private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.getBackupRadioButton().isChecked = true
    }
}
