/*
 * Starts the launcher activity as the system would and collects, by short class name, every screen
 * the splash starts. A new user reaches both the guide and the home screen; once the new-user
 * preference is false, the home screen and the subscribe offer are started, compared as a set so
 * their order is not checked.
 */
package com.app.authentictor.splash

import app.prefs.PrefsHelper
import com.app.authentictor.guide.GuideActivity
import com.app.authentictor.main.MainActivity
import com.app.authentictor.subscribe.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screens

/** The launcher's screen routes a new and a returning user. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = Screens.reset()

    private fun route(): List<String> {
        // Checks first that the manifest's launcher entry is SplashActivity, so the route under
        // test is the real one.
        val launch = Screens.context.packageManager.getLaunchIntentForPackage(Screens.context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Screens.start(SplashActivity::class.java, launch)
        // Advances the test clock 6 s so the splash's delayed navigation can run.
        Screens.idle(6000)
        Screens.waitUntil("next screens") { shadowOf(splash).peekNextStartedActivity() != null }
        // Drains the queue of started activities; nextStartedActivity returns null once it is
        // empty, which ends the sequence.
        return generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className.substringAfterLast('.') }.toList()
    }

    @Test
    fun aNewUserGetsTheGuideOverTheHomeScreen() {
        val screens = route()
        assertTrue(screens.toString(), GuideActivity::class.java.simpleName in screens)
        assertTrue(screens.toString(), MainActivity::class.java.simpleName in screens)
    }

    @Test
    fun aReturningFreeUserGetsTheHomeScreenWithTheOfferOnTop() {
        // reset cleared the preferences, so writing this key afterwards is what makes the user a
        // returning one.
        PrefsHelper.putBoolean("SP_KEY_NEW_USER", false)
        val screens = route()
        assertEquals(setOf(MainActivity::class.java.simpleName, SubscribeActivity::class.java.simpleName), screens.toSet())
    }
}
