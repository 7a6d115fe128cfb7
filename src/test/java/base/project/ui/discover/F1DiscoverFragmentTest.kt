/*
 * Checks the discover screen inside F1DetailActivity. Its WebView opens the TikTok discover page,
 * and a non-TikTok link copied to the clipboard raises the invalid-link toast. After the screen is
 * destroyed, clipboard changes no longer reach it.
 */
package base.project.ui.discover

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import base.project.ui.detail.F1DetailActivity
import base.project.waitFor
import config.DetailType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

@RunWith(RobolectricTestRunner::class)
class F1DiscoverFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): ActivityController<F1DetailActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, F1DetailActivity::class.java).putExtra(DetailType.DETAIL_KEY.toString(), DetailType.DETAIL_DISCOVER.toString())
        return Robolectric.buildActivity(F1DetailActivity::class.java, intent).setup()
    }

    @Test
    fun loadsTheDiscoverPageAndRejectsACopiedNonTikTokLink() {
        val detail = open().get()
        // lastLoadedUrl is the address the WebView was last asked to load. No page is fetched.
        assertEquals("https://www.tiktok.com/discover", shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Setting the primary clip notifies the clipboard listeners the screen has registered.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/watch/1"))
        // waitFor runs the main looper until the toast text matches, for up to 10 s.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.url_invalid) }
    }

    @Test
    fun aClosedScreenNoLongerWatchesTheClipboard() {
        // pause, stop and destroy run the whole teardown, after which the screen must no longer
        // listen to the clipboard.
        open().pause().stop().destroy()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/watch/1"))
        shadowOf(Looper.getMainLooper()).idle()
        // No toast at all means no leftover listener reacted to the new clip.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
