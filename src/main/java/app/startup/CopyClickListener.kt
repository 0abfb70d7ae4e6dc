package app.startup

import app.billing.update.UpdateBlock
import app.detail.actions.ExportGuideDialog
import com.app.authentictor.main.MainActivity

/**
 * Collects the export guide dialog's shared flow with an UpdateBlock for the activity.
 */
class CopyClickListener(private val activity: MainActivity) {
    suspend fun load() {
        // Suspends while collection runs, and each emitted value goes to the UpdateBlock.
        ExportGuideDialog.logger.collect(UpdateBlock(activity))
    }
}
