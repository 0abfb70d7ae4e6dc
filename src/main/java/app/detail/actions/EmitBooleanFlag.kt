package app.detail.actions

suspend fun emitBooleanFlag(value: Boolean) {
    // Sends to the shared permissionResult flow that the permission handlers read with first().
    QrCodeDialog.logger.emit(value)
}
