/*
 * Signals ExportGuideDialog.logger first, then finishes any attached host activity.
 */
package app.detail.actions

suspend fun finishHostActivity(dialog: ExportGuideDialog) {
    ExportGuideDialog.logger.emit(Unit)
    dialog.activity?.finish()
}
