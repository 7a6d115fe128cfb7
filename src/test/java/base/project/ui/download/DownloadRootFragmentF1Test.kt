/*
 * Tests the downloads screen of F1DetailActivity over files written to Download/TiktokVideos in
 * Robolectric's external storage. It checks that mp4 files fill the Video page's three-column grid
 * newest first, that mp3 files fill the Music page and that other files are left out. It also
 * checks that an empty folder shows the empty state and that taps open VideoPlayerActivityF1. When
 * ads are on, every intervalth tap tries the interstitial first.
 */
package base.project.ui.download

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import base.project.data.dto.DownloadedMusicDTOF1
import base.project.data.dto.DownloadedVideoDTOF1
import base.project.ui.detail.F1DetailActivity
import base.project.ui.player.VideoPlayerActivityF1
import base.project.waitFor
import com.google.android.material.tabs.TabLayout
import config.DetailType
import config.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadRootFragmentF1Test {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the folder the screen scans, so files are written here before open() and the first
     * scan sees them.
     */
    private val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/TiktokVideos")
    private lateinit var activity: F1DetailActivity

    /**
     * Every file is 16 bytes, so only its modified time sets its place in the order.
     */
    private fun file(name: String, modified: Long) = File(folder, name).apply {
        writeBytes(ByteArray(16))
        setLastModified(modified)
    }

    /** Opens the downloads screen and gives its Video and Music pages' lists. */
    private fun open(): List<RecyclerView> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = android.content.Intent(app, F1DetailActivity::class.java)
            .putExtra(DetailType.DETAIL_KEY.toString(), DetailType.DETAIL_DOWNLOAD.toString())
        activity = Robolectric.buildActivity(F1DetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.mainViewPager)
        // The pager turns visible with two pages only after the scan ends, so the test waits for
        // both.
        waitFor { pager.visibility == View.VISIBLE && pager.adapter?.count == 2 }
        val tabs = activity.findViewById<TabLayout>(R.id.mainTabs)
        assertEquals(listOf("Video", "Music"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val adapter = pager.adapter as F1ViewPagerAdapter
        // Reads the rcDownload list from each of the two page fragments' views; requireView throws
        // if a page has no view yet.
        return (0..1).map { adapter.getItem(it).requireView().findViewById(R.id.rcDownload) }
    }

    private fun RecyclerView.tap(position: Int) {
        // A RecyclerView makes item views only during layout, so it is measured and laid out at
        // 480 by 800 before the holder at the position can be found.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun listsVideosInAGridAndSoundsNewestFirstAndOpensThePlayer() {
        // Times are in milliseconds. new.mp4 at 3,000,000 must come before old.mp4 at 1,000,000,
        // and beat.mp3 sits alone on Music. notes.txt is the newest but appears on neither page.
        file("old.mp4", 1_000_000)
        file("new.mp4", 3_000_000)
        file("beat.mp3", 2_000_000)
        file("notes.txt", 4_000_000)
        val (videos, sounds) = open()

        // Three spans put the videos three to a row.
        assertEquals(3, (videos.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(listOf("new.mp4", "old.mp4"), (0..1).map { name(videos, it) })
        assertEquals(1, sounds.adapter!!.itemCount)
        assertEquals("beat.mp3", name(sounds, 0))

        videos.tap(0)
        // Taking the player intent off the queue means the sound tap below reads its own intent.
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivityF1::class.java.name, video.component!!.className)
        // The url extra is the file's absolute path, and isMusic is read with a default of true so
        // that a missing extra fails.
        assertEquals(File(folder, "new.mp4").absolutePath, video.getStringExtra("url"))
        assertEquals(false, video.getBooleanExtra("isMusic", true))

        sounds.tap(0)
        val sound = shadowOf(activity).nextStartedActivity
        // Here the default is false, for the same reason.
        assertEquals(true, sound.getBooleanExtra("isMusic", false))
        assertEquals("beat.mp3", sound.getStringExtra("musicName"))
    }

    private fun name(list: RecyclerView, position: Int): String {
        // Reads the adapter's private items list by reflection to reach the DTO behind a row, so
        // renaming that field breaks this helper.
        val field = base.project.data.recyclerview.F1RecyclerviewAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
        return when (val item = (field.get(list.adapter) as List<*>)[position]) {
            is DownloadedVideoDTOF1 -> item.name
            is DownloadedMusicDTOF1 -> item.name
            else -> error("unexpected $item")
        }
    }

    @Test
    fun emptyFolderShowsTheEmptyState() {
        // Removes files left in the folder. listFiles gives null when the folder is missing, and
        // then nothing is deleted.
        folder.listFiles()?.forEach { it.delete() }
        for (list in open()) {
            // Each page hides its list and shows relativeEmpty, which is found from the list's
            // parent.
            assertEquals(View.GONE, list.visibility)
            assertEquals(View.VISIBLE, (list.parent as View).findViewById<View>(R.id.relativeEmpty).visibility)
        }
    }

    @Test
    fun everyIntervalthTapFirstTriesTheInterstitialAndStillOpensThePlayer() {
        // Ads are on with an interval of 2, so the first tap opens the player at once and the
        // second tries the interstitial first.
        LocalStorage(app).apply {
            putBoolean("adsIsActive", true)
            putInt("downloadPageInterstitialInterval", 2)
        }
        file("clip.mp4", 1_000_000)
        val videos = open()[0]
        videos.tap(0)
        assertEquals(VideoPlayerActivityF1::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        videos.tap(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the second tap nothing has started, because the ad attempt is still pending.
        assertNull(shadowOf(activity).nextStartedActivity)
        // 300 ms of clock lets the ad attempt fail, and the player still opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(VideoPlayerActivityF1::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
