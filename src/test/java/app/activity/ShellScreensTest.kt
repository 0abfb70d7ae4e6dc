/*
 * Robolectric tests that drive the app's outer screens (PIN entry, settings switches, language
 * choice, web pages and the onboarding guide). They start activities through Screens, click views
 * and read the intents each screen starts. PIN behaviour depends on the KEY_MODE extra: 1 is used
 * when setting a PIN from settings, 2 by the lock that MainActivity launches, and 3 by the
 * screenshot switch when a PIN exists. Premium state lives in the static
 * BillingManager.purchaseState, and PIN and screenshot choices in PrefsHelper. Each test sets what
 * it needs, and the @Before and @After methods put the shared static state back.
 */
package app.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.billing.BillingManager
import app.prefs.PrefsHelper
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.guide.GuideActivity
import com.app.authentictor.guide.TrialTransitionActivity
import com.app.authentictor.language.LanguageActivity
import com.app.authentictor.main.MainActivity
import com.app.authentictor.pin.PinActivity
import com.app.authentictor.search.SearchActivity
import com.app.authentictor.setting.SettingActivity
import com.app.authentictor.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screens
import android.app.Activity
import android.widget.Switch
import com.app.authentictor.subscribe.SubscribeActivity

/** PIN lock, screenshots, language, web pages and the onboarding guide. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    @Before
    fun setUp() {
        // BaseActivity's counters are static, so they are zeroed here along with Screens.reset();
        // otherwise values left by an earlier test's activities would carry into this one.
        Screens.reset()
        BaseActivity.startedCount = 0
        BaseActivity.backgroundSince = 0
    }

    @After
    fun unpaid() {
        // purchaseState is static; tests that switch premium on rely on this to leave the next
        // test a free user.
        BillingManager.purchaseState.value = false
    }

    /**
     * Starts PinActivity with the given KEY_MODE extra and returns it, ready for its views to be
     * used.
     */
    private fun pin(mode: Int) = Screens.start(PinActivity::class.java, Intent().putExtra("KEY_MODE", mode))

    @Test
    fun settingAPinAsksTwiceAndStoresIt() {
        val activity = pin(1)
        // Four digits are entered by setText alone, with no done key, so the screen reacts to the
        // text change itself; the first entry only moves it on to the confirm prompt.
        activity.findViewById<EditText>(R.id.et_pin).setText("1234")
        assertEquals(activity.getString(R.string.confirm_pin_code), activity.findViewById<TextView>(R.id.tv_message).text.toString())
        activity.findViewById<EditText>(R.id.et_pin).setText("1234")
        assertEquals("1234", PrefsHelper.getString("PIN_CODE"))
        // -1 is Activity.RESULT_OK, the result the settings screen reads after the PIN is saved.
        assertEquals(-1, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGuardedScreenBackFromTheBackgroundAsksForThePin() {
        // Premium and a stored PIN are both set before MainActivity starts; with them, its start
        // launches PinActivity in mode 2.
        BillingManager.purchaseState.value = true
        PrefsHelper.putString("PIN_CODE", "4321")
        val main = Screens.start(MainActivity::class.java)
        val lock = shadowOf(main).nextStartedActivity
        assertEquals(PinActivity::class.java.name, lock.component!!.className)
        assertEquals(2, lock.getIntExtra("KEY_MODE", 0))

        val activity = Screens.start(PinActivity::class.java, lock)
        // In mode 2, back does not close the lock, and a wrong PIN shows the error but keeps the
        // screen open; only the stored 4321 finishes it.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.getPin().setText("1111")
        assertEquals(activity.getString(R.string.pin_code_is_wrong), activity.findViewById<TextView>(R.id.tv_message).text.toString())
        assertFalse(activity.isFinishing)
        activity.getPin().setText("4321")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theScreenshotSwitchDecidesFlagSecure() {
        // A new SearchActivity is started on each call, so FLAG_SECURE is read from a window
        // created after the latest preference change.
        fun secure(): Boolean {
            val search = Screens.start(SearchActivity::class.java)
            return search.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        }
        // Screenshots are blocked by default: the flag is set before the switch is touched.
        assertTrue(secure())
        val settings = Screens.start(SettingActivity::class.java)
        settings.findViewById<View>(R.id.disable_screenshots).performClick()
        // The switch's handling is posted, so the looper is run before the preference is read;
        // without a PIN, the click flips DISABLE_SREENSHOTS straight to false.
        Screens.idle()
        assertFalse(PrefsHelper.getBoolean("DISABLE_SREENSHOTS"))
        assertFalse(secure())
    }

    @Test
    fun choosingALanguageAppliesIt() {
        val activity = Screens.start(LanguageActivity::class.java)
        assertTrue(activity.findViewById<RadioButton>(R.id.rb_default).isChecked)
        // The default row starts checked; picking German and pressing done sets the application
        // locales to the tag de and closes the screen.
        activity.findViewById<RadioButton>(R.id.rb_de).isChecked = true
        activity.findViewById<View>(R.id.done).performClick()
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(activity.isFinishing)
        // Application locales are global to the process, so they are cleared to the empty list to
        // keep later tests in the default language.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun webPagesLoadTheirUrlOrClose() {
        val url = Screens.context.getString(R.string.privacy_url)
        val page = Screens.start(WebActivity::class.java, Intent().putExtra("KEY_URL", url))
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Without a KEY_URL extra there is nothing to load, and the activity finishes at once.
        assertTrue(Screens.start(WebActivity::class.java).isFinishing)
    }

    @Test
    fun theGuideWalksItsPagesToTheHomeScreen() {
        val guide = Screens.start(GuideActivity::class.java)
        val next = guide.findViewById<View>(R.id.btn_next)
        // Two clicks move the pager from page 0 to page 2; the third click, on the last page,
        // leaves the guide.
        next.performClick()
        next.performClick()
        assertEquals(2, guide.getPager().currentItem)
        next.performClick()
        // Drains every started intent until nextStartedActivity returns null, so the check does
        // not depend on whether MainActivity or TrialTransitionActivity was launched first.
        val started = generateSequence { shadowOf(guide).nextStartedActivity }.map { it.component!!.className }.toSet()
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertTrue(started.toString(), TrialTransitionActivity::class.java.name in started)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun settingsRowsLeadOnAndThePinRowIsPremium() {
        val settings = Screens.start(SettingActivity::class.java)
        settings.findViewById<View>(R.id.privacy).performClick()
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(settings.getString(R.string.privacy_url), page.getStringExtra("KEY_URL"))

        // For a free user, the PIN row opens the subscription screen instead of the PIN screen.
        settings.findViewById<View>(R.id.pin).performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        BillingManager.purchaseState.value = true
        // A new SettingActivity is started after premium is turned on, so it is built in the
        // premium state: the subscribe row is hidden and the PIN row starts PinActivity for a
        // result in mode 1.
        val premium = Screens.start(SettingActivity::class.java)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.subscribe).visibility)
        premium.findViewById<View>(R.id.pin).performClick()
        val setPin = shadowOf(premium).nextStartedActivityForResult
        assertEquals(1, setPin.intent.getIntExtra("KEY_MODE", 0))
        // The PIN is stored before RESULT_OK is delivered, as a finished mode-1 PinActivity leaves
        // it, and the switch is then expected to show checked.
        PrefsHelper.putString("PIN_CODE", "1234")
        shadowOf(premium).receiveResult(setPin.intent, Activity.RESULT_OK, null)
        assertTrue(premium.findViewById<Switch>(R.id.switch_pin).isChecked)
    }

    @Test
    fun withAPinTheScreenshotSwitchAsksForItFirst() {
        PrefsHelper.putString("PIN_CODE", "1234")
        val settings = Screens.start(SettingActivity::class.java)
        // With a PIN stored, the click does not change the preference; it starts PinActivity for a
        // result in mode 3, and DISABLE_SREENSHOTS stays true.
        settings.findViewById<View>(R.id.disable_screenshots).performClick()
        Screens.idle()
        val verify = shadowOf(settings).nextStartedActivityForResult
        assertEquals(3, verify.intent.getIntExtra("KEY_MODE", 0))
        assertTrue(PrefsHelper.getBoolean("DISABLE_SREENSHOTS"))
        // The preference is turned off only after the verification returns RESULT_OK and the
        // posted work runs.
        shadowOf(settings).receiveResult(verify.intent, Activity.RESULT_OK, null)
        Screens.idle()
        assertFalse(PrefsHelper.getBoolean("DISABLE_SREENSHOTS"))
    }
}
