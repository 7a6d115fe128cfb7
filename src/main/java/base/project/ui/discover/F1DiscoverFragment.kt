/*
 * Shows a web page in a WebView and, while its view exists, watches the clipboard for copied
 * links. Each clipboard change shows a toast, reads the first clip item's text, asks for storage
 * write permission in a coroutine and passes the text to checkUrl. When the check fails, it hides
 * the progress views and shows an invalid-link message. The listener is registered in
 * onViewCreated and removed in onDestroyView. Back key releases inside the WebView step through
 * its history before any default handling.
 */
package base.project.ui.discover

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.project.common.base.F1BaseFragment
import extensions.hide
import extensions.isUrl
import extensions.showToast
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import kotlinx.coroutines.launch
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class F1DiscoverFragment : F1BaseFragment() {
    /**
     * Kept so that onDestroyView unregisters the very instance that onViewCreated registered.
     */
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): F1DiscoverFragment {
            return create()
        }

        fun create(): F1DiscoverFragment {
            return F1DiscoverFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mem_discover, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Each new clipboard entry is checked as a possible video link, while this view exists
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {

            requireContext().showToast("Url Kopyalandı")
            val clip = clipboard.getPrimaryClip()

            // Only the first clip item is read; a null clip or a null item yields null, which the
            // check below skips.
            val str = clip?.getItemAt(0)?.text

            if (!str.isNullOrEmpty()) {
                // Launched in lifecycleScope so the suspending permission request is cancelled
                // along with the fragment.
                lifecycleScope.launch {

                    val permissionsRequestParams = this@F1DiscoverFragment.permissionsBuilder(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ).build()

                    // Suspends until the user has answered the permission request.
                    val permissionsRequestResult = permissionsRequestParams.sendSuspend()
                    if (permissionsRequestResult.allGranted()) {
                        val checkResult = checkUrl(str.toString())

                        if (!checkResult) {

                            // The progress views are hidden only when the copied text is rejected.
                            requireView().findViewById<RelativeLayout>(R.id.relativeProgress)
                                ?.let {
                                    it.hide()
                                }
                            requireView().findViewById<TextView>(R.id.tvProgress)?.let {
                                it.hide()
                            }

                            requireContext().showToast(getString(R.string.url_invalid))
                        }
                    } else {
                        requireContext().showToast(getString(R.string.permission_required))
                    }
                }
            }
        }
        clipboard.addPrimaryClipChangedListener(clipListener)


        val webView = requireView().findViewById<WebView>(R.id.webView)

        webView.webViewClient = DiscoverWebViewClient()
        val webSettings = webView.settings
        // The page loaded below gets JavaScript and DOM storage, while media playback still waits
        // for a user gesture.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = true

        requireView().findViewById<WebView>(R.id.webView).canGoBack()
        // Consumes the back release only when the WebView has history; returning false lets the
        // activity handle back as usual.
        requireView().findViewById<WebView>(R.id.webView).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if ( requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
                    requireView().findViewById<WebView>(R.id.webView).goBack()
                    return@OnKeyListener true
                }
            }
            false
        })


        // Loaded only after the client and settings above are in place, so they apply to this
        // first page.
        webView.loadUrl("https://www.tiktok.com/discover")

    }

    override fun onDestroyView() {
        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .removePrimaryClipChangedListener(clipListener)
        super.onDestroyView()
    }

    private fun checkUrl(str: String?): Boolean {

        if (str.isNullOrEmpty()) return false
        var urlWithScheme: String? = null

        if (isUrl(str)) {
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                urlWithScheme = "http://$str"
            } else {
                urlWithScheme = str
            }

            if (urlWithScheme.contains("tiktok.com")) {
            } else {
                return false
            }

        } else {
            return false
        }

        return true

    }
}
