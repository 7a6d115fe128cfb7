/*
 * Main screen that hosts the home fragment, a navigation drawer, a toolbar menu and an optional
 * banner ad. Before creation, attachBaseContext wraps the context in the stored or system
 * language. Drawer and toolbar items all go through gotoDetail, which opens the detail activity
 * with a type string. The back button first closes the drawer, then pops fragments, and only then
 * may show a rate dialog, driven by flags and a counter kept in LocalStorage. The banner's pause,
 * resume and destroy follow the activity lifecycle.
 */
package base.project.ui

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import base.project.common.base.F1BaseActivity
import base.project.ui.detail.F1DetailActivity
import base.project.ui.home.F1HomeFragment
import com.google.android.material.navigation.NavigationView
import utils.ViewUtils
import config.AdConfig
import config.DetailType
import config.LocalStorage
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class F1MainActivity : F1BaseActivity() {

    /**
     * Created only by loadBannerAds, so it stays null when ads are off; the lifecycle methods use
     * safe calls for that case.
     */
    private var memBannerAds: AdMostView? = null
    /**
     * Assigned in onCreate; loadBannerAds and onBackPressed read it, so neither may run before
     * onCreate.
     */
    private lateinit var memLocalStorageManager: LocalStorage


    /**
     * Builds the rate dialog. No calls super.onBackPressed, which skips this class's override so
     * the dialog cannot reopen. Yes turns the dialog off for good, opens the store page, then
     * exits.
     */
    @SuppressLint("InflateParams")
    private fun dialogExit() {
        val memRateMeDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        memRateMeDialogBuilder.setCancelable(true)
        val memRateMeInflater = LayoutInflater.from(this)
        // Inflated with a null root because the dialog supplies the parent, which is why the lint
        // warning is suppressed.
        val memRateMeView: View = memRateMeInflater.inflate(R.layout.dialog_rate_me, null)
        memRateMeDialogBuilder.setView(memRateMeView)
        memRateMeDialogBuilder.setNegativeButton(
            resources.getString(R.string.exit_dialog_btn_no)
        ) { _, _ ->
            super.onBackPressed()
        }
        memRateMeDialogBuilder.setPositiveButton(
            resources.getString(R.string.exit_dialog_btn_yes)
        ) { _, _ ->
            memLocalStorageManager.putBoolean("IsLogOutDialogShow", false)
            rateGooglePlay()
            super.onBackPressed()
        }
        val memRateMeDialog: AlertDialog = memRateMeDialogBuilder.create()
        val memWindow = memRateMeDialog.window
        val memLayoutParams = memWindow?.attributes

        // Set on the window attributes before show(); if the window is null, no animation is
        // applied.
        memLayoutParams?.windowAnimations = R.style.SlidingDialogAnimation
        memRateMeDialog.show()
    }

    /**
     * The detail type goes under DETAIL_KEY, and an optional bundle's extras are merged into the
     * same intent.
     */
    private fun gotoDetail(detailType: String, bundle: Bundle? = null) {
        val memIntent = Intent(this, F1DetailActivity::class.java)
        memIntent.putExtra(DetailType.DETAIL_KEY.toString(), detailType)
        bundle?.let { memIntent.putExtras(it) }
        startActivity(memIntent)
    }

    private fun loadBannerAds() {
        // Both checks must pass; homePageBannerIsActive defaults to true, so a missing key still
        // lets the banner load.
        if (!AdConfig.isAdsEnabled(memLocalStorageManager)) return
        if (!memLocalStorageManager.getBoolean("homePageBannerIsActive", true)) return

        val linearLayoutAdBanner: LinearLayout = findViewById(R.id.linear_ads_container)
        // The container is shown up front; onFail hides it again if no ad arrives.
        ViewUtils.show(linearLayoutAdBanner)
        val zoneId = AdConfig.getBannerZoneId(memLocalStorageManager)
        val memListener: AdMostViewListener = object : AdMostViewListener {
            override fun onReady(
                adNetwork: String, adSpaceId: Int, adMostView: View
            ) {
                val linearLayoutAdBanner: LinearLayout = findViewById(R.id.linear_ads_container)
                ViewUtils.show(linearLayoutAdBanner)
                // Clearing first keeps at most one banner in the container when onReady fires more
                // than once.
                linearLayoutAdBanner.removeAllViews()
                // Detach the ad view from any previous container before adding it here
                if (adMostView.parent != null && adMostView.parent is ViewGroup) {
                    (adMostView.parent as ViewGroup).removeAllViews()
                }
                linearLayoutAdBanner.addView(adMostView)
            }

            override fun onFail(adSpaceId: Int) {
                val linearLayoutAdBanner: LinearLayout = findViewById(R.id.linear_ads_container)
                ViewUtils.hide(linearLayoutAdBanner)
            }

            override fun onClick(adNetwork: String) {
            }

        }
        // load() only starts the request; the result comes back through memListener's onReady or
        // onFail.
        memBannerAds = AdMostView(this, zoneId, memListener, null)
        memBannerAds?.load()
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no activity
     * can handle it.
     */
    private fun rateGooglePlay() {
        val memPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$memPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$memPackageName")
                )
            )
        }
    }

    /**
     * Runs before onCreate, so it builds its own LocalStorage from newBase. The default is the
     * system language (first locale on API 24+, legacy locale below), and a stored appLanguage
     * overrides it.
     */
    override fun attachBaseContext(newBase: Context) {
        val memLocalStorage = LocalStorage(newBase)
        val memDefaultLanguage: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0].language else Resources.getSystem().configuration.locale.language
        val appLanguage = memLocalStorage.getString("appLanguage", memDefaultLanguage)
        val memNewContext = ViewUtils.applyLocale(newBase, appLanguage)
        super.attachBaseContext(ContextWrapper(memNewContext))
    }

    /**
     * Order matters: open drawer, then fragment back stack, then the rate logic, and only then the
     * default back action.
     */
    override fun onBackPressed() {
        val memDrawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        if (memDrawer.isDrawerOpen(GravityCompat.START)) {
            memDrawer.closeDrawer(GravityCompat.START)
        } else {
            if (supportFragmentManager.backStackEntryCount != 0) {

                supportFragmentManager.popBackStack()
            } else {
                // showRateMeDialog defaults to false, so the dialog stays off unless that flag has
                // been stored as true.
                if (memLocalStorageManager.getBoolean("showRateMeDialog", false)) {

                    if (memLocalStorageManager.getBoolean("IsLogOutDialogShow", true)) {
                        val memLogOutDialogCount =
                            memLocalStorageManager.getInt("LogoutDialogCount", 0)
                        // The count is bumped and saved before its old value is tested: stored 0
                        // shows the dialog and saves 1; 1 exits and saves 2; 2 shows it again.
                        val memUpdatedCount = memLogOutDialogCount + 1

                        memLocalStorageManager.putInt("LogoutDialogCount", memUpdatedCount)

                        // The rate dialog is shown on every other exit attempt
                        if (memLogOutDialogCount % 2 == 0) {
                            dialogExit()
                        } else {
                            super.onBackPressed()
                        }
                    } else {
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any findViewById, and storage must exist before
        // loadBannerAds at the end.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val memToolBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(memToolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        memLocalStorageManager = LocalStorage(this)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Each selection closes the drawer first; unmatched ids only close it, and returning true
        // marks the item as selected.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            drawer.closeDrawers()
            when (menuItem.itemId) {
                R.id.nav_download -> gotoDetail(DetailType.DETAIL_DOWNLOAD.toString())
                R.id.nav_how_to_use -> gotoDetail(DetailType.DETAIL_HOW_TO.toString())
                R.id.nav_settings -> gotoDetail(DetailType.DETAIL_SETTING.toString())
                R.id.nav_trend -> gotoDetail(DetailType.DETAIL_TREND.toString())
                R.id.nav_discover -> gotoDetail(DetailType.DETAIL_DISCOVER.toString())
            }
            true
        }

        val memDrawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val memToggle = ActionBarDrawerToggle(
            this,
            memDrawer,
            memToolBar,
            R.string.drawer_open,
            R.string.drawer_close
        )

        memToggle.isDrawerIndicatorEnabled = true
        // syncState aligns the toolbar icon with the drawer's current state; adding the toggle as
        // a listener keeps it in step afterwards.
        memToggle.syncState()

        memDrawer.addDrawerListener(memToggle)
        // Puts the home fragment into main_container; loadBannerAds follows once storage is ready.
        replaceFragment(R.id.main_container, F1HomeFragment.newInstance())
        loadBannerAds()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner after super.onDestroy; it does nothing when no banner was created.
        memBannerAds?.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_download -> {
                gotoDetail(DetailType.DETAIL_DOWNLOAD.toString())
            }

            R.id.action_how_to -> gotoDetail(DetailType.DETAIL_HOW_TO.toString())

            R.id.action_trend -> gotoDetail(DetailType.DETAIL_TREND.toString())
        }
        // Handled items still return super's result rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Forwarded to the banner so it pauses with the activity; null when ads never loaded.
        memBannerAds?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause and resumes the banner when the activity returns.
        memBannerAds?.resume()
    }

}
