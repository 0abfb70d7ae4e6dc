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

/** The search screen filters the active entries as the user types. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun setUp() = Screens.reset()

    private fun issuers(activity: SearchActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_entries)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_issuer)?.text?.toString() }.sorted()
    }

    @Test
    fun noEntriesShowTheEmptyStateWithItsShortcuts() {
        val activity = Screens.start(SearchActivity::class.java)
        Screens.waitUntil("empty state") { activity.findViewById<View>(R.id.group_empty).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.cl_manually).performClick()
        assertEquals(com.app.authentictor.manually.ManuallyInputActivity::class.java.name,
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun typingFiltersAndClearingRestores() {
        Screens.store(Screens.totp("a", "GitHub", "work"), Screens.totp("b", "Google", "home"), Screens.totp("c", "Dropbox", "files"))
        val activity = Screens.start(SearchActivity::class.java)
        Screens.waitUntil("entries listed") { issuers(activity).size == 3 }
        val input = activity.findViewById<EditText>(R.id.et_search)

        input.setText("HUB")
        assertEquals(listOf("GitHub"), issuers(activity))
        input.setText("home")
        assertEquals(listOf("Google"), issuers(activity))

        input.setText("nothing like it")
        assertEquals(emptyList<String>(), issuers(activity))
        activity.findViewById<View>(R.id.iv_clear).performClick()
        assertEquals("", input.text.toString())
        assertEquals(listOf("Dropbox", "GitHub", "Google"), issuers(activity))
    }
}
