/*
 * Exercises the search screen against a seeded database: Screens.store writes entries before the
 * screen starts, and issuers() reads back the rows the list created. Filtering is checked by
 * setting the search text and comparing the issuers shown, which covers matching on issuer in any
 * case and on label. The last test covers a row opening its detail and a scan result being refused
 * or stored.
 */
package com.app.authentictor.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import android.app.Activity
import android.content.Intent
import com.app.authentictor.database.EntryData
import com.app.authentictor.detail.DetailActivity
import com.app.authentictor.scan.ScanActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search screen filters the active entries as the user types. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun setUp() = Screens.reset()

    /**
     * Measures and lays out the list at 1080 by 2000 so RecyclerView binds the rows that fit, then
     * returns their tv_issuer texts sorted so assertions ignore the screen's order; rows without
     * that view are skipped.
     */
    private fun issuers(activity: SearchActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_entries)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_issuer)?.text?.toString() }.sorted()
    }

    @Test
    fun noEntriesShowTheEmptyStateWithItsShortcuts() {
        val activity = Screens.start(SearchActivity::class.java)
        // The empty state appears only after the database query answers, hence the wait.
        Screens.waitUntil("empty state") { activity.findViewById<View>(R.id.group_empty).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.cl_manually).performClick()
        assertEquals(com.app.authentictor.manually.ManuallyInputActivity::class.java.name,
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun typingFiltersAndClearingRestores() {
        // The three entries differ in both issuer and label, so each query below can match only
        // one entry.
        Screens.store(Screens.totp("a", "GitHub", "work"), Screens.totp("b", "Google", "home"), Screens.totp("c", "Dropbox", "files"))
        val activity = Screens.start(SearchActivity::class.java)
        Screens.waitUntil("entries listed") { issuers(activity).size == 3 }
        val input = activity.findViewById<EditText>(R.id.et_search)

        // "HUB" matches an issuer in another case; "home" below matches only a label.
        input.setText("HUB")
        assertEquals(listOf("GitHub"), issuers(activity))
        input.setText("home")
        assertEquals(listOf("Google"), issuers(activity))

        input.setText("nothing like it")
        assertEquals(emptyList<String>(), issuers(activity))
        // iv_clear empties the field and the full list returns.
        activity.findViewById<View>(R.id.iv_clear).performClick()
        assertEquals("", input.text.toString())
        assertEquals(listOf("Dropbox", "GitHub", "Google"), issuers(activity))
    }

    @Test
    fun aRowOpensItsDetailAndAScanIsStored() {
        Screens.store(Screens.totp("a", "GitHub", "work"))
        val activity = Screens.start(SearchActivity::class.java)
        Screens.waitUntil("entry listed") { issuers(activity).size == 1 }
        activity.findViewById<RecyclerView>(R.id.rv_entries).getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the entry as a Parcelable under "EXTRA_ENTRY"; totp() prefixes
        // ids with "totp", so id "a" becomes "totpa".
        assertEquals("totpa", detail.getParcelableExtra<EntryData>("EXTRA_ENTRY")!!.id)

        // A filter matching nothing stays in place while scanning; the storing check below reads
        // the database, not the list.
        activity.findViewById<View>(R.id.et_search).let { (it as EditText).setText("nothing") }
        activity.findViewById<View>(R.id.cv_scan).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        // An empty SCAN_RESULT is refused with the invalid-QR toast.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", ""))
        assertEquals(activity.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast())
        Thread.sleep(600) // the screen ignores a second start of the same screen within 500 ms
        activity.findViewById<View>(R.id.cv_scan).performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "otpauth://totp/Shop:bob?secret=GEZDGNBVGY3TQOJQ&issuer=Shop"))
        // A valid otpauth result is stored in the background, so the database is polled for its
        // issuer.
        Screens.waitUntil("scan stored") { Screens.active().any { it.issuer == "Shop" } }
    }
}
