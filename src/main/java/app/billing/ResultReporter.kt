package app.billing

suspend fun reportResult(result: p2.i_2) {
    BillingManager.pendingConnectFlow.emit(result.a)
}
