/*
 * Robolectric tests of MainActivity's entry list: live codes on each row, row recycling, HOTP
 * refresh, touch handling, the empty state, the top bar and row menus, premium grouping and the
 * new-user backup guide. Rows are found by issuer through Screens.row, and codes are read from
 * each row's tv_otp. The HOTP entry starts at counter 4, so its expected codes are computed with
 * Screens.rfc4226 at 4 and, after one refresh, at 5. Premium is a static flag that one test turns
 * on and unpaid() turns off again.
 */
package com.app.authentictor.main

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.database.EntryData
import com.app.authentictor.detail.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import android.view.MotionEvent
import app.database.entries.EntryWrapper
import app.ui.entries.OtpEntryAdapter
import org.junit.Before
import org.junit.After
import app.billing.BillingManager
import app.entries.GroupDialogFragment
import android.widget.EditText
import app.backup.EntryListFragment
import com.app.authentictor.manually.ManuallyInputActivity
import com.app.authentictor.search.SearchActivity
import com.app.authentictor.setting.SettingActivity
import com.app.authentictor.subscribe.SubscribeActivity
import com.app.authentictor.web.WebActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screens

/** The home screen's entry list with live codes. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val totp = Screens.totp(issuer = "Mail")
    /**
     * HOTP entry at counter 4 with issuer Bank; showing it must not advance the counter.
     */
    private val hotp = EntryData("hotpB", "hotp", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", 6, 30, 4, "Bank", "me", "sha1", "")

    @Before
    fun setUp() = Screens.reset()

    private fun code(row: View) = row.findViewById<TextView>(R.id.tv_otp).text.toString()

    @Test
    fun listsEveryEntryWithItsLiveCode() {
        Screens.store(totp, hotp)
        val since = System.currentTimeMillis()
        val main = Screens.start(MainActivity::class.java)
        Screens.assertTotp(totp.secret, since, code(Screens.row(main, "Mail")))
        // The HOTP row shows the code for the stored counter 4, not 5.
        assertEquals(Screens.rfc4226(hotp.secret, 4), code(Screens.row(main, "Bank")))
    }

    @Test
    fun aTotpRowReboundToAnHotpEntryKeepsTheHotpCode() {
        Screens.store(totp, hotp)
        val main = Screens.start(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.rv_entries)
        // The holder showing Mail is bound to the HOTP entry's position. Items can hold rows that
        // are not entries, so the index search casts safely.
        val holder = list.findContainingViewHolder(Screens.row(main, "Mail"))!!
        val adapter = list.adapter as OtpEntryAdapter
        // As the list does when it recycles the row for another entry.
        adapter.bindViewHolder(holder, adapter.items.indexOfFirst { (it as? EntryWrapper)?.entry?.id == hotp.id })
        // 31 seconds is more than one 30-second period, so any TOTP refresh still tied to the
        // holder from the Mail binding would have rewritten the row by now.
        Screens.idle(31_000)
        assertEquals(Screens.rfc4226(hotp.secret, 4), code(holder.itemView))
    }

    @Test
    fun hotpRefreshShowsTheNextCodeAndKeepsTheCounter() {
        Screens.store(hotp, totp)
        val main = Screens.start(MainActivity::class.java)
        Screens.row(main, "Bank").findViewById<View>(R.id.iv_refresh).performClick()
        // One refresh moves the stored counter from 4 to 5 and the row to the counter 5 code; both
        // are awaited because the write is asynchronous.
        Screens.waitUntil("counter stored") { Screens.active().first { it.id == "hotpB" }.counter == 5L }
        Screens.waitUntil("next code shown") { code(Screens.row(main, "Bank")) == Screens.rfc4226(hotp.secret, 5) }
    }

    @Test
    fun longPressCopiesAndTapOpensTheDetail() {
        Screens.store(totp, hotp)
        val since = System.currentTimeMillis()
        val main = Screens.start(MainActivity::class.java)
        val mail = Screens.row(main, "Mail")
        // Pressed and held, then let go: the code is copied and the release opens nothing.
        mail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // In steps, so that the long-press check the tap check posts on the way runs as well.
        repeat(8) { Screens.idle(100) }
        // After 800 ms held, lifting the finger must not count as a tap: no activity is started,
        // and the clipboard holds the TOTP code.
        mail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        Screens.idle(600)
        assertNull(shadowOf(main).nextStartedActivity)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        Screens.assertTotp(totp.secret, since, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A plain click opens DetailActivity with the row's entry under EXTRA_ENTRY.
        mail.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals(totp.id, started.getParcelableExtra<EntryData>("EXTRA_ENTRY")!!.id)
    }

    @Test
    fun noEntriesShowTheEmptyState() {
        val main = Screens.start(MainActivity::class.java)
        // With nothing stored, once loading ends the list is hidden and the empty-state group is
        // shown.
        Screens.waitUntil("empty state") { main.findViewById<View>(R.id.group_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.rv_entries).visibility)
    }

    @Test
    fun topBarAddMenuAndRowMenuLeadOn() {
        Screens.store(totp, hotp)
        val main = Screens.start(MainActivity::class.java)
        // Clicks a view, runs the looper for 600 ms and returns the next intent the activity
        // started.
        fun next(view: Int): android.content.Intent {
            main.findViewById<View>(view).performClick()
            Screens.idle(600)
            return shadowOf(main).nextStartedActivity
        }
        assertEquals(SettingActivity::class.java.name, next(R.id.iv_setting).component!!.className)
        val help = next(R.id.iv_help)
        assertEquals(WebActivity::class.java.name, help.component!!.className)
        assertEquals(main.getString(R.string.fbhelp_url), help.getStringExtra("KEY_URL"))
        assertEquals(SearchActivity::class.java.name, next(R.id.iv_search).component!!.className)
        // The add button only opens the add menu, whose manual-entry item then starts
        // ManuallyInputActivity.
        main.findViewById<View>(R.id.iv_add).performClick()
        assertEquals(ManuallyInputActivity::class.java.name, next(R.id.tv_manually).component!!.className)

        Screens.row(main, "Mail").findViewById<View>(R.id.iv_more).performClick()
        // The row's more button opens a popup held by EntryListFragment; for a free user, its
        // group item starts SubscribeActivity.
        val list = main.supportFragmentManager.fragments.filterIsInstance<EntryListFragment>().first()
        list.morePopup!!.contentView.findViewById<View>(R.id.group).performClick()
        Screens.idle(600)
        assertEquals(SubscribeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @After
    fun unpaid() {
        BillingManager.purchaseState.value = false
    }

    @Test
    fun aPremiumUserGroupsEntriesUnderHeaders() {
        // For a premium user, the group item opens GroupDialogFragment in the list fragment's
        // child fragment manager; creating Work assigns that group to the Mail entry.
        BillingManager.purchaseState.value = true
        Screens.store(totp, hotp)
        val main = Screens.start(MainActivity::class.java)
        Screens.row(main, "Mail").findViewById<View>(R.id.iv_more).performClick()
        val list = main.supportFragmentManager.fragments.filterIsInstance<EntryListFragment>().first()
        list.morePopup!!.contentView.findViewById<View>(R.id.group).performClick()
        Screens.idle()
        val dialog = list.childFragmentManager.fragments.filterIsInstance<GroupDialogFragment>().first()
        dialog.requireView().findViewById<EditText>(R.id.et_new).setText("Work")
        dialog.requireView().findViewById<View>(R.id.button_create).performClick()
        Screens.waitUntil("group stored") { Screens.active().first { it.id == totp.id }.group == "Work" }
        // The list is laid out by hand on each poll so header rows exist as children; a header
        // whose tv_group text starts with Work marks the new group.
        Screens.waitUntil("header shown") {
            val recycler = main.findViewById<RecyclerView>(R.id.rv_entries)
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 2000)
            (0 until recycler.childCount).any { recycler.getChildAt(it).findViewById<TextView>(R.id.tv_group)?.text?.startsWith("Work") == true }
        }
    }

    @Test
    fun aNewUserIsGuidedToTheBackupTabAndBackClosesTheAddMenu() {
        Screens.store(totp)
        val main = Screens.start(MainActivity::class.java)
        // With one entry stored, the backup guide appears. Tapping its fake backup button moves to
        // the second guide step and checks the backup tab.
        Screens.waitUntil("guide shown") { main.getGuideBackupGroup().visibility == View.VISIBLE }
        main.findViewById<View>(R.id.fake_backup).performClick()
        Screens.idle()
        assertEquals(View.GONE, main.getGuideBackupGroup().visibility)
        assertEquals(View.VISIBLE, main.getGuideBackupGroup2().visibility)
        assertEquals(true, main.findViewById<android.widget.RadioButton>(R.id.rb_backup).isChecked)

        main.findViewById<View>(R.id.iv_add).performClick()
        assertEquals(View.VISIBLE, main.getAddGroup().visibility)
        // Back with the add menu open closes the menu and leaves the activity running.
        main.onBackPressed()
        assertEquals(View.GONE, main.getAddGroup().visibility)
        assertEquals(false, main.isFinishing)
    }
}
