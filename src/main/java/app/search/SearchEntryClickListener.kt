/*
 * Acts on a tap from a search result's popup using the action fixed at construction, then
 * dismisses that popup, unless the group branch sends a non-premium user to subscribe.
 */
package app.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import ads.InterstitialAdManager
import app.analytics.AnalyticsHelper
import app.backup2.PremiumChecker
import app.database.entries.EntryWrapper
import app.entries.GroupDialogFragment
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.detail.DetailActivity
import com.app.authentictor.search.SearchActivity
import com.app.authentictor.subscribe.SubscribeActivity

// action: 0 opens the entry details, 1 copies the code, anything else opens the group dialog
class SearchEntryClickListener(
    private val activity: SearchActivity, private val entryWrapper: EntryWrapper, private val action: Int
) : View.OnClickListener {
    
    /**
     * The clicked view is ignored, so only the action code and entry given at construction decide
     * the outcome.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val intent = Intent(activity, DetailActivity::class.java)
                // DetailActivity receives the entry itself under EXTRA_ENTRY, not the wrapper.
                intent.putExtra("EXTRA_ENTRY", entryWrapper.entry)
                activity.startActivity(intent)
                InterstitialAdManager.showInterstitial(activity, true)
                activity.popupWindow?.dismiss()
                // Clearing the field after dismissing stops the activity from holding a popup that
                // is no longer shown.
                activity.popupWindow = null
            }

            1 -> {
                // The wrapper's current code is copied as plain text labelled OTP Token.
                val clipData = ClipData.newPlainText("OTP Token", entryWrapper.code)
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(activity, activity.getString(R.string.copy_successfully), Toast.LENGTH_SHORT).show()
                (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50L)
                activity.popupWindow?.dismiss()
                activity.popupWindow = null
            }

            else -> {
                // The event is logged before the premium check, so taps by non-premium users are
                // counted too.
                AnalyticsHelper.logEvent(Bundle(), "group_click")
                // Non-premium users get a message and the subscribe screen, and the early return
                // leaves the popup open.
                if (!PremiumChecker.isPremium()) {
                    activity.showMessage(R.string.try_premium_pro_version_for_this_feature)
                    activity.startActivity(Intent(activity, SubscribeActivity::class.java))
                    return
                }
                val fragment = GroupDialogFragment()
                val bundle = Bundle()
                // The entry goes into the fragment's arguments as a Parcelable under
                // KEY_ENTRY_DATA.
                bundle.putParcelable("KEY_ENTRY_DATA", entryWrapper.entry)
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, GroupDialogFragment::class.simpleName)
                activity.popupWindow?.dismiss()
                activity.popupWindow = null
            }
        }
    }
}
