/*
 * Robolectric tests of the ad, analytics and remote-config paths, each starting from reset screens
 * with one TOTP entry stored. The banner tests open the detail screen for that entry, advance
 * time, and then read the banner's visibility and the event log. The teardown clears the purchase
 * flag so that a premium test can't carry over into the next. The other tests call the
 * interstitial manager, the analytics helper and the remote-config reader directly.
 */
package ads

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.analytics.AnalyticsHelper
import app.backup2.EventLog
import app.billing.BillingManager
import app.config.RemoteConfigReader
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.ad.view.AuthBannerView
import com.app.authentictor.detail.DetailActivity
import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens

/** Ads on the stand-in SDK (always no fill), analytics and remote-config defaults. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() {
        Screens.reset()
        Screens.store(Screens.totp())
    }

    @After
    fun unpaid() {
        BillingManager.purchaseState.value = false
    }

    private fun banner(): AuthBannerView =
        Screens.start(DetailActivity::class.java, Intent().putExtra("EXTRA_ENTRY", Screens.totp())).findViewById(R.id.banner)

    /**
     * Counts logged events whose message mentions banner, which shows whether a load was
     * attempted.
     */
    private fun bannerEvents() = EventLog.logBeans.count { (it as EventLog.LogBean).msg.contains("banner") }

    @Test
    fun aBannerWithNoFillStaysHidden() {
        val view = banner()
        Screens.idle(1000)
        assertEquals(View.GONE, view.visibility)
        // A load was attempted and logged even though the banner ends up GONE.
        assertTrue(bannerEvents() > 0)
    }

    @Test
    fun aPremiumUserLoadsNoAd() {
        // Set before the screen starts, so the banner sees a paid user from its first check.
        BillingManager.purchaseState.value = true
        assertFalse(AdManager.canShowAds())
        val before = bannerEvents()
        val view = banner()
        Screens.idle(1000)
        assertEquals(View.GONE, view.visibility)
        // An unchanged event count shows that no banner load was started.
        assertEquals(before, bannerEvents())
    }

    @Test
    fun interstitialsAwayFromTheSplashContinueAtOnce() {
        val calls = mutableListOf<String>()
        InterstitialAdManager.showInterstitialOrSkip({ calls += "shown" }, { calls += "dismissed" }, { calls += "failed" })
        // Both callbacks run before the call returns, shown and then dismissed, and the failure
        // callback does not run.
        assertEquals(listOf("shown", "dismissed"), calls)
    }

    @Test
    fun aRemoteWakeLockTimeKeepsTheScreenOnOnlyThatLong() {
        // With a 5-second setting, the keep-on flag is set at start and cleared once 6 seconds of
        // idle time have passed.
        RemoteConfigReader.remoteConfig.setDefaultsAsync(mapOf("wakelock_seconds" to 5L))
        try {
            val window = Screens.start(DetailActivity::class.java, Intent().putExtra("EXTRA_ENTRY", Screens.totp())).window
            assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            Screens.idle(6000)
            assertEquals(0, window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } finally {
            // Restored in finally so that the 5-second value can't reach other tests even when an
            // assertion fails.
            RemoteConfigReader.remoteConfig.setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun analyticsEventsAreLoggedAndRemoteDefaultsRead() {
        AnalyticsHelper.logEvent(Bundle().apply { putInt("error_code", 2) }, "scanned_failed")
        assertTrue(EventLog.logBeans.any { (it as EventLog.LogBean).msg.startsWith("scanned_failed") })
        // Checks that the same event name also reached FirebaseAnalytics as its most recent event.
        assertEquals("scanned_failed", FirebaseAnalytics.getInstance(Screens.context).events.last()[0])
        assertEquals(-1L, RemoteConfigReader.getLong("wakelock_seconds"))
        assertEquals(7L, RemoteConfigReader.getLong("trial_days"))
        assertEquals(1500L, RemoteConfigReader.getLong("trial_transition"))
    }
}
