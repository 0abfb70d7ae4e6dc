package app.detail.actions

suspend fun emitBooleanFlag(value: Boolean) {
    // Sends to QrCodeDialog's shared flow, which the permission handlers read with first().
    QrCodeDialog.logger.emit(value)
}
