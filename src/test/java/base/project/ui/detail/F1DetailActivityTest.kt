/*
 * Checks that F1DetailActivity, given each DetailType name as its DETAIL_KEY extra, puts the
 * matching fragment in detail_frame, shows the matching menu title and finishes when its back
 * button is tapped.
 */
package base.project.ui.detail

import android.content.Intent
import android.widget.TextView
import base.project.startTikTok
import base.project.ui.discover.F1DiscoverFragment
import base.project.ui.download.DownloadRootFragmentF1
import base.project.ui.howto.HowToUseFragmentF1
import base.project.ui.setting.SettingsFragmentF1
import base.project.ui.trend.F1TrendsRootFragment
import config.DetailType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

@RunWith(RobolectricTestRunner::class)
class F1DetailActivityTest {
    @Test
    fun eachTypeShowsItsScreenAndTitleAndBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        // An empty TikTok replacement is started, so any screen that fetches from TikTok when it
        // opens reaches a local server.
        val server = startTikTok()
        val screens = mapOf(
            DetailType.DETAIL_DOWNLOAD to (DownloadRootFragmentF1::class.java to R.string.menu_download),
            DetailType.DETAIL_SETTING to (SettingsFragmentF1::class.java to R.string.menu_setting),
            DetailType.DETAIL_HOW_TO to (HowToUseFragmentF1::class.java to R.string.menu_how_to),
            DetailType.DETAIL_TREND to (F1TrendsRootFragment::class.java to R.string.menu_trend),
            DetailType.DETAIL_DISCOVER to (F1DiscoverFragment::class.java to R.string.menu_discover),
        )
        for ((type, screen) in screens) {
            // The extra holds the constant's name as toString gives it, such as "DETAIL_TREND".
            val intent = Intent(app, F1DetailActivity::class.java).putExtra(DetailType.DETAIL_KEY.toString(), type.toString())
            // Each type gets a fresh activity, so no screen carries state into the next pass of
            // the loop.
            val detail = Robolectric.buildActivity(F1DetailActivity::class.java, intent).setup().get()
            // Exact classes are compared, so a subclass of the expected fragment would fail.
            assertEquals(screen.first, detail.supportFragmentManager.findFragmentById(R.id.detail_frame)!!.javaClass)
            assertEquals(app.getString(screen.second), detail.findViewById<TextView>(R.id.tvTitle).text.toString())
            detail.findViewById<android.view.View>(R.id.btnBack).performClick()
            assertTrue(detail.isFinishing)
        }
        server.stop()
    }
}
