/*
 * Plays a media path passed in the launching Intent, either as looping audio with play/pause
 * buttons and an animation or as looping video with a system MediaController, and lets the user
 * share that same path through a chooser. onCreate reads the extras, picks the audio or video
 * branch and wires the share and back buttons. A share tap goes through the permission check, then
 * checkAds, which either shares at once or loads an interstitial whose listener callbacks call
 * share. The musicPlayer field is shared by playSound, pauseSound, onPause and onStop, and onStop
 * releases and clears it.
 */
package base.project.ui.player

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R.id
import base.project.common.base.F1BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import utils.ViewUtils
import config.AdConfig
import config.LocalStorage
import java.io.File
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class VideoPlayerActivityF1 : F1BaseActivity() {

    /**
     * Keys of the Intent extras read in onCreate; EVENT_NAME is instead a key in the analytics
     * parameter bundle.
     */
    object Params {
        const val PARAM_URL = "url"
        const val PARAM_MUSIC_NAME = "musicName"
        const val PARAM_IS_MUSIC = "isMusic"
        const val EVENT_NAME = "player"
    }

    private var musicArea: RelativeLayout? = null
    private lateinit var btnPlay: ImageButton
    private lateinit var btnPause: ImageButton
    private lateinit var videoPlayerView: VideoView
    private var musicAnimationView: LottieAnimationView? = null
    private lateinit var btnShare: FloatingActionButton
    private lateinit var btnBack: LinearLayout
    private lateinit var tvMusicName: TextView

    /**
     * Created lazily by playSound, and null before the first play and again after onStop, so code
     * touching it checks for null first.
     */
    private var musicPlayer: MediaPlayer? = null

    /**
     * The same string is a media path for the players and a filesystem path for File in share.
     */
    private var url: String = ""
    private var musicName = ""
    private var isMusic: Boolean = false

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var memLocalStorageManager: LocalStorage

    private lateinit var adsLoadingDialog: Dialog

    private lateinit var interstitial: AdMostInterstitial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        mFirebaseAnalytics = Firebase.analytics
        memLocalStorageManager = LocalStorage(this)

        musicArea = findViewById(id.relativeMusicArea)
        btnPlay = findViewById(id.btn_play)
        btnPause = findViewById(id.btn_pause)
        videoPlayerView = findViewById(id.videoPlayerView)
        musicAnimationView = findViewById(id.musicAnimationView)
        btnShare = findViewById(id.btnShare)
        btnBack = findViewById(id.btnBack)
        tvMusicName = findViewById(id.tvMusicName)

        adsLoadingDialog = Dialog(this, R.style.AppCompatAlertDialogStyle)
        dialogAdsLoadingSet(adsLoadingDialog)

        // Missing extras keep the defaults: empty url, empty name, and isMusic false, which
        // selects the video branch.
        if (intent != null) {
            url = intent.getStringExtra(Params.PARAM_URL) ?: url
            musicName = intent.getStringExtra(Params.PARAM_MUSIC_NAME) ?: musicName
            isMusic = intent.getBooleanExtra(Params.PARAM_IS_MUSIC, false)
        }

        if (isMusic) {
            // With an empty name the label is left as the layout defines it.
            if (musicName.isNotEmpty()) {
                ViewUtils.show(tvMusicName)
                tvMusicName.text = musicName
            }
            ViewUtils.hide(videoPlayerView)
            musicArea?.let { ViewUtils.show(it) }
            configureSound(url)
        } else {
            musicArea?.let { ViewUtils.hide(it) }
            ViewUtils.show(videoPlayerView)
            configureVideoView(url)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        btnShare.setOnClickListener {
            // Without the storage permission the tap does nothing. setDefaultEventParameters
            // attaches "share" to events logged later and logs no event itself.
            if (permissionIsGranted()) {
                checkAds(url)
                val firebaseBundle = Bundle()
                firebaseBundle.putString(Params.EVENT_NAME, "share")
                mFirebaseAnalytics.setDefaultEventParameters(firebaseBundle)
            }
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun checkAds(url: String) {
        // A missing "shareInterstitialActive" flag counts as true, so the ad is shown unless ads
        // are disabled or the flag is stored as false.
        if (AdConfig.isAdsEnabled(memLocalStorageManager) && memLocalStorageManager.getBoolean("shareInterstitialActive", true)) {
            loadInterstitial(url)
        } else {
            share(url)
        }
    }

    private fun permissionIsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    // Shows an interstitial before sharing; sharing happens once the ad is dismissed or fails to load
    private fun loadInterstitial(url: String) {
        dialogAdsLoadingShow(adsLoadingDialog)
        val listener = object : AdMostAdListener {
            override fun onReady(network: String, ecpm: Int) {
                // The ad is shown only if it reports loaded; the 200 ms delayed post runs on the
                // main thread and closes the loading dialog first.
                if (interstitial.isLoaded) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogAdsLoadingClose(adsLoadingDialog)
                        interstitial.show()
                    }, 200)
                }
            }

            override fun onFail(status: Int) {
                // On a load failure the dialog closes and sharing still proceeds, so the user
                // always reaches the chooser.
                Handler(Looper.getMainLooper()).postDelayed({
                    dialogAdsLoadingClose(adsLoadingDialog)
                    share(url)
                }, 200)
            }

            override fun onStatusChanged(status: Int) {}
            override fun onClicked(network: String?) {}
            // Sharing waits until the ad is closed, so the chooser opens on top of this screen
            // rather than under the ad.
            override fun onDismiss(network: String?) {
                share(url)
            }
            override fun onShown(network: String?) {}
            override fun onComplete(network: String?) {}
        }

        val admostAdUnitId: String = AdConfig.getInterstitialId(memLocalStorageManager)
        // Each share tap builds a new interstitial into this field, destroying the one from the
        // tap before, so onDestroy destroys the one from the latest tap.
        if (::interstitial.isInitialized) interstitial.destroy()
        interstitial = AdMostInterstitial(this, admostAdUnitId, listener)
        // Loading is asynchronous; the result arrives through onReady or onFail above.
        interstitial.refreshAd(false)
    }

    /**
     * Playback starts right away, so the buttons begin in the playing state with pause visible;
     * each button swaps visibility and toggles the animation.
     */
    private fun configureSound(url: String) {
        ViewUtils.hide(btnPlay)
        ViewUtils.show(btnPause)
        playSound(url)

        btnPause.setOnClickListener {
            ViewUtils.show(btnPlay)
            ViewUtils.hide(btnPause)
            pauseSound()
            musicAnimationView?.pauseAnimation()
        }
        btnPlay.setOnClickListener {
            ViewUtils.hide(btnPlay)
            ViewUtils.show(btnPause)
            playSound(url)
            musicAnimationView?.playAnimation()
        }
    }

    /**
     * The first call creates a looping player for the url and starts it; later calls resume that
     * same instance. MediaPlayer.create returns null when it cannot create the player, the !! then
     * throws, and the catch prints it, leaving musicPlayer null so the next call tries again.
     */
    private fun playSound(url: String) {
        try {
            if (musicPlayer == null) {
                musicPlayer = MediaPlayer.create(this, Uri.parse(url))
                musicPlayer!!.isLooping = true
                musicPlayer!!.start()
            } else {
                musicPlayer!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseSound() {
        // Pausing only while playing avoids calling pause on a player that is not in a playing
        // state.
        if (musicPlayer != null && musicPlayer!!.isPlaying) {
            musicPlayer?.pause()
        }
    }

    private fun configureVideoView(url: String) {
        videoPlayerView.setVideoPath(url)
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoPlayerView)
        mediaController.setMediaPlayer(videoPlayerView)
        videoPlayerView.setMediaController(mediaController)
        // Looping is set once the underlying MediaPlayer is prepared, because it exists only then;
        // the start call below is held by VideoView until preparation completes.
        videoPlayerView.setOnPreparedListener {
            it.isLooping = true
        }
        videoPlayerView.start()
    }

    override fun onPause() {
        // Leaving the screen puts the audio UI into the paused state, so on return the user
        // presses play to continue.
        if (musicPlayer != null) {
            pauseSound()
            ViewUtils.show(btnPlay)
            ViewUtils.hide(btnPause)
            musicAnimationView?.pauseAnimation()
        }
        // Runs in both modes, even when the VideoView is hidden in audio mode.
        videoPlayerView.pause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // After release the field is cleared, so the next play builds a new player that starts
        // from the beginning.
        if (musicPlayer != null) {
            musicPlayer?.release()
            musicPlayer = null
        }
    }

    override fun onDestroy() {
        // Frees the video playback before the activity is torn down; the interstitial is destroyed
        // only if some share tap created one.
        videoPlayerView.stopPlayback()
        super.onDestroy()
        if (::interstitial.isInitialized) {
            interstitial.destroy()
        }
    }

    private fun share(url: String) {
        val file = File(url)
        // The path becomes a content URI under the authority "<package name>.fileprovider" so
        // other apps can read the file; the MIME type below follows the audio or video mode.
        val uri: Uri = FileProvider.getUriForFile(applicationContext, "$packageName.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (isMusic) "audio/*" else "video/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        try {
            // With no app able to handle the send, the exception is caught and printed and nothing
            // else happens.
            startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }
}
