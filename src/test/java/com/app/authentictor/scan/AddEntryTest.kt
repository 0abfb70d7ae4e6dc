/*
 * Drives the add-entry flows end to end under Robolectric. Pictures are written as PNG files to
 * the cache and handed to the scanner through the activity-result shadows. The scanner's result is
 * relayed back to the home screen by hand, because Robolectric does not deliver results between
 * activities itself. Each test starts from Screens.reset(), so the database and preferences are
 * fresh. Tests then assert on what reaches the repository, which toast appears and which activity
 * is started next, with manual input checked field by field before the valid save.
 */
package com.app.authentictor.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.database.entries.TotpGenerator
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.detail.DetailActivity
import com.app.authentictor.invalid.InvalidActivity
import com.app.authentictor.main.MainActivity
import com.app.authentictor.manually.ManuallyInputActivity
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import manualinput.IssuerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Screens
import java.io.File

/** Adding an entry: the scanner as the home screen launches it, its image path, and manual input. */
/* Real bitmaps: the picked image is decoded by the platform's ImageDecoder. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AddEntryTest {
    /**
     * The otpauth URI drawn into the QR image; the first test expects the label after the colon
     * and this secret to come back on the stored entry.
     */
    private val uri = "otpauth://totp/Example:alice?secret=JBFHX9CSUMMI2IFV&issuer=Example"

    /**
     * Runs before each test so entries stored or screens started by an earlier test cannot leak
     * into the next one's assertions.
     */
    @Before
    fun setUp() = Screens.reset()

    /**
     * Writes the bitmap as lossless PNG to one fixed cache file and returns its file Uri, the form
     * a picker result carries; each call overwrites the same file.
     */
    private fun png(bitmap: Bitmap): Uri {
        val file = File(Screens.context.cacheDir, "picked.png")
        // use closes the stream once compress returns or throws, so the file is complete before
        // the scanner reads it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Home screen → scanner → photo picked → the scanner's answer handed back to the home screen. */
    private fun scanImage(main: MainActivity, picked: Uri): ScanActivity {
        // Launching through the home screen's registered launcher records a pending for-result
        // start, and that request is the one the scanner's answer must be paired with.
        main.scanLauncher.launch(Intent(main, ScanActivity::class.java))
        val forScan = shadowOf(main).nextStartedActivityForResult
        // Robolectric does not create the started activity itself, so the scanner is built from
        // the captured intent to keep its extras.
        val scan = Screens.start(ScanActivity::class.java, forScan.intent)
        scan.findViewById<View>(R.id.button_photo).performClick()
        val forPicture = shadowOf(scan).nextStartedActivityForResult
        // Plays the picker's answer: RESULT_OK with the PNG's Uri as data.
        shadowOf(scan).receiveResult(forPicture.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Decoding runs in the background, so this waits for either outcome: the scanner finishing
        // with a result, or a toast for an unreadable image.
        Screens.waitUntil("image handled") { scan.isFinishing || ShadowToast.getLatestToast() != null }
        // Only a finishing scanner has a result to relay; on refusal the home screen gets nothing
        // and the scanner is returned for the caller to inspect.
        if (scan.isFinishing) {
            shadowOf(main).receiveResult(forScan.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        }
        return scan
    }

    @Test
    fun aQrImageIsStoredAndOpensTheDetail() {
        val main = Screens.start(MainActivity::class.java)
        // A 400 by 400 QR code of uri, so the entry can only reach the database by decoding a real
        // image through the picker path.
        scanImage(main, png(BarcodeEncoder().encodeBitmap(uri, BarcodeFormat.QR_CODE, 400, 400)))
        // Storing happens off the main thread, so the database is polled rather than checked once.
        Screens.waitUntil("entry stored") { Screens.active().any { it.secret == "JBFHX9CSUMMI2IFV" } }
        assertEquals("alice", Screens.active()[0].label)
        // After storing, the home screen opens the detail screen with a plain start, not a
        // for-result one.
        assertEquals(DetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anImageWithoutACodeIsRefused() {
        val main = Screens.start(MainActivity::class.java)
        // An all-white bitmap holds no code, so decoding fails.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val scan = scanImage(main, png(blank))
        // A refused image leaves the scanner open for another try, shows the invalid-QR toast and
        // stores nothing.
        assertFalse(scan.isFinishing)
        assertEquals(scan.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast())
        assertTrue(Screens.active().isEmpty())
    }

    @Test
    fun scannedTextThatIsNoOtpauthUriOpensTheInvalidScreen() {
        val main = Screens.start(MainActivity::class.java)
        // Same launch as scanImage, but the scanner's answer is faked directly under the extra
        // "SCAN_RESULT", skipping camera and image.
        main.scanLauncher.launch(Intent(main, ScanActivity::class.java))
        val forScan = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(forScan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "hello"))
        Screens.idle()
        // Text that is no otpauth URI sends the home screen to InvalidActivity for a result,
        // carrying the raw text under "KEY_SCAN_RESULT".
        val invalid = shadowOf(main).nextStartedActivityForResult
        assertEquals(InvalidActivity::class.java.name, invalid.intent.component!!.className)
        assertEquals("hello", invalid.intent.getStringExtra("KEY_SCAN_RESULT"))

        // When the invalid screen returns RESULT_OK with no data, the home screen starts the
        // scanner again for another result.
        shadowOf(main).receiveResult(invalid.intent, Activity.RESULT_OK, null)
        Screens.idle()
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun manualInputChecksItsFieldsThenStoresAWorkingEntry() {
        val activity = Screens.start(ManuallyInputActivity::class.java)
        // With every field empty the save shows tips 0x02, a different check from the
        // missing-account one below.
        activity.findViewById<View>(R.id.save_button).performClick()
        assertEquals(activity.getString(R.string.account_tips_0x02), ShadowToast.getTextOfLatestToast())

        // Tapping the service field opens IssuerDialogFragment, found after the looper runs by its
        // simple class name as tag.
        activity.findViewById<View>(R.id.service).performClick()
        Screens.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(IssuerDialogFragment::class.java.simpleName) as IssuerDialogFragment
        // Typing "git" filters the issuer list; the adapter then holds the matching known issuer
        // followed by the typed text itself as its own choice.
        sheet.requireView().findViewById<EditText>(R.id.et_issuer).setText("git")
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_issuer)
        assertEquals(listOf("GitHub", "git"), sheet.issuerAdapter.issuers)
        // RecyclerView creates no view holders until measured and laid out, so both are done by
        // hand before clicking the first row.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screens.idle()

        // A key with no account name is refused with tips 0x01 and stores nothing.
        activity.findViewById<EditText>(R.id.key_edit_text).setText("JBFHX9CSUMMI2IFV")
        activity.findViewById<View>(R.id.save_button).performClick()
        assertEquals(activity.getString(R.string.account_tips_0x01), ShadowToast.getTextOfLatestToast())
        assertTrue(Screens.active().isEmpty())

        activity.findViewById<EditText>(R.id.account_edit_text).setText("alice")
        // With an account present this key is refused with tips 0x03; the check ends
        // asynchronously, so the toast is awaited, and the screen stays open.
        activity.findViewById<EditText>(R.id.key_edit_text).setText("10101010")
        activity.findViewById<View>(R.id.save_button).performClick()
        Screens.waitUntil("refused") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.account_tips_0x03) }
        assertTrue(Screens.active().isEmpty())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.key_edit_text).setText("JBFHX9CSUMMI2IFV")
        // The hint field's text is stored unchanged as the entry's backCodes.
        activity.findViewById<EditText>(R.id.hint).setText("7788-1122 3344-9900")
        activity.findViewById<View>(R.id.save_button).performClick()
        Screens.waitUntil("entry stored") { Screens.active().isNotEmpty() }
        val stored = Screens.active()[0]
        assertEquals("GitHub", stored.issuer)
        assertEquals("7788-1122 3344-9900", stored.backCodes)
        // since is read before the generator makes its code; assertTotp accepts the code of any 30
        // s step from since to the moment it checks, so crossing a step boundary does not fail the
        // test.
        val since = System.currentTimeMillis()
        // Comparing the app's generator on the stored entry with the independent RFC 6238 code in
        // Screens shows the stored secret yields working codes.
        Screens.assertTotp(stored.secret, since, TotpGenerator(stored).apply { update() }.code)
        // On success the screen closes itself after the background save.
        Screens.waitUntil("screen closed") { activity.isFinishing }
    }

    @Test
    fun theScannerAsksOnceForTheCameraThenOffersTheSettings() {
        // Without the camera permission the scanner requests exactly CAMERA when it starts.
        val scan = Screens.start(ScanActivity::class.java)
        val request = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf("android.permission.CAMERA"), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED; after a denial the scanner shows btn_permission.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        Screens.idle()
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.btn_permission).visibility)

        // A second scanner makes no request and shows the settings button at once.
        val again = Screens.start(ScanActivity::class.java)
        assertEquals(null, shadowOf(again).lastRequestedPermission)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.btn_permission).visibility)
        // The light button toggles lightOn on each click, even without camera access.
        again.findViewById<View>(R.id.button_light).performClick()
        assertTrue(again.lightOn)
        again.findViewById<View>(R.id.button_light).performClick()
        assertFalse(again.lightOn)
        again.findViewById<View>(R.id.back).performClick()
        assertTrue(again.isFinishing)
    }
}
