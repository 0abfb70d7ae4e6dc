/*
 * Robolectric tests of DetailActivity, each opened with a stored TOTP entry passed as the
 * EXTRA_ENTRY parcelable. Tests act on the screen's views and on the dialogs it shows, finding
 * each dialog in the fragment manager by its class's simple name as tag. Saves, trash moves and
 * image writes finish asynchronously, so results are awaited with Screens.waitUntil on the stored
 * entries, a toast or the screen finishing. The rating prompt and hints shown on first open are
 * part of the flow. One test opens the screen from the main list to follow an HOTP counter across
 * both screens.
 */
package com.app.authentictor.detail

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.detail.actions.BackCodesDialog
import app.detail.actions.ExportGuideDialog
import app.detail.actions.QrCodeDialog
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.database.EntryData
import dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.rating.LikeAppDialog
import app.rating.RateAppDialog
import testing.Screens
import com.app.authentictor.main.MainActivity
import android.widget.RadioButton
import java.util.concurrent.TimeUnit

/** The entry detail screen, opened as the list opens it: the entry under EXTRA_ENTRY. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    /**
     * The same entry is stored in setUp and passed to every opened screen, so edits can be checked
     * against what was stored under its id.
     */
    private val entry = Screens.totp()

    @Before
    fun setUp() {
        Screens.reset()
        Screens.store(entry)
    }

    private fun open(): DetailActivity =
        Screens.start(DetailActivity::class.java, Intent().putExtra("EXTRA_ENTRY", entry))

    /**
     * Reads the stored, active copy of the entry, which changes only after a save reaches the
     * database.
     */
    private fun stored(): EntryData = Screens.active().first { it.id == entry.id }

    @Test
    fun showsTheCurrentCodeAndSavesARename() {
        val since = System.currentTimeMillis()
        val activity = open()
        Screens.assertTotp(entry.secret, since, activity.getTvOTP().text.toString())
        assertEquals("Example", activity.findViewById<TextView>(R.id.tv_issuer).text.toString())

        activity.getEtLabel().setText("work")
        activity.getSaveButton().performClick()
        // The save is asynchronous, so the stored label is polled instead of read once.
        Screens.waitUntil("label saved") { stored().label == "work" }
    }

    @Test
    fun leavingWithAnUnsavedLabelCanSaveIt() {
        val activity = open()
        activity.getEtLabel().setText("home")
        // Leaving with a changed, unsaved label shows ConfirmDialog; its positive button saves the
        // label and then closes the screen.
        activity.onBackPressed()
        Screens.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(ConfirmDialog::class.simpleName) as ConfirmDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.waitUntil("label saved") { stored().label == "home" }
        Screens.waitUntil("screen closed") { activity.isFinishing }
    }

    @Test
    fun deleteMovesTheEntryToTheTrash() {
        val activity = open()
        // Delete does not trash the entry at once: it first shows ExportGuideDialog, and only that
        // dialog's tv_delete choice moves the entry to the trash.
        activity.getDeleteButton().performClick()
        Screens.idle()
        val guide = activity.supportFragmentManager.findFragmentByTag(ExportGuideDialog::class.java.simpleName) as ExportGuideDialog
        guide.requireView().findViewById<TextView>(R.id.tv_delete).performClick()
        Screens.waitUntil("entry trashed") { Screens.trashed().isNotEmpty() }
        assertTrue(Screens.active().isEmpty())
        // The trash deadline is 90 days ahead; truncation by toDays makes 89 the usual result.
        val daysLeft = TimeUnit.MILLISECONDS.toDays(Screens.trashed()[0].removeTime - System.currentTimeMillis())
        assertTrue(daysLeft in 89..90)
        Screens.waitUntil("screen closed") { activity.isFinishing }
    }

    @Test
    fun qrCodeDialogShowsTheEntryUri() {
        val activity = open()
        activity.getGenerateQRCode().performClick()
        Screens.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(QrCodeDialog::class.simpleName) as QrCodeDialog
        // The QR bitmap is awaited before it is decoded, and its text must be the entry's
        // toUriString().
        Screens.waitUntil("QR bitmap") { dialog.bitmap != null }
        assertEquals(entry.toUriString(), Screens.decodeQr(dialog.bitmap))

        dialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        Screens.waitUntil("saved") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.image_saved_successfully) }
        dialog.requireView().findViewById<View>(R.id.btn_share).performClick()
        // Share goes through a system chooser rather than a direct target.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    }

    @Test
    fun backUpCodesAreStored() {
        val activity = open()
        activity.getBackCodes().performClick()
        Screens.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BackCodesDialog::class.simpleName) as BackCodesDialog
        // The text is saved exactly as typed, space included.
        dialog.requireView().findViewById<TextView>(R.id.et_back_code).text = "111 222"
        dialog.requireView().findViewById<TextView>(R.id.save).performClick()
        Screens.waitUntil("codes saved") { stored().backCodes == "111 222" }
    }

    @Test
    fun copyPutsTheCodeOnTheClipboard() {
        val since = System.currentTimeMillis()
        val activity = open()
        activity.findViewById<View>(R.id.iv_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text must be the current TOTP, and a toast confirms the copy.
        Screens.assertTotp(entry.secret, since, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.copy_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hotpRefreshShowsAndKeepsTheNextCodeInTheListToo() {
        // An HOTP entry at counter 1, opened through its list row so the detail receives the
        // intent the list builds.
        val hotp = EntryData("hotpK", "hotp", entry.secret, 6, 30, 1, "Counter", "me", "sha1", "")
        Screens.store(hotp)
        val main = Screens.start(MainActivity::class.java)
        fun row() = Screens.row(main, "Counter")
        fun openRow(): DetailActivity {
            row().performClick()
            return Screens.start(DetailActivity::class.java, org.robolectric.Shadows.shadowOf(main).nextStartedActivity)
        }
        val activity = openRow()
        // Opening shows the code for the stored counter 1; refresh shows the code for counter 2
        // and stores 2.
        assertEquals(Screens.rfc4226(hotp.secret, 1), activity.getTvOTP().text.toString())
        activity.findViewById<View>(R.id.refresh_view).performClick()
        assertEquals(Screens.rfc4226(hotp.secret, 2), activity.getTvOTP().text.toString())
        Screens.waitUntil("counter stored") { Screens.active().first { it.id == "hotpK" }.counter == 2L }

        activity.finish()
        // After the detail closes, the list row must show the counter 2 code as well.
        Screens.waitUntil("list shows the next code") {
            row().findViewById<TextView>(R.id.tv_otp).text.toString() == Screens.rfc4226(hotp.secret, 2)
        }
        Thread.sleep(600) // BaseActivity drops a second launch of the same screen within 500 ms
        // Reopening shows the counter 2 code and leaves the stored counter at 2, so opening the
        // screen does not advance it.
        assertEquals(Screens.rfc4226(hotp.secret, 2), openRow().getTvOTP().text.toString())
        Screens.idle()
        assertEquals(2L, Screens.active().first { it.id == "hotpK" }.counter)
    }

    @Test
    fun firstOpenAsksForARatingThenShowsTheHints() {
        val activity = open()
        // On the first open the screen shows LikeAppDialog at once. Answering no shows the
        // highlight hints, which a tap on their background hides.
        val like = activity.supportFragmentManager.findFragmentByTag(LikeAppDialog::class.simpleName) as LikeAppDialog
        like.requireView().findViewById<View>(R.id.btn_no).performClick()
        Screens.idle()
        assertEquals(View.VISIBLE, activity.getHighLight().visibility)
        activity.getHighLightBackground1().performClick()
        assertEquals(View.GONE, activity.getHighLight().visibility)

        // A second open does not ask for a rating again.
        val again = open()
        assertEquals(null, again.supportFragmentManager.findFragmentByTag(LikeAppDialog::class.simpleName))
    }

    @Test
    fun fiveStarsAskPlayForAReview() {
        val activity = open()
        val like = activity.supportFragmentManager.findFragmentByTag(LikeAppDialog::class.simpleName) as LikeAppDialog
        like.requireView().findViewById<View>(R.id.btn_yes).performClick()
        Screens.idle()
        val rate = activity.supportFragmentManager.findFragmentByTag(RateAppDialog::class.java.simpleName) as RateAppDialog
        // Picking five stars changes the continue button to the rate_on_google_play text. Clicking
        // it dismisses the rating dialog, and the check accepts either a removal in progress or
        // one already done.
        rate.requireView().findViewById<View>(R.id.start_5).performClick()
        Screens.idle()
        val button = rate.requireView().findViewById<TextView>(R.id.btn_continue)
        assertEquals(activity.getString(R.string.rate_on_google_play), button.text.toString())
        button.performClick()
        Screens.idle()
        assertTrue(rate.isRemoving || !rate.isAdded)
    }

    @Test
    fun theDeleteGuideSendsTheUserToExportFirst() {
        // MainActivity is started first, so there is a home screen that can switch to the backup
        // tab when the detail closes.
        val main = Screens.start(MainActivity::class.java)
        val activity = open()
        activity.getDeleteButton().performClick()
        Screens.idle()
        val guide = activity.supportFragmentManager.findFragmentByTag(ExportGuideDialog::class.java.simpleName) as ExportGuideDialog
        guide.requireView().findViewById<TextView>(R.id.btn_export).performClick()
        Screens.waitUntil("screen closed") { activity.isFinishing }
        Screens.waitUntil("backup tab") { main.findViewById<RadioButton>(R.id.rb_backup).isChecked }
        // Choosing export leaves the entry in place.
        assertEquals(listOf(entry.id), Screens.active().map { it.id })
    }
}
