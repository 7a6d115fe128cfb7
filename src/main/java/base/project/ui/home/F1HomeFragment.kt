/*
 * Takes a video link that is typed, pasted from the clipboard or shared into the app, resolves it
 * to a video id, fetches the video's details and queues the chosen video or music file with
 * DownloadManager. A download tap checks permission and the URL, then calls startDownload. That
 * tries the link's own path, then the redirect target, then a WebView page scrape. Each found id
 * goes through getTiktokApiV1, getTiktokApiV2 and getTiktokApiMethodLatest in turn until one of
 * them yields a VideoItemF1. openBottomSheetDialog shows the choice sheet, which calls back
 * onSelectMediaType, and from there loadInterstitial leads to downloadFile. The fields videoItem
 * and memDownloadIDForDownloadManager carry state between these steps and the completion receiver.
 */
package base.project.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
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
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import base.project.common.base.F1BaseFragment
import base.project.data.dto.VideoItemF1
import base.project.data.response.TTVideoApiResponseLastest
import base.project.data.response.TTVideoApiResponseV1
import base.project.data.response.TTVideoApiResponseV2
import base.project.ui.download.DownloadRootFragmentF1

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import config.AdConfig
import config.LocalStorage
import extensions.formatSize
import extensions.hide
import extensions.isUrl
import extensions.loadImage
import extensions.show
import extensions.showToast
import listener.DownloadListener

import org.jsoup.Jsoup

import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements DownloadListener so the choose-type sheet can report the selected media type, or a
 * failure through wrongProcess, back to this fragment.
 */
class F1HomeFragment : F1BaseFragment(), DownloadListener {

