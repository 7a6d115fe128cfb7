/*
 * Robolectric tests of the main screen. They check that the drawer and options menu each open
 * F1DetailActivity with the matching DetailType name. They check that back closes the drawer
 * first, then pops the fragment stack, and then exits with a rate prompt on alternate exits. They
 * also check that the adsIsActive flag in LocalStorage decides whether ad views show, while a
 * failing ad never stops a download. Each test writes the LocalStorage keys it needs before open()
 * creates the activity.
 */
package base.project.ui

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import base.project.startTikTok
import base.project.ui.detail.F1DetailActivity
import base.project.waitFor
import com.google.android.material.navigation.NavigationView
import config.DetailType
import config.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class F1MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = LocalStorage(app)

    /**
     * setup() runs the activity through create, start and resume and makes it visible, so the
     * screen is fully shown before the test acts.
     */
    private fun open() = Robolectric.buildActivity(F1MainActivity::class.java).setup().get()

    /**
     * Takes the next started activity off Robolectric's queue, asserts it is F1DetailActivity and
     * returns its DETAIL_KEY extra. If nothing was started, the null intent makes the check throw.
     */
    private fun F1MainActivity.opened() = shadowOf(this).nextStartedActivity.let {
        assertEquals(F1DetailActivity::class.java.name, it.component!!.className)
        it.getStringExtra(DetailType.DETAIL_KEY.toString())
    }

    @Test
    fun drawerAndOptionsMenuOpenEachScreen() {
        val main = open()
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        val items = mapOf(
            R.id.nav_download to DetailType.DETAIL_DOWNLOAD, R.id.nav_how_to_use to DetailType.DETAIL_HOW_TO,
            R.id.nav_settings to DetailType.DETAIL_SETTING, R.id.nav_trend to DetailType.DETAIL_TREND,
            R.id.nav_discover to DetailType.DETAIL_DISCOVER,
        )
        for ((item, type) in items) {
            // performIdentifierAction fires the item as if it were tapped, so the drawer's
            // selection handling runs.
            drawer.performIdentifierAction(item, 0)
            assertEquals(type.toString(), main.opened())
        }
        val options = mapOf(R.id.action_download to DetailType.DETAIL_DOWNLOAD, R.id.action_how_to to DetailType.DETAIL_HOW_TO, R.id.action_trend to DetailType.DETAIL_TREND)
        for ((item, type) in options) {
            // clickMenuItem sends the item to the activity's options-menu handling, which is a
            // separate path from the drawer.
            shadowOf(main).clickMenuItem(item)
            assertEquals(type.toString(), main.opened())
        }
    }

    @Test
    fun backClosesTheDrawerThenPopsThenAsksToRateOnEveryOtherExit() {
        // Turns on the rate prompt that the first exit below is expected to show.
        storage.putBoolean("showRateMeDialog", true)
        val main = open()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        // Fifty 20 ms steps give the close one second of clock, and computeScroll moves the drawer
        // on since nothing draws frames here.
        repeat(50) { // the drawer slides shut as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)
        // An empty fragment on the back stack shows that back pops it before any exit.
        main.supportFragmentManager.beginTransaction().replace(R.id.main_container, Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(main.isFinishing)

        // With the drawer shut and the stack empty, this press is an exit, and being the first
        // exit it shows the rate dialog.
        main.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Declining still finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)

        // reset forgets earlier dialogs, so the null check below sees only what the second screen
        // shows.
        ShadowAlertDialog.reset()
        val second = open()
        // The second exit shows no dialog and finishes at once. The every-other pattern carries
        // over from one activity instance to the next.
        second.onBackPressed()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(second.isFinishing)

        val third = open()
        third.onBackPressed()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Accepting must store IsLogOutDialogShow as false, and the default of true makes a
        // missing key fail.
        assertFalse(storage.getBoolean("IsLogOutDialogShow", true))
        // The expected address is the store page with the market scheme.
        assertEquals("market://details?id=${app.packageName}", shadowOf(third).nextStartedActivity.dataString)
        assertTrue(third.isFinishing)
    }

    @Test
    fun withAdsOnEachAdFailsAndTheFlowGoesOn() {
        // Ads are on, but no ad network is reachable in the test, so every ad attempt fails.
        storage.putBoolean("adsIsActive", true)
        // Serves one video, id 7001, from the local TikTok replacement.
        val server = startTikTok("7001" to "author=alice\ndesc=Dance\nmusic=Beat")
        // The permission is granted up front, so no request interrupts the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = open()
        assertEquals(View.GONE, main.findViewById<View>(R.id.linear_ads_container).visibility)

        main.findViewById<EditText>(R.id.memInputUrl).setText("https://www.tiktok.com/@alice/video/7001")
        main.findViewById<View>(R.id.relativeDownload).performClick()
        // The lookup ends off the main thread, so waitFor runs the looper until the sheet tagged
        // multi has a view.
        waitFor { main.supportFragmentManager.findFragmentByTag("multi")?.view != null }
        main.supportFragmentManager.findFragmentByTag("multi")!!.requireView().findViewById<View>(R.id.relativeVideoDownload).performClick()
        // The test expects the choice to show a loading dialog first.
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        val before = downloads.requestCount
        // After 300 ms of clock the dialog is gone and exactly one DownloadManager request was
        // added, so the failed ad did not block the download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(loading.isShowing)
        assertEquals(before + 1, downloads.requestCount)
        server.stop()
    }

    @Test
    fun withAdsOffNoAdIsTried() {
        storage.putBoolean("adsIsActive", false)
        val main = open()
        // idle runs queued work, so a late ad view or dialog would show up before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.linear_ads_container).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.relativeAdsArea).visibility)
        // takeIf counts only a dialog that is still showing.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
