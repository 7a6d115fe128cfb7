/*
 * Runs the trends screen of the detail activity against a local server that holds two items. Tests
 * cover the users, sounds and hashtags tabs, sound downloads and their completion, copying a
 * hashtag, and feeds that are unreadable, fail late or lack a musicId. open builds a fresh
 * activity and keeps its controller, so tests can recreate or destroy it. pages waits until the
 * pager holds three pages and returns each page's list, laid out so its rows can be read. The
 * server is stopped after every test.
 */
package base.project.ui.trend

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import base.project.serve
import base.project.startTikTok
import base.project.ui.detail.F1DetailActivity
import base.project.ui.download.F1ViewPagerAdapter
import base.project.waitFor
import com.google.android.material.tabs.TabLayout
import config.DetailType
import io.paperdb.Paper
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
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class F1TrendsRootFragmentTest {
    /**
     * Each item is an id paired with key=value lines. Both items carry the hashtag fun, only the
     * first lists fans and only the second has a musicId, and the tests below rely on each of
     * these facts.
     */
    private val server = startTikTok(
        "7001" to "author=alice\ndesc=Dance #fun #move\nmusic=Beat\nfans=12",
        "7002" to "author=bob\ndesc=Cooking #fun\nmusic=Song\nmusicId=555",
    )
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reassigned on every open and after recreate, so the helpers always read the current
     * activity.
     */
    private lateinit var activity: F1DetailActivity
    private lateinit var controller: ActivityController<F1DetailActivity>

    @After
    fun stop() = server.stop()

    private fun open(): F1DetailActivity {
        val intent = Intent(app, F1DetailActivity::class.java)
            .putExtra(DetailType.DETAIL_KEY.toString(), DetailType.DETAIL_TREND.toString())
        controller = Robolectric.buildActivity(F1DetailActivity::class.java, intent).setup()
        activity = controller.get()
        return activity
    }

    /** Waits for the three tabs and gives each page's list, laid out. */
    private fun pages(): List<RecyclerView> {
        val pager = activity.findViewById<ViewPager>(R.id.mainViewPager)
        // The feed loads asynchronously, so this waits until the adapter reports three pages
        // before the tabs are read.
        waitFor { pager.adapter?.count == 3 }
        val tabs = activity.findViewById<TabLayout>(R.id.mainTabs)
        assertEquals(listOf("Users", "Sounds", "Hashtags"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        return (0..2).map { page ->
            (pager.adapter as F1ViewPagerAdapter).getItem(page).requireView().findViewById<RecyclerView>(R.id.rcTrend).apply {
                // The lists are measured and laid out at 480 by 1600 pixels, so bound rows can be
                // found by position.
                measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
                layout(0, 0, 480, 1600)
            }
        }
    }

    /**
     * Fails with a null-pointer error when the position has no laid-out holder.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun fillsUsersSoundsAndHashtagsTabs() {
        open()
        val (users, sounds, tags) = pages()
        assertEquals(2, users.adapter!!.itemCount)
        // The first user card shows the author's name twice, the second time after an at sign,
        // then the first item's description and fan count.
        assertEquals(listOf("alice", "@alice", "Dance #fun #move", "12"),
            listOf(R.id.tvTitle, R.id.tvSubTitle, R.id.tvDesc, R.id.tvFans).map { text(users.row(0), it) })
        assertEquals(2, sounds.adapter!!.itemCount)
        assertEquals("Song", text(sounds.row(1), R.id.tvTitle))
        // fun comes first and reads 2 videos, matching the two items that carry it, and move comes
        // second.
        assertEquals(listOf("fun", "move"), (0..1).map { text(tags.row(it), R.id.tvTitle) })
        assertEquals("2 videos", text(tags.row(0), R.id.tvDesc))
    }

    @Test
    fun soundDownloadIsNamedMarkedAndRememberedOnCompletion() {
        open()
        val sounds = pages()[1]
        sounds.row(1).findViewById<View>(R.id.btnDownload).performClick()
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The request id is taken as the request count minus one, so the most recently enqueued
        // request is read.
        val id = manager.requestCount - 1L
        val request = shadowOf(manager.getRequest(id))
        // The sound URL is the server base plus /media/, the item id and .mp3. The file name joins
        // the author and the music title with a dash and adds an underscore before the extension.
        assertEquals("${server.baseUrl()}/media/7002.mp3", request.uri.toString())
        assertTrue(request.destination.path!!.endsWith("Download/TiktokVideos/bob-Song_.mp3"))
        // The list is measured and laid out again before the check mark is read, so the row
        // reflects the click.
        sounds.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        sounds.layout(0, 0, 480, 1600)
        assertEquals(View.VISIBLE, sounds.row(1).findViewById<View>(R.id.btnCheck).visibility)

        // Sends the completion broadcast for that id, after which musicId 555 is expected in the
        // Paper book sound.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitFor { Paper.book().read<List<String>>("sound") == listOf("555") }

        // A new activity reads the stored list, so only the second sound, whose musicId was saved,
        // shows its check mark.
        open()
        val again = pages()[1]
        assertEquals(View.GONE, again.row(0).findViewById<View>(R.id.btnCheck).visibility)
        assertEquals(View.VISIBLE, again.row(1).findViewById<View>(R.id.btnCheck).visibility)
    }

    @Test
    fun aScreenLeftBeforeItsSoundArrivesNoLongerHearsCompletions() {
        open()
        pages()[1].row(1).findViewById<View>(R.id.btnDownload).performClick()
        val id = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).requestCount - 1L
        // The activity is driven to destroyed before the completion arrives.
        controller.pause().stop().destroy()
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        // After the activity is destroyed, no receiver for download completion may remain
        // registered on the application.
        assertEquals(0, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
    }

    @Test
    fun aRecreatedOrReattachedScreenShowsEachCardOnce() {
        open()
        pages()
        // recreate makes a new activity instance, so the reference is refreshed. Each tab must
        // still hold two cards, not four.
        controller.recreate()
        activity = controller.get()
        assertEquals(listOf(2, 2, 2), pages().map { it.adapter!!.itemCount })

        val root = activity.supportFragmentManager.findFragmentById(R.id.detail_frame)!!
        // commitNow runs each transaction at once. Detaching and reattaching the root fragment
        // rebuilds its view, and each child list must again hold two cards.
        activity.supportFragmentManager.beginTransaction().detach(root).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(root).commitNow()
        waitFor { activity.findViewById<ViewPager>(R.id.mainViewPager).adapter?.count == 3 }
        assertEquals(listOf(2, 2, 2), root.childFragmentManager.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.rcTrend).adapter!!.itemCount })
    }

    @Test
    fun aSoundCardWithoutMusicIdStillFillsTheTabs() {
        // The feed holds two cards of type 1, and the first has no extraInfo and so no musicId.
        // Both must still be listed.
        val feed = serve { """{"body":[{"exploreList":[{"cardItem":{"type":1,"title":"Hum"}},{"cardItem":{"type":1,"title":"Song","extraInfo":{"musicId":"555"}}}]}]}""" }
        open()
        assertEquals(2, pages()[1].adapter!!.itemCount)
        feed.stop(0)
    }

    @Test
    fun aFeedThatFailsAfterTheScreenIsLeftCrashesNothing() {
        // asked opens when the server receives the request, and answered holds the reply back, so
        // the screen can be destroyed while the request is in flight.
        val (asked, answered) = CountDownLatch(1) to CountDownLatch(1)
        val feed = serve { asked.countDown(); answered.await(); null }
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run, and the
        // previous handler is restored afterwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        open()
        assertTrue(asked.await(10, TimeUnit.SECONDS))
        controller.pause().stop().destroy()
        // The feed now fails on the IO thread, with the screen gone.
        answered.countDown()
        // Gives the background failure half a second to surface before the check.
        Thread.sleep(500)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        feed.stop(0)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun hashtagTapCopiesIt() {
        open()
        // The second hashtag row holds move. Tapping it is expected to copy move and show the
        // copied toast.
        pages()[2].row(1).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("move", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.trend_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreadableFeedHidesTheProgressAndShowsNoTab() {
        // Stopping the shared server before opening makes the feed unreadable. The progress must
        // still hide, with the pager gone and no tabs.
        server.stop()
        open()
        waitFor { activity.findViewById<View>(R.id.circularProgress).visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mainViewPager).visibility)
        assertEquals(0, activity.findViewById<TabLayout>(R.id.mainTabs).tabCount)
    }
}
