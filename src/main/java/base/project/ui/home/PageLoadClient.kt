/*
 * After a page finishes loading, and only when built with parseHtml true, sends the page's HTML to
 * the fragment's htmlContent bridge and then resets the WebView.
 */
package base.project.ui.home

import android.webkit.WebView
import android.webkit.WebViewClient

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class PageLoadClient(private val parseHtml: Boolean, private val fragment: F1HomeFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (parseHtml) {
            view?.loadUrl("javascript:window.htmlContent.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            fragment.view!!.findViewById<WebView>(R.id.webView).clearCache(true)
            fragment.view!!.findViewById<WebView>(R.id.webView).clearHistory()
            // Loading the blank page with parsing off keeps this step from sending HTML back
            // again.
            fragment.tryWebView("file:///android_asset/empty.html", false)
        }
    }
}
