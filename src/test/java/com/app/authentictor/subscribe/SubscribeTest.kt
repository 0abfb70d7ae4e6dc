/*
 * Runs the subscribe and offer screens against BillingManager with no Play Store, so buying fails
 * and restoring finds nothing. Success is driven by setting BillingManager.purchaseState directly.
 * Screens observe that state: true closes the subscribe screen with RESULT_OK, opens recently
 * deleted to the user and closes the special-offer dialog. purchaseState is not touched by
 * Screens.reset, so the @After hook sets it back to false.
 */
package com.app.authentictor.subscribe

import android.view.View
import android.widget.TextView
import app.backup2.PremiumChecker
import app.billing.BillingManager
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.main.MainActivity
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Screens
import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity
import app.specialoffer.SpecialOfferDialogFragment

/** The subscribe screen on the real billing client, which finds no Play Store here. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    @Before
    fun setUp() = Screens.reset()

    /**
     * Runs after every test, failed ones included, so a purchase set here cannot carry into the
     * next test.
     */
    @After
    fun unpaid() {
        BillingManager.purchaseState.value = false
    }

    @Test
    fun withoutPlayTheUserStaysUnpaidAndBuyingSaysSo() {
        val activity = Screens.start(SubscribeActivity::class.java)
        // Gives billing 2 s of test time; the price texts are filled even though no Play
        // connection answers.
        Screens.idle(2000)
        assertFalse(PremiumChecker.isPremium())
        assertTrue(activity.findViewById<TextView>(R.id.price_yearly).text.isNotBlank())
        assertTrue(activity.findViewById<TextView>(R.id.price_lifetime).text.isNotBlank())
        // Buying without Play shows the try-later toast and keeps the screen open.
        activity.findViewById<View>(R.id.buy).performClick()
        Screens.idle(600)
        assertEquals(activity.getString(R.string.something_wrong_please_try_it_later), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Choosing lifetime switches the buy label to buy_once.
        activity.findViewById<View>(R.id.v_lifetime).performClick()
        assertEquals(activity.getString(R.string.buy_once), activity.findViewById<TextView>(R.id.buy).text.toString())
        // Restore shows loadingDialog while billing is asked and removes it when the empty answer
        // arrives; premium stays false.
        activity.findViewById<View>(R.id.restore).performClick()
        assertTrue(activity.loadingDialog.isAdded)
        Screens.waitUntil("restore answered") { !activity.loadingDialog.isAdded }
        assertFalse(PremiumChecker.isPremium())
    }

    @Test
    fun aPurchaseClosesTheScreenWithOk() {
        val activity = Screens.start(SubscribeActivity::class.java)
        BillingManager.purchaseState.value = true
        Screens.waitUntil("screen closed") { activity.isFinishing }
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).resultCode)
    }

    @Test
    fun aPremiumUserReachesRecentlyDeleted() {
        // Set before the home screen starts, so the premium check passes when recently_deleted on
        // the backup tab is tapped.
        BillingManager.purchaseState.value = true
        val main = Screens.start(MainActivity::class.java)
        main.findViewById<View>(R.id.rb_backup).performClick()
        Screens.idle()
        main.findViewById<View>(R.id.recently_deleted).performClick()
        Screens.idle(600)
        assertEquals(RecentlyDeletedActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun specialOffersShowTheirPricesAndCloseOnPurchase() {
        // The bottom-sheet offer shows a price and description at once and finishes on its close
        // button.
        val sheet = Screens.start(SpecialOfferBottomSheetActivity::class.java)
        assertTrue(sheet.findViewById<TextView>(R.id.tv_price).text.isNotBlank())
        assertTrue(sheet.findViewById<TextView>(R.id.tv_desc).text.isNotBlank())
        sheet.findViewById<View>(R.id.close).performClick()
        assertTrue(sheet.isFinishing)

        val main = Screens.start(MainActivity::class.java)
        // A fresh home screen shows SpecialOfferDialogFragment on its own; the wait lasts until
        // the fragment, tagged by its simple class name, has a view.
        Screens.waitUntil("offer shown on the first launch") {
            main.supportFragmentManager.findFragmentByTag(SpecialOfferDialogFragment::class.simpleName)?.view != null
        }
        val dialog = main.supportFragmentManager.findFragmentByTag(SpecialOfferDialogFragment::class.simpleName) as SpecialOfferDialogFragment
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tv_yearly_price).text.isNotBlank())
        // A purchase makes the dialog dismiss itself.
        BillingManager.purchaseState.value = true
        Screens.waitUntil("offer closed") { !dialog.isAdded }
    }
}
