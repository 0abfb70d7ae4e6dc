package app.sync

import com.google.android.gms.internal.ads.si0

class TokenSyncCoroutine(
    private val viewHolder: si0,
    private val clickListener: CopyListener
)  {
    suspend operator fun invoke() {
        // Throws ClassCastException unless v is a ClickListener.
        val entry = viewHolder.v as ClickListener
        CopyClickListener.copyToken(entry.token, clickListener)
    }

}
