package app.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.q_2
import kotlinx.coroutines.CompletableDeferred
import app.overlay.a0_2
import app.overlay.u_2
import app.overlay.y_2

suspend fun acknowledgePurchase(tokenParams: p2.b_2, purchase: Purchase) {
    val client = BillingManager.billingClient
    // Acknowledges the purchase and waits for the billing result, failing early on invalid state.
    val result = if (client == null) {
        null
    } else {
        val deferred = CompletableDeferred<p2.i_2>()
        val listener = b9.c_2(deferred)
        if (!client.a()) {
            val failure = a0_2.j
            (client.f as p2.d_2).a(y_2.b(2, 3, failure))
            listener.t(failure)
        } else if (TextUtils.isEmpty(tokenParams.a)) {
            q_2.e("BillingClient", "Please provide a valid purchase token.")
            val failure = a0_2.g
            (client.f as p2.d_2).a(y_2.b(26, 3, failure))
            listener.t(failure)
        } else if (!client.l) {
            val failure = a0_2.b
            (client.f as p2.d_2).a(y_2.b(27, 3, failure))
            listener.t(failure)
        } else if (client.g(
                u_2(client, tokenParams, listener, 3),
                30000L,
                androidx.appcompat.widget.j_2(client, listener, 12),
                client.c()
            ) == null
        ) {
            val failure = client.e()
            (client.f as p2.d_2).a(y_2.b(25, 3, failure))
            listener.t(failure)
        }
        deferred.await()
    }
    val ok = result?.a == 0 && purchase.purchaseState == 1
    if (ok) {
        BillingManager.purchaseState.emit(true)
    }
    BillingManager.pendingQueryFlow.emit(ok)
}
