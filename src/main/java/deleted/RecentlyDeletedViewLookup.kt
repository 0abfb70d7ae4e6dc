package deleted

import android.view.View
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity

/** The views of the recently deleted screen: 0 the back button, 1 the list. */
class RecentlyDeletedViewLookup(private val activity: RecentlyDeletedActivity, private val index: Int) : () -> View {
    override fun invoke(): View =
        activity.findViewById(if (index == 0) R.id.back else R.id.rv_entries)
}