    //region region | elements | region
    private lateinit var memInterstitial: AdMostInterstitial
    /**
     * Null until loadBannerAds creates it, which is why the lifecycle callbacks use safe calls on
     * it.
     */
    private var memBannerAds: AdMostView? = null
    /**
     * Holds the ID returned by the latest DownloadManager.enqueue. The completion receiver reacts
     * only to broadcasts carrying this ID and resets it to 0 afterwards.
     */
    private var memDownloadIDForDownloadManager: Long = 0
    /**
     * The last resolved video. While it is non-null, both the paste and download buttons reopen
     * the sheet instead of starting a new lookup. It is cleared by the clear button, wrongMessage,
     * download completion and onDestroyView.
     */
    private var videoItem: VideoItemF1? = null
    private lateinit var memLocalPrefManager: LocalStorage
    /**
     * Created in onViewCreated. loadInterstitial and its callbacks dereference it with !!, so they
     * must not run before the view is created.
     */
    private var memAdsLoadingDialog: Dialog? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mem_home, container, false)
    }

    override fun onDestroy() {
        // Releases the banner ad once the fragment itself is destroyed; the ad object outlives
        // individual views.
        memBannerAds?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Destroys the WebView while the view still exists. Unregistering here pairs with the
        // registration in onViewCreated, so each created view registers and unregisters the
        // receiver once.
        view?.findViewById<WebView>(R.id.webView)?.destroy()
        requireActivity().unregisterReceiver(onDownloadComplete)
        super.onDestroyView()
        videoItem = null
    }

    override fun onPause() {
        super.onPause()
        memBannerAds?.pause()
        // Pauses the WebView along with the banner so page scripts stop while the fragment is not
        // visible.
        view!!.findViewById<WebView>(R.id.webView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        memBannerAds?.resume()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is styled once here and reused for every interstitial load.
        firebaseAnalytics = Firebase.analytics
        memLocalPrefManager = LocalStorage(context = requireContext())
        memAdsLoadingDialog = Dialog(requireContext(), R.style.AppCompatAlertDialogStyle)
        dialogAdsLoadingSet(memAdsLoadingDialog!!)

        // The view already exists at this point, so intent() can write the shared text into the
        // input field.
        intent()

        // Receives every DownloadManager completion broadcast; onDownloadComplete filters them by
        // the stored download ID.
        requireActivity().registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        // Clearing videoItem as well as the text makes the next tap resolve the link afresh
        // instead of reopening the old sheet.
        view.findViewById<ImageButton>(R.id.btnClear)?.setOnClickListener {
            view.findViewById<EditText>(R.id.memInputUrl)?.text?.clear()
            videoItem = null
        }

        view.findViewById<RelativeLayout>(R.id.relativePasteLink)?.setOnClickListener {
            if (videoItem != null) {
                openBottomSheetDialog(videoItem!!)
            } else {
                view.findViewById<LinearLayout>(R.id.linearSuccess)?.hide()
                view.findViewById<RelativeLayout>(R.id.relativeSuccessArea)?.hide()

                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item is used. A missing or non-text clip gives null, and the
                // field is then left unchanged.
                val item = clipboard.primaryClip?.getItemAt(0)
                val clipText = item?.text

                if (clipText != null && clipText.isNotEmpty()) {
                    view.findViewById<EditText>(R.id.memInputUrl)?.text?.clear()
                    view.findViewById<EditText>(R.id.memInputUrl)?.setText(clipText)
                }
            }
        }

        view.findViewById<RelativeLayout>(R.id.relativeDownload)?.setOnClickListener {
            if (videoItem != null) {
                openBottomSheetDialog(videoItem!!)
            } else {
                view.findViewById<LinearLayout>(R.id.linearSuccess)?.hide()
                view.findViewById<RelativeLayout>(R.id.relativeSuccessArea)?.hide()

                // If the field is missing, the safe call yields null, and toString turns it into
                // the text "null", which checkUrl rejects because it lacks "tiktok.com".
                val url = view.findViewById<EditText>(R.id.memInputUrl)?.text.toString()

                lifecycleScope.launch {

                    // Suspends until the user answers the WRITE_EXTERNAL_STORAGE request, then
                    // continues in the same coroutine.
                    val multiplePermissionsResult = this@F1HomeFragment
                        .permissionsBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build().sendSuspend()
                    if (!multiplePermissionsResult.allGranted()) {
                        showProgress(false)
                        requireContext().showToast(getString(R.string.permission_required))
                        return@launch
                    }

                    if (!checkUrl(url)) {
                        requireContext().showToast(getString(R.string.url_invalid))
                        val b = Bundle()
                        b.putString("home", "invalidUrl")
                        firebaseAnalytics.setDefaultEventParameters(b)
                        return@launch
                    } else {
                        view.findViewById<TextView>(R.id.tvProgress)?.text = resources.getString(R.string.video_get_info)
                    }

                    startDownload(if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url")

                    val b = Bundle()
                    b.putString("home", "startDownload")
                    firebaseAnalytics.setDefaultEventParameters(b)
                }
            }
        }

        // Tapping the success card after a completed download switches the main container to the
        // downloads screen.
        view.findViewById<RelativeLayout>(R.id.relativeSuccessArea)?.setOnClickListener {
            replaceFragment(R.id.main_container, DownloadRootFragmentF1.newInstance(), DownloadRootFragmentF1::class.java.name)

            val b = Bundle()
            b.putString("home", "gotoDownload")
            firebaseAnalytics.setDefaultEventParameters(b)
        }

        loadBannerAds()
    }

    override fun onSelectMediaType(isMusic: Boolean, ttVideo: VideoItemF1) {
        // Disables the download button so a second lookup can't start while the ad or download is
        // being prepared. showProgress(false) enables it again.
        view!!.findViewById<RelativeLayout>(R.id.relativeDownload)?.isClickable = false
        if (isMusic) {
            // The file name joins the music title or the author name with a generated suffix. When
            // the chosen URL is null, nothing is queued.
            ttVideo.musicUrl?.apply { loadInterstitial(this, "${ttVideo.musicTitle}_${generatorMusicName()}") }

            val b = Bundle()
            b.putString("home", "selectMusic")
            firebaseAnalytics.setDefaultEventParameters(b)
        } else {
            ttVideo.videoUrl?.apply { loadInterstitial(this, "${ttVideo.authorName}_${generatorVideoName()}") }

            val b = Bundle()
            b.putString("home", "selectVideo")
            firebaseAnalytics.setDefaultEventParameters(b)
        }
    }

    //region region | all method | region
    suspend fun webViewJsParseVideoIdForHtml(html: String) {
        // Called through the JavaScript bridge with the scraped page HTML. The WebView is first
        // reset to the blank asset page with needsParse false, so that loading it does not send
        // HTML back again.
        try {
            view!!.findViewById<WebView>(R.id.webView)?.clearCache(true)
            view!!.findViewById<WebView>(R.id.webView)?.clearHistory()
            tryWebView("file:///android_asset/empty.html", false)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        try {
            val doc = Jsoup.parse(html)
            val videoId = doc.select("link[rel=\"canonical\"]").first()!!.attr("href")
            if (videoId != "" && videoId.contains("video/")) {
                getTiktokApiV1(videoId.split("video/")[1])
            } else {
                showProgress(false)
                requireContext().showToast(getString(R.string.wrong_download))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showProgress(false)
            try {
                // The page may report back after the view is gone, so the toast is skipped in that
                // case to avoid requireContext failing.
                if (view == null) {
                    return
                }
                requireContext().showToast(getString(R.string.wrong_download))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun startDownload(url: String) {
        showProgress(true)
        // Three sources are tried in order: the link's own last path segment, then the path after
        // redirects, then a full WebView page load whose HTML comes back through showHTML.
        var videoId = getVideoIdInUrl(url)
        if (videoId == null) {
            videoId = shortUrlToLongUrl(url)
        }
        if (videoId == null) {
            // No id is returned here; the lookup resumes asynchronously in
            // webViewJsParseVideoIdForHtml once the page finishes loading.
            tryWebView(url)
            val b = Bundle()
            b.putString("home", "startWebView")
            firebaseAnalytics.setDefaultEventParameters(b)
        } else {
            getTiktokApiV1(videoId)
        }
    }

    private suspend fun shortUrlToLongUrl(shortUrl: String): String? {
        val url: URL? = withContext(Dispatchers.IO) {
            var httpURLConnection: HttpURLConnection? = null
            try {
                val urlBuilder = URL(shortUrl)
                httpURLConnection = (urlBuilder.openConnection() as HttpURLConnection)
                httpURLConnection.connect()
                httpURLConnection.getResponseCode()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            } finally {
                httpURLConnection?.disconnect()
            }
            // Reads the connection's URL after disconnect; only the URL object is used, not the
            // stream.
            httpURLConnection?.url
        }
        return url?.path?.let { getVideoIdInUrl(it) }
    }

    private fun getVideoIdInUrl(url: String): String? {
        return if (url.contains("video")) Uri.parse(url).lastPathSegment else null
    }

    /**
     * Accepts only non-empty strings that pass isUrl and contain "tiktok.com", e.g.
     * "vm.tiktok.com/abc" passes and "example.com/video/1" fails.
     */
    private fun checkUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (!isUrl(url)) {
            return false
        }
        var host = url
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            host = "http://$host"
        }
        return host.contains("tiktok.com")
    }

    /**
     * First metadata attempt. The host comes from local storage, with a resource string as the
     * default. Any request failure becomes null, and Gson.fromJson(null) returns null, so both
     * network and parse misses fall through to getTiktokApiV2. Only exceptions outside the inner
     * try reach wrongMessage.
     */
    private fun getTiktokApiV1(videoId: String) {
        val b = Bundle()
        b.putString("home", "requestApiV1")
        firebaseAnalytics.setDefaultEventParameters(b)
        lifecycleScope.launch {
            try {
                val localHost = memLocalPrefManager.getString("apiHost", resources.getString(R.string.api_host))
                val apiHost = localHost.replace("https://", "")
                val headers = HashMap<String, String>().apply {
                    put("Cookie", "1")
                    put("User-Agent", "1")
                    put("Accept", "application/json")
                    put("Host", apiHost)
                    put("Connection", "keep-alive")
                }
                val result = withContext(Dispatchers.IO) {
                    try {
                        Jsoup.connect("$localHost/aweme/v1/feed/?aweme_id=$videoId")
                            .ignoreContentType(true).headers(headers).get().body().text()
                    } catch (ex: Exception) {
                        null
                    }
                }
                val ttVideoApiResponse = Gson().fromJson(result, TTVideoApiResponseV1::class.java)
                // A response counts as valid only when aweme_list is present; otherwise the detail
                // endpoint is tried next.
                if (ttVideoApiResponse?.aweme_list != null) {
                    openBottomSheetDialog(videoItemMapperV1(ttVideoApiResponse))
                } else {
                    getTiktokApiV2(videoId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                wrongMessage()
            }
        }
    }

    /**
     * Second attempt, with the same host and headers as V1 but the detail endpoint. It accepts the
     * response only when aweme_detail is present, and otherwise falls back to
     * getTiktokApiMethodLatest.
     */
    private fun getTiktokApiV2(videoId: String) {
        val b = Bundle()
        b.putString("home", "requestApiV2")
        firebaseAnalytics.setDefaultEventParameters(b)
        lifecycleScope.launch {
            try {
                val localHost = memLocalPrefManager.getString("apiHost", resources.getString(R.string.api_host))
                val apiHost = localHost.replace("https://", "")
                val headers = HashMap<String, String>().apply {
                    put("Cookie", "1")
                    put("User-Agent", "1")
                    put("Accept", "application/json")
                    put("Host", apiHost)
                    put("Connection", "keep-alive")
                }
                val result = withContext(Dispatchers.IO) {
                    try {
                        Jsoup.connect("$localHost/aweme/v1/aweme/detail/?aweme_id=$videoId")
                            .ignoreContentType(true).headers(headers).get().body().text()
                    } catch (ex: Exception) {
                        null
                    }
                }
                val ttVideoApiResponse = Gson().fromJson(result, TTVideoApiResponseV2::class.java)
                if (ttVideoApiResponse?.aweme_detail != null) {
                    openBottomSheetDialog(videoItemMapperV2(ttVideoApiResponse))
                } else {
                    getTiktokApiMethodLatest(videoId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                wrongMessage()
            }
        }
    }

    /**
     * Last attempt: the public web endpoint with itemId as a query parameter and no custom
     * headers. Any non-null parse opens the sheet even if its fields are empty; only a null result
     * or an exception shows the error.
     */
    private suspend fun getTiktokApiMethodLatest(videoId: String) {
        val b = Bundle()
        b.putString("home", "requestApiV3")
        firebaseAnalytics.setDefaultEventParameters(b)
        try {
            val response = withContext(Dispatchers.IO) {
                try {
                    Jsoup
                        .connect("https://m.tiktok.com/api/item/detail/")
                        .data("itemId", videoId)
                        .ignoreContentType(true).get().body().text()
                } catch (ex: Exception) {
                    null
                }
            }
            val ttVideoApiResponse = Gson().fromJson(response, TTVideoApiResponseLastest::class.java)
            if (ttVideoApiResponse != null) {
                openBottomSheetDialog(videoItemMapperLatest(ttVideoApiResponse))
            } else {
                wrongMessage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            wrongMessage()
        }
    }

    /**
     * Builds the item from the first aweme_list entry, taking the first URL of each url_list. Each
     * field becomes null when any step of its path is null.
     */
    private fun videoItemMapperV1(ttVideoApiResponse: TTVideoApiResponseV1): VideoItemF1 {
        return VideoItemF1(ttVideoApiResponse.aweme_list?.get(0)?.video?.play_addr?.url_list?.get(0), ttVideoApiResponse.aweme_list?.get(0)?.music?.play_url?.url_list?.get(0),
            ttVideoApiResponse.aweme_list?.get(0)?.music?.title, ttVideoApiResponse.aweme_list?.get(0)?.desc, ttVideoApiResponse.aweme_list?.get(0)?.video?.cover?.url_list?.get(0),
            ttVideoApiResponse.aweme_list?.get(0)?.author?.nickname, ttVideoApiResponse.aweme_list?.get(0)?.video?.play_addr?.data_size)
    }

    /**
     * Same field mapping as the V1 mapper, read from the single aweme_detail object instead of a
     * list entry.
     */
    private fun videoItemMapperV2(ttVideoApiResponse: TTVideoApiResponseV2): VideoItemF1 {
        return VideoItemF1(ttVideoApiResponse.aweme_detail?.video?.play_addr?.url_list?.get(0), ttVideoApiResponse.aweme_detail?.music?.play_url?.url_list?.get(0),
            ttVideoApiResponse.aweme_detail?.music?.title, ttVideoApiResponse.aweme_detail?.desc, ttVideoApiResponse.aweme_detail?.video?.cover?.url_list?.get(0),
            ttVideoApiResponse.aweme_detail?.author?.nickname, ttVideoApiResponse.aweme_detail?.video?.play_addr?.data_size)
    }

    /**
     * This response carries plain URL strings and no file size, so size is null and the completion
     * screen skips the size text.
     */
    private fun videoItemMapperLatest(ttVideoApiResponse: TTVideoApiResponseLastest): VideoItemF1 {
        return VideoItemF1(ttVideoApiResponse.itemInfo?.itemStruct?.video?.downloadAddr, ttVideoApiResponse.itemInfo?.itemStruct?.music?.play_url,
            ttVideoApiResponse.itemInfo?.itemStruct?.music?.title, ttVideoApiResponse.itemInfo?.itemStruct?.desc, ttVideoApiResponse.itemInfo?.itemStruct?.video?.cover,
            ttVideoApiResponse.itemInfo?.itemStruct?.author?.nickname, null)
    }

    private fun openBottomSheetDialog(ttVideo: VideoItemF1) {
        // Hides the progress and stores the item before showing the sheet, so later button taps
        // reopen it. The sheet receives this fragment as its DownloadListener.
        showProgress(false)
        videoItem = ttVideo
        F1ChooseTypeFragment.createFragment(this@F1HomeFragment, ttVideo).show(requireActivity().supportFragmentManager, "multi")
    }

    /**
     * Reacts only when the broadcast ID matches memDownloadIDForDownloadManager. It then fills the
     * success card from videoItem, clears WebView and cookie data, resets videoItem and the stored
     * ID, and re-enables the download button.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                if (view == null) {
                    return
                }
                // Defaults to -1 when the extra is missing, which never equals the initial stored
                // value 0.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // The success card is hidden for any completion broadcast, and shown again below
                // only when the matching item has a cover image.
                view!!.findViewById<RelativeLayout>(R.id.relativeSuccessArea)?.hide()
                if (memDownloadIDForDownloadManager == id) {
                    val b = Bundle()
                    b.putString("home", "DownloadSuccess")
                    firebaseAnalytics.setDefaultEventParameters(b)

                    videoItem?.apply {
                        coverImage?.let {
                            view!!.findViewById<ImageView>(R.id.imgVideoCover)?.loadImage(it)
                            view!!.findViewById<RelativeLayout>(R.id.relativeSuccessArea)?.show()
                        }
                        size?.let {
                            // Only items from the V1 or V2 mapper carry a size; formatSize turns
                            // the stored value into display text.
                            view!!.findViewById<TextView>(R.id.tvVideoSize).text = it.formatSize(requireContext())
                        }
                        // The description view is hidden first and shown only when a description
                        // exists, so an earlier description does not remain on screen.
                        view!!.findViewById<TextView>(R.id.tvVideoDesc)?.hide()
                        desc?.let {
                            view!!.findViewById<TextView>(R.id.tvVideoDesc)?.text = desc
                            view!!.findViewById<TextView>(R.id.tvVideoDesc)?.show()
                        }
                        authorName?.let {
                            view!!.findViewById<TextView>(R.id.tvAuthorName)?.text = authorName
                        }
                    }

                    view!!.findViewById<RelativeLayout>(R.id.relativeProgress)?.hide()
                    view!!.findViewById<LinearLayout>(R.id.linearSuccess)?.show()

                    try {
                        // The cleanup is wrapped separately so a WebView or cookie error doesn't
                        // stop the reset of state below.
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().flush()
                        view!!.findViewById<WebView>(R.id.webView)?.apply {
                            clearCache(true)
                            clearFormData()
                            clearHistory()
                            clearSslPreferences()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    videoItem = null
                    showProgress(false)
                    requireContext().showToast(getString(R.string.download_completed))
                    // Resetting the ID means a repeated broadcast for the same download is
                    // ignored.
                    memDownloadIDForDownloadManager = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rejects invalid URLs up front. It then queues a request saved as
     * Downloads/TiktokVideos/<sanitized name>, allowed over Wi-Fi and mobile, with a notification
     * on completion. An enqueue failure goes to wrongMessage. The UI updates sit in their own try
     * so a missing view doesn't undo a download that was already queued.
     */
    private fun downloadFile(url: String, title: String) {
        if (!URLUtil.isValidUrl(url)) {
            showProgress(false)
            requireContext().showToast(getString(R.string.wrong_download))
            return
        }
        val request = DownloadManager.Request(Uri.parse(url)).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle("Tiktok Video Downloader").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "TiktokVideos/${fileNameOf(title)}")
        request.allowScanningByMediaScanner()
        // Browser-style headers are sent with the file request, with the Origin and Referer set to
        // the site's web address.
        request.addRequestHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
        request.addRequestHeader("Origin", "https://www.tiktok.com")
        request.addRequestHeader("Referer", "https://www.tiktok.com/")
        request.addRequestHeader("Sec-Fetch-Dest", "empty")
        request.addRequestHeader("Sec-Fetch-Mode", "cors")
        request.addRequestHeader("Sec-Fetch-Site", "cross-site")
        try {
            val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            memDownloadIDForDownloadManager = downloadManager.enqueue(request)
        } catch (ex: Exception) {
            ex.printStackTrace()
            wrongMessage()
            return
        }
        try {
            view!!.findViewById<TextView>(R.id.tvProgress)?.text = resources.getString(R.string.downloading)
            view!!.findViewById<RelativeLayout>(R.id.relativeProgress)?.show()
            requireContext().showToast(getString(R.string.download_started))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces slash, backslash and NUL with "_" so the title can't create subfolders, e.g. "a/b"
     * becomes "a_b". The exact names "." and ".." become "_" and "__".
     */
    private fun fileNameOf(title: String): String {
        val name = title.replace(Regex("[/\\\\\\u0000]"), "_")
        return if (name == "." || name == "..") name.replace(".", "_") else name
    }

    /**
     * Shared failure path. It drops videoItem so the next tap starts a fresh lookup, re-enables
     * the button and reports the error event.
     */
    private fun wrongMessage() {
        try {
            videoItem = null
            showProgress(false)
            requireContext().showToast(getString(R.string.wrong_download))

            val b = Bundle()
            b.putString("home", "error")
            firebaseAnalytics.setDefaultEventParameters(b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing true hides the success area, shows the spinner and disables the download button.
     * Passing false hides the spinner and enables the button. It does nothing when the view is
     * gone.
     */
    private fun showProgress(isShow: Boolean) {
        try {
            if (view == null) {
                return
            }
            if (isShow) {
                view!!.findViewById<LinearLayout>(R.id.linearSuccess)?.hide()
                view!!.findViewById<RelativeLayout>(R.id.relativeProgress)?.show()
                view!!.findViewById<RelativeLayout>(R.id.relativeDownload)?.isClickable = false
            } else {
                view!!.findViewById<RelativeLayout>(R.id.relativeProgress)?.hide()
                view!!.findViewById<RelativeLayout>(R.id.relativeDownload)?.isClickable = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failures reported by the choose-type sheet end in the same reset as local errors.
     */
    override fun wrongProcess() {
        wrongMessage()
    }
    //endregion

    //region region | ads | region
    private fun loadBannerAds() {
        // The banner loads only when ads are enabled and the stored flag allows it; the flag
        // defaults to true when it is absent.
        if (!AdConfig.isAdsEnabled(localPrefManager = memLocalPrefManager))
            return
        if (!memLocalPrefManager.getBoolean("homePageMediumBannerIsActive", true))
            return

        view!!.findViewById<RelativeLayout>(R.id.relativeAdsArea)?.show()
        memBannerAds = AdMostView(requireActivity(), AdConfig.bannerAdUnit(memLocalPrefManager), object : AdMostViewListener {
            override fun onReady(network: String, zoneId: Int, adView: View) {
                view?.findViewById<RelativeLayout>(R.id.relativeAdsArea)?.apply {
                    show()
                    removeAllViews()
                    (adView.parent as? ViewGroup)?.removeAllViews()
                    addView(adView)
                }
            }

            override fun onFail(errorCode: Int) {
                // On a failed load the container is hidden, so no empty ad space is left on
                // screen.
                view?.findViewById<RelativeLayout>(R.id.relativeAdsArea)?.hide()
            }

            override fun onClick(network: String) {}
        }, null).apply { load() }
    }

    /**
     * Every outcome leads to downloadFile: ads disabled, the interstitial turned off, a failed
     * load, or dismissal of the shown ad. When the ad does show, the download starts only once it
     * is dismissed.
     */
    private fun loadInterstitial(url: String, fileName: String) {
        if (!AdConfig.isAdsEnabled(localPrefManager = memLocalPrefManager)) {
            downloadFile(url, fileName)
            return
        }
        if (!memLocalPrefManager.getBoolean("homeInterstitialActive", true)) {
            downloadFile(url, fileName)
            return
        }
        dialogAdsLoadingShow(memAdsLoadingDialog!!)
        memInterstitial = AdMostInterstitial(requireActivity(), AdConfig.getInterstitialId(memLocalPrefManager), object : AdMostAdListener {
            override fun onFail(errorCode: Int) {
                // Closes the loading dialog after a 200 ms delay on the main looper, then starts
                // the download without an ad.
                Handler(Looper.getMainLooper()).postDelayed({
                    dialogAdsLoadingClose(memAdsLoadingDialog!!)
                    downloadFile(url, fileName)
                }, 200)
            }

            override fun onReady(network: String, zoneId: Int) {
                // Shows the ad only if the interstitial reports it is loaded, after the same 200
                // ms delay that closes the dialog.
                if (memInterstitial.isLoaded) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogAdsLoadingClose(memAdsLoadingDialog!!)
                        memInterstitial.show()
                    }, 200)
                }
            }

            override fun onShown(network: String) {}

            override fun onClicked(network: String) {}

            override fun onStatusChanged(adStatus: Int) {}

            override fun onDismiss(network: String) {
                downloadFile(url, fileName)
            }

            override fun onComplete(network: String) {}
        })
        // Starts loading the ad; the listener callbacks above drive the rest of the flow.
        memInterstitial.refreshAd(false)
    }
    //endregion

    //region region | intent | region
    private fun intent() {
        // Only an ACTION_SEND intent with non-null EXTRA_TEXT fills the input field; other actions
        // leave it empty.
        if (requireActivity().intent != null) {
            when (requireActivity().intent.action) {
                Intent.ACTION_SEND -> {
                    val text = requireActivity().intent.getStringExtra(Intent.EXTRA_TEXT)
                    if (text != null) {
                        view!!.findViewById<EditText>(R.id.memInputUrl).setText(text)
                    }
                }
            }
        }
    }
    //endregion

    //region region | web view | region
    @SuppressLint("SetJavaScriptEnabled")
    internal fun tryWebView(url: String, needsParse: Boolean = true) {
        // Each call installs a new PageLoadClient carrying needsParse, and registers the bridge
        // under the name "htmlContent", which the client's injected script calls. A desktop
        // browser user agent is set before the page loads.
        view!!.findViewById<WebView>(R.id.webView).apply {
            webViewClient = PageLoadClient(needsParse, this@F1HomeFragment)

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = true
            addJavascriptInterface(MyJavaScriptInterface(), "htmlContent")
            settings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36"

            loadUrl(url)
        }
    }

    /**
     * The WebView calls bridge methods on its own background thread. Launching on lifecycleScope,
     * which uses the main dispatcher, moves the parse and its UI updates onto the main thread.
     */
    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun showHTML(html: String) {
            lifecycleScope.launch {
                webViewJsParseVideoIdForHtml(html)
            }
        }
    }
    //endregion

    companion object {
        /**
         * Creates the fragment with no arguments; all its state is set up in onViewCreated.
         */
        @JvmStatic
        fun newInstance(): F1HomeFragment = F1HomeFragment()
    }
}
