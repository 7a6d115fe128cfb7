/*
 * Web view client that keeps the default page-finished behavior and adds nothing of its own.
 */
package base.project.ui.discover

import android.webkit.WebView
import android.webkit.WebViewClient

class DiscoverWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}
