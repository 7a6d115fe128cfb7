/*
 * Drives the home screen of F1MainActivity against a local TikTok replacement that holds two
 * videos. A link that is typed, pasted or shared is looked up, and the sheet tagged multi shows
 * the author, text and size. The user's choice then becomes a DownloadManager request into
 * Download/TiktokVideos. The tests also cover the completion broadcast and success card, short
 * links, the API fallbacks, the WebView page parse, bad input, refused permission, and releasing
 * views and receivers when home goes. Each test instance starts its own server in a field
 * initializer and stops it after the test.
 */
package base.project.ui.home

import android.Manifest
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import base.project.serve
import base.project.startTikTok
import base.project.ui.F1MainActivity
import base.project.ui.download.DownloadRootFragmentF1
import base.project.waitFor
import config.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tiktok.TikTokServer
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class F1HomeFragmentTest {
    /**
     * Video 7001 can also be reached through the short code ZMa1, and the fallback test relies on
     * 7002's apis=item.
     */
    private val server: TikTokServer = startTikTok(
        "7001" to "author=alice\ndesc=Dance #fun\nmusic=Beat\nshort=ZMa1",
        "7002" to "author=bob\ndesc=Cooking\nmusic=Song\napis=item",
    )
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: F1MainActivity
    private lateinit var controller: ActivityController<F1MainActivity>

    @After
    fun stop() = server.stop()

    /**
     * With granted false the storage permission is left out, so the screen must ask for it. The
     * returned view is main_container, which holds the home screen.
     */
    private fun open(intent: Intent = Intent(app, F1MainActivity::class.java), granted: Boolean = true): View {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(F1MainActivity::class.java, intent).setup()
        activity = controller.get()
        return activity.findViewById(R.id.main_container)
    }

    /**
     * Types the link and taps download, as a user would.
     */
    private fun download(home: View, link: String) {
        home.findViewById<EditText>(R.id.memInputUrl).setText(link)
        home.findViewById<View>(R.id.relativeDownload).performClick()
    }

    private fun sheet(): View {
        // The lookup ends off the main thread, so the looper runs until the sheet's view exists.
        waitFor { activity.supportFragmentManager.findFragmentByTag("multi")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("multi")!!.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Takes the newest request's id to be the request count minus one.
     */
    private fun lastRequestId() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).requestCount - 1L

    private fun lastRequest() =
        shadowOf(shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getRequest(lastRequestId()))

    @Test
    fun pasteFillsTheFieldAndClearForgetsTheFoundVideo() {
        val home = open()
        download(home, "https://www.tiktok.com/@alice/video/7001")
        sheet().findViewById<View>(R.id.btnClose).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is set before paste is tapped, so the paste button reads it.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://vm.tiktok.com/ZMa1/"))

        // Clear empties the field and forgets the found video, so the paste below must not bring
        // the sheet back.
        home.findViewById<View>(R.id.btnClear).performClick()
        assertEquals("", text(home, R.id.memInputUrl))
        home.findViewById<View>(R.id.relativePasteLink).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://vm.tiktok.com/ZMa1/", text(home, R.id.memInputUrl))
        // takeIf ignores a fragment that can still be found by its tag but is no longer added.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("multi")?.takeIf { it.isAdded })
    }

    @Test
    fun fullLinkDownloadsTheVideoAndShowsTheSuccessCard() {
        val home = open()
        // The lang query must not stop the video id from being read.
        download(home, "https://www.tiktok.com/@alice/video/7001?lang=en")
        val sheet = sheet()
        // 2052 bytes is the mp4 written for id 7001: 2048 plus the four characters of the id.
        val size = Formatter.formatFileSize(activity, 2052)
        assertEquals("alice", text(sheet, R.id.tvAuthor))
        assertEquals("Dance #fun", text(sheet, R.id.tvDesc))
        assertEquals(size, text(sheet, R.id.tvVideoSize))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.imgCover).visibility)

        val before = System.currentTimeMillis()
        sheet.findViewById<View>(R.id.relativeVideoDownload).performClick()
        val request = lastRequest()
        // The media is fetched from the local server's media path for the id.
        assertEquals("${server.baseUrl()}/media/7001.mp4", request.uri.toString())
        val name = request.destination.lastPathSegment!!
        assertTrue(request.destination.path!!.endsWith("Download/TiktokVideos/$name"))
        // The file name is the author, an underscore and a number no smaller than the clock
        // reading taken before the click.
        assertTrue(name.matches(Regex("alice_\\d+\\.mp4")))
        assertTrue(name.removePrefix("alice_").removeSuffix(".mp4").toLong() >= before)

        // Robolectric's DownloadManager never completes a download, so the test sends
        // ACTION_DOWNLOAD_COMPLETE with the request's id itself.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lastRequestId()))
        waitFor { home.findViewById<View>(R.id.relativeSuccessArea).visibility == View.VISIBLE }
        assertEquals("alice", text(home, R.id.tvAuthorName))
        assertEquals("Dance #fun", text(home, R.id.tvVideoDesc))
        assertEquals(size, text(home, R.id.tvVideoSize))
        // Tapping the success card puts the downloads screen in main_container.
        home.findViewById<View>(R.id.relativeSuccessArea).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is DownloadRootFragmentF1 }
    }

    @Test
    fun shortLinkFindsTheVideoAndSoundIsNamedAfterTheMusic() {
        val home = open()
        download(home, "https://vm.tiktok.com/ZMa1/")
        val sheet = sheet()
        assertEquals("alice", text(sheet, R.id.tvAuthor))
        sheet.findViewById<View>(R.id.relativeMusicDownload).performClick()
        val request = lastRequest()
        assertEquals("${server.baseUrl()}/media/7001.mp3", request.uri.toString())
        // The sound is named after the music title Beat, followed by exactly fourteen digits.
        assertTrue(request.destination.lastPathSegment!!.matches(Regex("Beat_\\d{14}\\.mp3")))
    }

    @Test
    fun aRecreatedScreenClosesTheSheetItRestores() {
        download(open(), "https://www.tiktok.com/@alice/video/7001")
        sheet()
        // recreate destroys and rebuilds the activity, and the sheet the fragment manager restores
        // must be closed rather than shown over the new screen.
        controller.recreate()
        // The controller now holds the new activity instance.
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("multi")?.takeIf { it.isAdded })
    }

    @Test
    fun aSoundAddressThatIsNoUrlLeavesTheDownloadButtonUsable() {
        // serve replaces the TikTok answers with a feed whose only sound address is not a URL.
        val feed = serve { """{"aweme_list":[{"author":{"nickname":"eve"},"music":{"title":"Hum","play_url":{"url_list":[""]}}}]}""" }
        val home = open()
        download(home, "https://www.tiktok.com/@eve/video/1")
        sheet().findViewById<View>(R.id.relativeMusicDownload).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wrong_download) }
        // After the failure the download button must stay clickable, so the user can try again.
        assertTrue(home.findViewById<View>(R.id.relativeDownload).isClickable)
        // stop(0) closes the server without waiting for open exchanges.
        feed.stop(0)
    }

    @Test
    fun leavingHomeBeforeItsBannerAnswersReleasesItsViewAndReceiver() {
        LocalStorage(app).putBoolean("adsIsActive", true)
        open()
        fun leaveHome() {
            // Tapping the success card replaces home, and executePendingTransactions applies the
            // change at once.
            activity.findViewById<View>(R.id.relativeSuccessArea).performClick()
            activity.supportFragmentManager.executePendingTransactions()
        }
        leaveHome()
        // Back to a new home view, whose banner answer is still queued when the view goes again.
        activity.supportFragmentManager.popBackStackImmediate()
        leaveHome()
        shadowOf(Looper.getMainLooper()).idle()
        // Once both home views are gone, no receiver for ACTION_DOWNLOAD_COMPLETE may remain
        // registered.
        assertEquals(0, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
    }

    @Test
    fun triesV2ThenItemDetailWhenV1LacksTheVideo() {
        // Setting apiHost points the API calls at the local server.
        LocalStorage(app).putString("apiHost", server.baseUrl())
        val home = open()
        // A link without a scheme is still accepted.
        download(home, "tiktok.com/@bob/video/7002")
        assertEquals("bob", text(sheet(), R.id.tvAuthor))
        // Media requests are filtered out, so the list holds only API calls in order: the v1 feed,
        // then the v1 detail, then the web item detail.
        assertEquals(
            listOf("/aweme/v1/feed/?aweme_id=7002", "/aweme/v1/aweme/detail/?aweme_id=7002", "/api/item/detail/?itemId=7002"),
            server.requests.filter { !it.startsWith("/media/") }
        )
    }

    @Test
    fun linkWithoutVideoIdGoesThroughTheWebViewPageParse() {
        val home = open()
        // A link with no video id is loaded in the hidden WebView, and its HTML comes back through
        // the htmlContent bridge.
        download(home, "https://www.tiktok.com/t/elsewhere/")
        val webView = home.findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(webView).lastLoadedUrl == "https://www.tiktok.com/t/elsewhere/" }
        // Robolectric's WebView runs no JavaScript, so the page is fetched directly and handed to
        // the bridge by hand.
        val page = URL("${server.baseUrl()}/@alice/video/7001").readText()
        val bridge = shadowOf(webView).getJavascriptInterface("htmlContent") as F1HomeFragment.MyJavaScriptInterface
        bridge.showHTML(page)
        assertEquals("alice", text(sheet(), R.id.tvAuthor))
    }

    @Test
    fun sharedTextFillsTheLinkField() {
        // A text/plain ACTION_SEND, as another app's share sends it, puts its text in the field
        // when the screen starts.
        val home = open(Intent(app, F1MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://vm.tiktok.com/ZMa1/"))
        assertEquals("https://vm.tiktok.com/ZMa1/", text(home, R.id.memInputUrl))
    }

    @Test
    fun wrongInputShowsItsMessage() {
        val home = open()
        // An empty link and a non-TikTok link both give url_invalid, and reset clears the toast so
        // the second wait sees a new one.
        for (link in listOf("", "https://example.com/@a/video/1")) {
            download(home, link)
            waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.url_invalid) }
            ShadowToast.reset()
        }
        // A well-formed link to a video the server lacks gives wrong_download instead.
        download(home, "https://www.tiktok.com/@nobody/video/999")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wrong_download) }
    }

    @Test
    fun refusedStoragePermissionShowsPermissionRequired() {
        val home = open(granted = false)
        download(home, "https://www.tiktok.com/@alice/video/7001")
        // The permission request may come after the click has returned, so the test waits for it.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        // The test calls the result callback itself to answer the request as denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.permission_required) }
    }
}
