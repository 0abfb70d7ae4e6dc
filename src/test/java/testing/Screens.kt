package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R
import org.robolectric.RuntimeEnvironment
import app.database.entries.EntryRepository
import app.prefs.PrefsHelper
import com.app.authentictor.database.EntriesDatabase
import com.app.authentictor.database.EntryData
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.apache.commons.codec.binary.Base32
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** What the screen tests share: a fresh database, activities started as the app starts them, waiting, codes. */
object Screens {
    val context: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** A fresh database; frames follow the test clock so the app's endless hint animations end. */
    fun reset() {
        // Screens of earlier tests stop collecting the repository's flows.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        ShadowChoreographer.setPaused(true)
        PrefsHelper.prefs = null
        PrefsHelper.editor = null
        PrefsHelper.cache.clear()
        EntriesDatabase.instance = null
        EntryRepository.dao = null
        EntryRepository.getTrashCount().value = 0
        EntryRepository.newInTrash.value = false
    }

    fun totp(id: String = "a", issuer: String = "Example", label: String = "me") =
        EntryData("totp$id", "totp", "JBSWY3DPEHPK3PXP", 6, 30, 1, issuer, label, "sha1", "")

    /** Seeds the database directly; screens left open by earlier tests are not told. */
    fun store(vararg entries: EntryData) = runBlocking { EntryRepository.getDao()!!.insert(arrayOf(*entries)) }

    fun active(): List<EntryData> = runBlocking { EntryRepository.activeEntries() }

    fun trashed(): List<EntryData> = runBlocking { EntryRepository.trashedEntries() }

    private val started = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(context, type)): T {
        val controller = Robolectric.buildActivity(type, Intent(intent).setClass(context, type))
        started += controller
        return controller.setup().get().also { idle() }
    }

    /** Lets the main looper and the background dispatchers run for a moment of test time. */
    fun idle(millis: Long = 50) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Runs the main looper until the condition holds (background work takes real time). */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(10)
            Thread.sleep(10)
        }
    }

    /** The laid-out row of the screen's entry list (rv_entries) whose issuer is [issuer], once it is there. */
    fun row(screen: Activity, issuer: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.rv_entries)
        var found: View? = null
        waitUntil("row $issuer") {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
                it.findViewById<TextView>(R.id.tv_issuer)?.text == issuer
            }
            found != null
        }
        return found!!
    }

    /** RFC 6238 with SHA1, 6 digits and 30 s steps, written out here. */
    fun rfc6238(secret: String, millis: Long = System.currentTimeMillis()): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(Base32().decode(secret), "HmacSHA1")) }
        return rfc4226(mac, millis / 30_000)
    }

    /** Fails unless [shown] is the code of a 30 s step from [since] (taken before the app made it) up to now. */
    fun assertTotp(secret: String, since: Long, shown: String) {
        val codes = (since / 30_000..System.currentTimeMillis() / 30_000).map { rfc6238(secret, it * 30_000) }
        org.junit.Assert.assertTrue("$shown is none of $codes", shown in codes)
    }

    fun rfc4226(secret: String, counter: Long): String =
        rfc4226(Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(Base32().decode(secret), "HmacSHA1")) }, counter)

    private fun rfc4226(mac: Mac, counter: Long): String {
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash[hash.size - 1].toInt() and 0xf
        val binary = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return String.format("%06d", binary % 1_000_000)
    }

    fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
