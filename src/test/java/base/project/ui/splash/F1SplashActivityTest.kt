/*
 * Checks that launching the splash screen stores remote configuration values in LocalStorage,
 * finishes itself and starts the main activity, which then shows the home fragment. A one-second
 * idle of the main looper lets delayed steps run before any check.
 */
package base.project.ui.splash

import android.os.Looper
import base.project.ui.F1MainActivity
import base.project.ui.home.F1HomeFragment
import config.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class F1SplashActivityTest {
    @Test
    fun launchStoresRemoteConfigAndOpensHome() {
        val splash = Robolectric.buildActivity(F1SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val storage = LocalStorage(splash)
        // Each default argument differs from the expected value, so each assertion passes only if
        // the value was actually written.
        assertEquals(5, storage.getInt("downloadPageInterstitialInterval", 0))
        assertEquals("admost-interstitial", storage.getString("admostInterstitialId", ""))
        assertTrue(storage.getBoolean("adsIsActive", false))
        assertTrue(splash.isFinishing)

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(F1MainActivity::class.java.name, next.component!!.className)
        // The main activity is built from the same intent the splash started, so any extras it
        // carries reach it.
        val main = Robolectric.buildActivity(F1MainActivity::class.java, next).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is F1HomeFragment)
    }
}
