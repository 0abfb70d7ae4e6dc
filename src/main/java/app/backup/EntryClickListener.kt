/*
 * Handles a tap on an entry row in one of two ways fixed at construction. The constructor taking
 * the Context first sets mode 0, which copies the entry's code to the clipboard, shows a toast and
 * vibrates for 50 ms. The constructor taking the fragment first sets mode 1, which logs a
 * group_click event and then either opens the group dialog for premium users or shows a premium
 * message and launches the subscribe screen. The copy path and the premium path both dismiss and
 * clear the fragment's morePopup.
 */
package app.backup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import app.activity.BaseActivity
import app.analytics.AnalyticsHelper
import app.backup2.PremiumChecker
import app.database.entries.EntryWrapper
import app.entries.GroupDialogFragment
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.main.MainActivity
import com.app.authentictor.subscribe.SubscribeActivity

// mode 0 copies the code to the clipboard, mode 1 opens the group dialog
class EntryClickListener private constructor(
    val mode: Int,
    val context: Context,
    val entryWrapper: EntryWrapper,
    val fragment: EntryListFragment
) : View.OnClickListener {

    /**
     * The two public constructors take the same three types, so only the argument order selects
     * the mode; putting the fragment first turns a copy listener into a group listener.
     */
    constructor(
        context: Context,
        entryWrapper: EntryWrapper,
        fragment: EntryListFragment
    ) : this(0, context, entryWrapper, fragment)

    constructor(
        fragment: EntryListFragment,
        context: Context,
        entryWrapper: EntryWrapper
    ) : this(1, context, entryWrapper, fragment)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val code = entryWrapper.code
                val clipData = ClipData.newPlainText("OTP Token", code)
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(context, context.getString(R.string.copy_successfully), Toast.LENGTH_SHORT).show()

                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(50L)

                // Setting morePopup to null after dismissing means a later click finds no popup,
                // and the safe call skips the dismiss.
                fragment.morePopup?.dismiss()
                fragment.morePopup = null
            }
            else -> {
                AnalyticsHelper.logEvent(Bundle(), "group_click")
                // For non-premium users no dialog is opened and morePopup is left showing.
                if (!PremiumChecker.isPremium()) {
                    (fragment.activity as? BaseActivity)?.showMessage(R.string.try_premium_pro_version_for_this_feature)
                    (fragment.activity as? MainActivity)?.subscribeLauncher?.launch(
                        Intent(context, SubscribeActivity::class.java)
                    )
                } else {
                    val dialog = GroupDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_ENTRY_DATA", entryWrapper.entry)
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, GroupDialogFragment::class.simpleName)

                    fragment.morePopup?.dismiss()
                    fragment.morePopup = null
                }
            }
        }
    }
}
