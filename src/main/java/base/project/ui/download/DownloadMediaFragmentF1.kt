/*
 * Shows one list of downloaded media in a staggered grid and opens the player for a tapped item,
 * sometimes after an interstitial ad. newInstance stores the list, column count and page name in
 * fields before the view exists. onViewCreated then builds the storage helper, analytics, loading
 * dialog and adapter, and the adapter's tap callback goes through checkAds. checkAds uses stored
 * flags and a persisted counter to choose between gotoDetail directly or loadInterstitial, whose
 * listener reaches gotoDetail once the ad fails or is dismissed.
 */
package base.project.ui.download

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import base.project.common.base.F1BaseFragment
import base.project.data.dto.DownloadedMusicDTOF1
import base.project.data.dto.DownloadedVideoDTOF1
import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1RecyclerviewAdapter
import base.project.ui.player.VideoPlayerActivityF1
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_download_media.view.*
import config.AdConfig
import config.LocalStorage

class DownloadMediaFragmentF1 : F1BaseFragment() {
    /**
     * Column count for the grid, set only through newInstance, where the root screen passes 3 for
     * videos and 1 for music.
     */
    private var spanCount: Int = 0
    private var itemList = mutableListOf<F1BaseModel>()
    /**
     * Page name, read only in the analytics parameter set when the view is created.
     */
    private var pName : String = ""
    /**
     * Created anew on every loadInterstitial call, so it stays uninitialized until the first ad
     * request.
     */
    private lateinit var interstitial: AdMostInterstitial
    /**
     * Created in onViewCreated and dereferenced with !! by loadInterstitial and its listener, so
     * ads can only be requested after the view exists.
     */
    private var adsLoadingDialog: Dialog? = null
    private lateinit var memLocalStorageManager: LocalStorage
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_download_media, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because interstitial is lateinit and is only assigned when an ad was
        // actually requested.
        if (this::interstitial.isInitialized) interstitial.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // Default event parameters are attached to analytics events logged afterwards, so this
        // tags later events with the page name.
        firebaseAnalytics.setDefaultEventParameters(Bundle().apply {
            putString("downloaded", "open downloadpage - $pName")
        })
        memLocalStorageManager = LocalStorage(requireContext())

        adsLoadingDialog = Dialog(requireContext(), R.style.AppCompatAlertDialogStyle)
        dialogAdsLoadingSet(adsLoadingDialog!!)

        // Dispatches on the item's type: videos go to checkAds with isMusic false and an empty
        // name, music with isMusic true and the file name. Items of any other type do nothing.
        val adapter = F1RecyclerviewAdapter(itemList) { data, _ ->
            if (data is DownloadedVideoDTOF1) {
                checkAds(data.url, musicName = "")
                firebaseAnalytics.setDefaultEventParameters(Bundle().apply {
                    putString("downloaded", "click video")
                })
            } else if (data is DownloadedMusicDTOF1) {
                checkAds(data.url,true,data.name)
                firebaseAnalytics.setDefaultEventParameters(Bundle().apply {
                    putString("downloaded", "click music")
                })
            }
        }
        // With a span count of 1 the staggered grid acts as a single-column list.
        requireView().rcDownload.layoutManager =
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        requireView().rcDownload.adapter = adapter

        // The empty state is decided once here from the list as it is at this moment.
        if (itemList.isEmpty()) {
            requireView().rcDownload.hide()
            requireView().relativeEmpty.show()
        } else {
            requireView().rcDownload.show()
            requireView().relativeEmpty.hide()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(items: MutableList<F1BaseModel>, spanCount: Int, pageName : String) =
            DownloadMediaFragmentF1().apply {
                // After this assignment the fragment holds the caller's own list object, not a
                // copy. Later clears or additions by the caller are therefore seen by this
                // fragment.
                itemList.clear()
                this.spanCount = 0
                itemList = items
                this.spanCount = spanCount
                pName = pageName
            }
    }

    /**
     * Example with defaults: the stored counter starts at 1 and the interval is 5, so the fifth
     * counting tap gives 5 % 5 == 0 and loads an ad. The counter is then saved as 6. An interval
     * of 0 would make the modulo throw ArithmeticException.
     */
    private fun checkAds(url: String,isMusic : Boolean = false,musicName : String) {
        if (AdConfig.isAdsEnabled(memLocalStorageManager)) {
            // When the download-page ad flag is off, the counter is not advanced at all.
            if (!memLocalStorageManager.getBoolean("downloadPageInterstitialActive", true)) {
                gotoDetail(url,isMusic,musicName)
                return
            }

            val counter = memLocalStorageManager.getInt("adsGlobalCounter", 1)
            val interval = memLocalStorageManager.getInt("downloadPageInterstitialInterval", 5)

            // The counter is incremented before the check, so every counting tap advances it,
            // whether or not an ad follows.
            memLocalStorageManager.putInt("adsGlobalCounter", counter + 1)

            if (counter % interval == 0) {
                loadInterstitial(url,isMusic,musicName)
                return
            }
            gotoDetail(url,isMusic,musicName)
            return
        }
        gotoDetail(url,isMusic,musicName)
    }

    /**
     * Video and music both open the same player activity; the extras tell it which kind of item it
     * got and its name.
     */
    private fun gotoDetail(url: String,isMusic : Boolean,musicName : String) {
        requireContext().startActivity(Intent(requireContext(), VideoPlayerActivityF1::class.java).apply {
            putExtra("url",url)
            putExtra("isMusic",isMusic)
            putExtra("musicName",musicName)
        })
    }

    /**
     * Only starts the request. Navigation happens later in the listener, either on failure or
     * after the ad is dismissed.
     */
    private fun loadInterstitial(url: String, isMusic: Boolean, musicName: String) {
        dialogAdsLoadingShow(adsLoadingDialog!!)

        val listener = object : AdMostAdListener {
            override fun onReady(network: String, requestId: Int) {
                // The ad is shown only if it reports loaded. The 200 ms main-thread delay closes
                // the loading dialog first and then shows the ad.
                if (interstitial.isLoaded) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogAdsLoadingClose(adsLoadingDialog!!)
                        interstitial.show()
                    }, 200)
                }
            }

            override fun onFail(adMostError: Int) {
                // On failure the dialog closes and the user still reaches the player, so a failed
                // ad never blocks playback.
                Handler(Looper.getMainLooper()).postDelayed({
                    dialogAdsLoadingClose(adsLoadingDialog!!)
                    gotoDetail(url,isMusic,musicName)
                }, 200)
            }

            override fun onShown(network: String) {

            }

            override fun onClicked(network: String) {

            }

            override fun onStatusChanged(networkStatus: Int) {}

            // This is the path to the player after a shown ad, so the ad sits between the tap and
            // the player.
            override fun onDismiss(network: String) {
                gotoDetail(url,isMusic,musicName)
            }

            override fun onComplete(network: String) {}
        }

        interstitial =
            AdMostInterstitial(requireActivity(), AdConfig.getInterstitialId(memLocalStorageManager), listener)
        // The result of this request arrives through the listener's onReady or onFail.
        interstitial.refreshAd(false)
    }
}
