/*
 * Robolectric tests for the backup flows, run as a premium user unless a test turns premium off.
 * Export and import are driven through MainActivity's backup tab. pick() clicks a row and answers
 * the document request it starts with a file URI, as the system picker would. Work after the pick
 * finishes asynchronously, so results are awaited with Screens.waitUntil on a toast or on the
 * stored entries. The import screen and the recently deleted screen are started directly.
 */
package app.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.database.entries.moveEntryToTrash
import kotlinx.coroutines.runBlocking
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor._import.ImportActivity
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity
import com.app.authentictor.main.MainActivity
import com.app.authentictor.subscribe.SubscribeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Screens
import java.io.File

/** The backup tab: export, import, the import screen and recently deleted. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * Two entries whose issuers, Mail and Bank, are what the tests look up rows and results by.
     */
    private val a = Screens.totp("a", "Mail")
    private val b = Screens.totp("b", "Bank")

    @Before
    fun setUp() {
        Screens.reset()
        // Export, import and recently deleted are used here as premium features, so premium is on
        // by default; unpaid() resets the static flag after each test.
        BillingManager.purchaseState.value = true
    }

    @After
    fun unpaid() {
        BillingManager.purchaseState.value = false
    }

    private fun backupTab(): MainActivity {
        val main = Screens.start(MainActivity::class.java)
        main.findViewById<View>(R.id.rb_backup).performClick()
        // The looper is run after switching tabs, so the backup tab's views are in place before a
        // row is clicked.
        Screens.idle()
        return main
    }

    /** Clicks a backup row and answers the document picker it opens with the given file. */
    private fun pick(main: MainActivity, row: Int, file: File) {
        main.findViewById<View>(row).performClick()
        Screens.idle()
        val request = shadowOf(main).nextStartedActivityForResult
        // RESULT_OK, with the file's URI as data, is what the activity's result handler reads as
        // the chosen document.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun exportThenImportBringsBothEntriesBack() {
        Screens.store(a, b)
        val file = File(Screens.context.cacheDir, "2FA.json")
        val main = backupTab()
        pick(main, R.id.export, file)
        Screens.waitUntil("file written") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.file_saved_successfully) }
        // The exported JSON must hold the secret in plain form under the key secret.
        assertTrue(file.readText().contains("\"secret\":\"JBFHX9CSUMMI2IFV\""))

        // The state is reset and the screen built again, so the two entries found afterwards come
        // from the file and not from the earlier store.
        Screens.reset()
        BillingManager.purchaseState.value = true
        val fresh = backupTab()
        pick(fresh, R.id._import, file)
        Screens.waitUntil("entries imported") { Screens.active().size == 2 }
        assertEquals(setOf("Mail", "Bank"), Screens.active().map { it.issuer }.toSet())
    }

    @Test
    fun aFileThatIsNoBackupIsRefused() {
        // A file of plain words, not a JSON list of entries, must be refused with the invalid_file
        // toast and add nothing.
        val file = File(Screens.context.cacheDir, "notes.json").apply { writeText("just words") }
        val main = backupTab()
        pick(main, R.id._import, file)
        Screens.waitUntil("message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.invalid_file) }
        assertTrue(Screens.active().isEmpty())
    }

    @Test
    fun aFreeUserIsOfferedPremiumInstead() {
        BillingManager.purchaseState.value = false
        val main = backupTab()
        main.findViewById<View>(R.id.recently_deleted).performClick()
        Screens.idle()
        // For a free user, the recently deleted row starts SubscribeActivity for a result instead
        // of the trash screen.
        assertEquals(SubscribeActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun theImportScreenImportsATappedFile() {
        // The import screen lists the external storage root, so a backup file and an empty folder
        // are placed there first; the file holds one entry in the same JSON shape an export
        // writes.
        val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
        File(root, "empty").mkdirs()
        File(root, "backup.json").writeText("""[{"id":"totpX","type":"totp","secret":"JBSWY3DPEHPK3PXP","digits":6,"period":30,"counter":1,"issuer":"Shop","label":"me","algorithm":"sha1","tags":"","group":"","backCodes":""}]""")
        val screen = Screens.start(ImportActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_path)
        // The list is measured and laid out by hand, so its rows exist as children that can be
        // searched by name.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "backup.json" }
        row.performClick()
        Screens.waitUntil("entry imported") { Screens.active().any { it.issuer == "Shop" } }

        // An empty folder leaves only the way back up on the list.
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "empty" }.performClick()
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(listOf("/.."), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun theRecentlyDeletedBadgeCountsWhatGoesToTheTrash() {
        Screens.store(a)
        val badge = backupTab().findViewById<TextView>(R.id.tv_recent_deleted_count)
        // Trashing from outside the UI must still reach the badge, which then shows the trash
        // count of 1.
        runBlocking { moveEntryToTrash(a) }
        Screens.waitUntil("badge shown") { badge.visibility == View.VISIBLE && badge.text == "1" }
    }

    @Test
    fun recentlyDeletedRestoresOneAndDeletesTheOther() {
        // Both entries are trashed before they are stored, so the screen starts with two rows.
        a.removeToTrash(); b.removeToTrash()
        Screens.store(a, b)
        val screen = Screens.start(RecentlyDeletedActivity::class.java)
        Screens.row(screen, "Mail").findViewById<View>(R.id.tv_restore).performClick()
        Screens.waitUntil("restored") { Screens.active().map { it.issuer } == listOf("Mail") }
        Screens.row(screen, "Bank").findViewById<View>(R.id.tv_delete).performClick()
        Screens.waitUntil("deleted for ever") { Screens.trashed().isEmpty() }
        assertEquals(listOf("Mail"), Screens.active().map { it.issuer })
    }
}
