/*
 * Drives the video player activity under Robolectric in its two modes. With isMusic false, the
 * file path is expected to reach the VideoView and the music area to be gone. With isMusic true, a
 * MediaPlayer is expected to start and the play and pause buttons to swap visibility. Each test
 * builds the activity through open, which sends the same path, mode flag and display name as
 * intent extras. The share test opens the activity twice, before and after granting the storage
 * permission, and checks that a chooser wraps a send intent with a file-provider URI.
 */
package base.project.ui.player

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.VideoView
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityF1Test {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Writes a 16-byte file under the public Download directory before any activity starts, so
     * each test finds a real file at that path. Its name is reused as the music title and as the
     * end of the shared URI path.
     */
    private val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/TiktokVideos"), "alice_1.mp4")
        .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }

    /**
     * setup runs create, start and resume before the test reads any view. musicName is the file's
     * name only in music mode and is empty otherwise.
     */
    private fun open(isMusic: Boolean) = Robolectric.buildActivity(
        VideoPlayerActivityF1::class.java,
        Intent(app, VideoPlayerActivityF1::class.java).putExtra("url", file.absolutePath)
            .putExtra("isMusic", isMusic).putExtra("musicName", if (isMusic) file.name else "")
    ).setup().get()

    @Test
    fun videoModeGivesTheFileToTheVideoView() {
        val player = open(isMusic = false)
        // The shadow VideoView records the path it was given, so this checks that the url extra
        // reaches it unchanged.
        assertEquals(file.absolutePath, shadowOf(player.findViewById<VideoView>(R.id.videoPlayerView)).videoPath)
        assertEquals(View.GONE, player.findViewById<View>(R.id.relativeMusicArea).visibility)
    }

    @Test
    fun musicModePlaysAndPauseAndPlaySwapTheButtons() {
        // The shadow player needs media info for a data source before it can prepare it, so a 1000
        // ms clip with no preparation delay is registered before the activity opens. It is keyed
        // by the same path string that the activity receives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file.absolutePath)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = open(isMusic = true)
        // musicPlayer is private, so reflection reads the MediaPlayer the activity created.
        val mediaPlayer = VideoPlayerActivityF1::class.java.getDeclaredField("musicPlayer").apply { isAccessible = true }.get(player) as MediaPlayer
        val play = player.findViewById<View>(R.id.btn_play)
        val pause = player.findViewById<View>(R.id.btn_pause)
        assertEquals(file.name, player.findViewById<TextView>(R.id.tvMusicName).text.toString())
        assertEquals(View.GONE, player.findViewById<View>(R.id.videoPlayerView).visibility)
        // Playback is expected to begin on its own once setup ends, with no button pressed.
        assertTrue(mediaPlayer.isPlaying)

        pause.performClick()
        assertFalse(mediaPlayer.isPlaying)
        // After a pause only the play button shows, and after play the two visibilities flip back.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(play.visibility, pause.visibility))
        play.performClick()
        assertTrue(mediaPlayer.isPlaying)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(play.visibility, pause.visibility))
    }

    @Test
    fun shareSendsTheFileProviderUriOnlyWithPermission() {
        // Without the write-storage permission, a share click must start nothing, so
        // nextStartedActivity is null.
        val denied = open(isMusic = false)
        denied.findViewById<View>(R.id.btnShare).performClick()
        assertNull(shadowOf(denied).nextStartedActivity)

        // The permission is granted on the application, so the activity opened next sees it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As on a device, the public Download folder lies in the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(file.parentFile!!.parentFile!!.parentFile!!.toPath())
        val player = open(isMusic = false)
        player.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority is the package name plus .fileprovider, so the file goes out as a content
        // URI rather than a raw path. Only the end of the path is checked, because FileProvider
        // replaces the folder part with a name from its path configuration.
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith("/alice_1.mp4"))
    }
}
