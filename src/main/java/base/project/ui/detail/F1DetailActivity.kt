/*
 * Hosts one of several screens inside a shared layout, chosen by a string extra, with a title, a
 * back button and an optional banner ad beneath. attachBaseContext runs first and wraps the base
 * context in a stored or system-default language, so every resource string, including the title,
 * comes from that locale. onCreate then sets the layout, creates the storage the ad logic reads,
 * swaps the matching fragment into the detail frame and starts the banner load. The banner view is
 * then paused, resumed and destroyed along with the activity's own lifecycle.
 */
package base.project.ui.detail

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import base.project.common.base.F1BaseActivity
import base.project.common.base.F1BaseFragment
import base.project.ui.discover.F1DiscoverFragment
import base.project.ui.download.DownloadRootFragmentF1
import base.project.ui.howto.HowToUseFragmentF1
import base.project.ui.setting.SettingsFragmentF1
import base.project.ui.trend.F1TrendsRootFragment
import config.AdConfig
import config.DetailType
import config.LocalStorage
import extensions.hide
import extensions.show
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import utils.ViewUtils

class F1DetailActivity : F1BaseActivity() {
    /**
     * Stays null until loadBannerAds creates it, so the lifecycle methods use safe calls and do
     * nothing when ads are off.
     */
    private var bannerAds: AdMostView? = null
    /**
     * Assigned in onCreate before loadBannerAds runs; reading it any earlier would throw.
     */
    private lateinit var memLocalStorageManager: LocalStorage

    /**
     * Returns without showing the container when ads are disabled or the stored banner flag is
     * false; that flag counts as true when it was never saved.
     */
    private fun loadBannerAds() {

        if (!AdConfig.isAdsEnabled(memLocalStorageManager)) {
            return
        }

        if (!memLocalStorageManager.getBoolean("homePageBannerIsActive", true)) return

        val adContainer = findViewById<LinearLayout>(R.id.linear_ads_container)
        adContainer.show()


        val zoneId = AdConfig.getBannerZoneId(memLocalStorageManager)

        // onReady replaces whatever the container held with the delivered ad view; onFail hides
        // the container so no empty strip stays on screen.
        val listener = object : AdMostViewListener {
            override fun onReady(adNetwork: String?, ad_network_id: Int, view: View) {

                val adContainerInner = findViewById<LinearLayout>(R.id.linear_ads_container)
                adContainerInner.show()

                adContainerInner.removeAllViews()

                // The ad view may still be attached to a previous container
                if (view.parent != null && view.parent is ViewGroup) {
                    (view.parent as ViewGroup).removeAllViews()
                }
                // addView throws if the view still has a parent, hence the detaching step above.
                adContainerInner.addView(view)
            }

            override fun onFail(errorCode: Int) {
                val adContainerInner = findViewById<LinearLayout>(R.id.linear_ads_container)
                adContainerInner.hide()
            }

            override fun onClick(adNetwork: String?) {

            }
        }

        // Loading starts at once and its outcome arrives only through the listener above.
        bannerAds = AdMostView(this, zoneId, listener, null)
        bannerAds?.load()
    }

    override fun attachBaseContext(newBase: Context) {
        // Storage is built from newBase because memLocalStorageManager is not set yet at this
        // stage of the lifecycle.
        val localStorageManager = LocalStorage(newBase)
        val language: String
        // From API 24 the first entry of the system locale list gives the language; older versions
        // read the single locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = Resources.getSystem().getConfiguration().getLocales().get(0).language
        } else {
            language =
                Resources.getSystem().getConfiguration().locale.language
        }
        // The stored "appLanguage" value wins, and the system language is only the fallback when
        // nothing is stored.
        val context = ViewUtils.applyLocale(
            newBase,
            localStorageManager.getString(
                "appLanguage", language
            )
        )
        super.attachBaseContext(ContextWrapper(context))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail)

        memLocalStorageManager = LocalStorage(this)

        if (intent != null) {
            // The key is compared with each DetailType name as a string, so DETAIL_TREND's name
            // sets the trend title and shows F1TrendsRootFragment; a missing extra or unknown
            // value leaves the title and frame untouched.
            val key = intent.getStringExtra(DetailType.DETAIL_KEY.toString())

            if (key == DetailType.DETAIL_DOWNLOAD.toString()) {

                findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.menu_download)

                navigateToFragment(DownloadRootFragmentF1.newInstance())
            } else if (key == DetailType.DETAIL_SETTING.toString()) {
                findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.menu_setting)

                navigateToFragment(SettingsFragmentF1.newInstance())
            } else if (key == DetailType.DETAIL_HOW_TO.toString()) {
                findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.menu_how_to)

                navigateToFragment(HowToUseFragmentF1.newInstance())
            } else if (key == DetailType.DETAIL_TREND.toString()) {
                findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.menu_trend)
                navigateToFragment(F1TrendsRootFragment.newInstance())
            } else if (key == DetailType.DETAIL_DISCOVER.toString()) {
                findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.menu_discover)

                navigateToFragment(F1DiscoverFragment.newInstance())
            }

        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // Runs after memLocalStorageManager is assigned, which loadBannerAds depends on.
        loadBannerAds()
    }

    private fun navigateToFragment(fragment: F1BaseFragment) {
        // Each call replaces whatever fragment currently sits in detail_frame.
        replaceFragment(R.id.detail_frame, fragment = fragment)
    }


    override fun onDestroy() {
        super.onDestroy()
        bannerAds?.destroy()
    }

    override fun onPause() {
        super.onPause()
        bannerAds?.pause()
    }


    override fun onResume() {
        super.onResume()
        bannerAds?.resume()

    }
}
