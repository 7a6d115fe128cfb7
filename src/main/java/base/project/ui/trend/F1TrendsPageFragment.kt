/*
 * Shows a list or grid of trend items and handles taps on them: tapping a sound item starts a
 * system download of its audio, and tapping a tag copies its title to the clipboard. A sound tap
 * records the music id in soundMusicId. It may first show a full-screen ad, then enqueues the
 * download and keeps its id in downloadID. A download-complete broadcast receiver compares ids,
 * shows a toast and appends the music id to a list stored with Paper under "sound". onViewCreated
 * must run before any tap, since it sets up the storage, the loading dialog and the receiver that
 * the other methods use.
 */
package base.project.ui.trend

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.project.common.base.F1BaseFragment
import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1RecyclerviewAdapter
import base.project.ui.trend.viewholder.sound.TrendSoundDTO
import base.project.ui.trend.viewholder.tag.TrendTagDTO
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.AdConfig
import config.LocalStorage
import io.paperdb.Paper
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import utils.ViewUtils

// The defaults give the no-argument constructor that the system uses to recreate a page.
class F1TrendsPageFragment(
    private val items: List<F1BaseModel> = emptyList(),
    private val spanCount: Int = 1,
    private val pageName: String = ""
) :
    F1BaseFragment() {
    private lateinit var adapter: F1RecyclerviewAdapter
    /**
     * Stays 0 until the first enqueue succeeds, then holds only the newest download's id. If a
     * second download is enqueued first, an earlier one that finishes later no longer matches in
     * onReceive.
     */
    private var downloadID: Long = 0

    private lateinit var interstitial: AdMostInterstitial
    private lateinit var memLocalStorageManager: LocalStorage
    private var adsLoadingDialog: Dialog? = null

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            // A broadcast without the extra yields -1, which differs from the initial 0, so it is
            // ignored before any download.
            val referenceId: Long = intent!!.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            if (downloadID == referenceId) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.download_completed),
                    Toast.LENGTH_SHORT
                ).show()

                // Saves whichever sound was tapped most recently when the broadcast arrives, not
                // an id tied to this download.
                if (soundMusicId.isNotEmpty()) {
                    saveDownloadedSound(soundMusicId)
                }
            }
        }
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Empty until a sound with a non-null url is tapped; it is never cleared afterwards.
     */
    private var soundMusicId = ""

    @SuppressLint("InlinedApi")
    private fun downloadFile(url: String, fileName: String) {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle("Tiktok Video Downloader")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "TiktokVideos/${fileName.replace('/', '_')}"
            )
        // Lets the media scanner index the finished file.
        request.allowScanningByMediaScanner()

        //add headers
        request.addRequestHeader(
            "User-Agent",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36"
        )
        request.addRequestHeader("Origin", "https://www.tiktok.com")
        request.addRequestHeader("Referer", "https://www.tiktok.com/")
        request.addRequestHeader("Sec-Fetch-Dest", "empty")
        request.addRequestHeader("Sec-Fetch-Mode", "cors")
        request.addRequestHeader("Sec-Fetch-Site", "cross-site")

        try {
            val downloadManager: DownloadManager =
                requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // If enqueue throws, downloadID keeps its old value, and a failure toast shows instead
            // of the "started" one below.
            downloadID = downloadManager.enqueue(request)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), resources.getString(R.string.wrong_download), Toast.LENGTH_SHORT).show()
            return
        }

        Toast.makeText(
            requireContext(),
            resources.getString(R.string.download_started),
            Toast.LENGTH_SHORT
        ).show()


    }

    /**
     * Every path ends in downloadFile. It runs at once when ads are off or the
     * "homeInterstitialActive" flag is false (the flag counts as true when absent). Otherwise it
     * runs after the ad is dismissed or fails to load. The method needs memLocalStorageManager and
     * adsLoadingDialog, which are set in onViewCreated.
     */
    private fun loadInterstitial(url: String, fileName: String) {
        if (!AdConfig.isAdsEnabled(memLocalStorageManager)) {
            downloadFile(url, fileName)
            return
        }
        if (memLocalStorageManager.getBoolean(
                "homeInterstitialActive",
                true
            ) == false
        ) {
            downloadFile(url, fileName)
            return
        }

        // The dialog stays up while the ad loads; onReady or onFail closes it.
        dialogAdsLoadingShow(adsLoadingDialog!!)


        interstitial = AdMostInterstitial(
            requireActivity(),
            AdConfig.getInterstitialId(memLocalStorageManager),
            object : AdMostAdListener {
                override fun onReady(network: String, i: Int) {
                    if (interstitial.isLoaded) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            dialogAdsLoadingClose(adsLoadingDialog!!)
                            interstitial.show()
                        }, 200)
                    }

                }

                override fun onShown(network: String) {
                }

                // A failed ad load still leads to the download, after the same 200 ms delay used
                // on success.
                override fun onFail(i: Int) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogAdsLoadingClose(adsLoadingDialog!!)
                        downloadFile(url, fileName)
                    }, 200)
                }

                override fun onClicked(s: String) {
                }


                // With a shown ad, the download starts only once the user closes it.
                override fun onDismiss(message: String) {
                    downloadFile(url, fileName)
                }

                override fun onComplete(s: String) {

                }

                override fun onStatusChanged(i: Int) {

                }
            }
        )
        // Starts loading the ad; the listener above handles everything that follows.
        this.interstitial.refreshAd(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trend_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        val selectTrendEvent = Bundle()
        selectTrendEvent.putString("trend", "select - ${pageName}")
        // No event is logged here; the bundle becomes the default "trend" parameter on events
        // logged later, and the taps below replace it.
        firebaseAnalytics.setDefaultEventParameters(selectTrendEvent)


        memLocalStorageManager = LocalStorage(requireContext())

        adsLoadingDialog =
            Dialog(requireContext(), R.style.AppCompatAlertDialogStyle)
        dialogAdsLoadingSet(adsLoadingDialog!!)

        // The receiver is registered on the activity, until onDestroyView, and hears every system
        // download-complete broadcast. The id check in onReceive does the filtering.
        requireActivity().registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        adapter = F1RecyclerviewAdapter(items) { selected, position ->
            when (selected) {
                is TrendSoundDTO -> {
                    if (selected.url != null) {
                        // The item is marked before the download finishes, and
                        // notifyDataSetChanged below redraws it right away.
                        selected.isDownloaded = true

                        soundMusicId = selected.musicId
                        // Uses the music id when title or description is null or empty; otherwise
                        // "description-title". For example, description "Song" and title "Artist"
                        // give the file "Song-Artist_.mp3".
                        val soundName =
                            if (selected.title.isNullOrEmpty() || selected.description.isNullOrEmpty()) selected.musicId else selected.description + "-" + selected.title

                        loadInterstitial(
                            selected.url!!,
                            soundName + "_" + ".mp3"
                        )

                        adapter.notifyDataSetChanged()

                        val sound = Bundle()
                        sound.putString("trend", "download-music")
                        firebaseAnalytics.setDefaultEventParameters(sound)

                    }
                }
                is TrendTagDTO -> {
                    // Tags with a null title are ignored: nothing is copied and nothing is
                    // recorded.
                    if (selected.title != null) {
                        ViewUtils.copyToClipboard(requireContext(), selected.title!!)
                        ViewUtils.showToast(
                            requireContext(),
                            resources.getString(R.string.trend_copied)
                        )

                        val copyEvent = Bundle()
                        copyEvent.putString("trend", "copy-tag")
                        firebaseAnalytics.setDefaultEventParameters(copyEvent)
                    }
                }
            }

        }

        view.findViewById<RecyclerView>(R.id.rcTrend).apply {
            // With the default spanCount of 1, the grid shows a single column.
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            adapter = this@F1TrendsPageFragment.adapter
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated; downloads that finish after this point
        // show no toast and save no id.
        requireActivity().unregisterReceiver(onDownloadComplete)
        super.onDestroyView()
    }

    /**
     * Reads the "sound" list from Paper's default book, appends the id and writes the list back. A
     * missing or empty list is replaced by a new list holding only this id. Ids are not
     * deduplicated, so a sound downloaded twice appears twice.
     */
    fun saveDownloadedSound(musicId: String) {
        val soundList: MutableList<String>
        var savedSoundList: MutableList<String>? = Paper.book().read("sound")

        if (savedSoundList == null || savedSoundList.isEmpty()) {
            soundList = ArrayList()
            soundList.add(musicId)
        } else {
            savedSoundList.add(musicId)
            soundList = savedSoundList
        }
        Paper.book().write("sound", soundList)
    }
}
