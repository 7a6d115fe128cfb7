/*
 * Drives the splash screen: it fetches remote config, copies the values into LocalStorage, starts
 * AdMost mediation and tries to show one interstitial before opening F1MainActivity. Control runs
 * from onCreate to memRemoteConfigInit, memRemoteSetting, setupMediation, memLoadInterstitial and
 * finally memGotoMain. Mediation init failure, ads disabled, a failed ad, an ad that is not loaded
 * and a dismissed ad all end in memGotoMain. The LocalStorage made in onCreate is shared by every
 * step, and AdConfig is handed it to look up the app id and interstitial zone id.
 * attachBaseContext applies the saved app language before any of this runs.
 */
package base.project.ui.splash

import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostInitListener

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import base.project.ui.F1MainActivity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import config.AdConfig
import config.LocalStorage

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

import utils.ViewUtils

class F1SplashActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the remote config fetch begins, so every later callback can read
     * and write it.
     */
    private lateinit var fikretLocalStorageManager: LocalStorage
    private lateinit var fikretRemoteConfig: FirebaseRemoteConfig
    /**
     * Assigned only in memLoadInterstitial, before refreshAd starts loading, so it exists by the
     * time onReady reads it.
     */
    private lateinit var fikretInterstitial: AdMostInterstitial

    /**
     * finish() removes the splash from the back stack, so pressing back in the main screen does
     * not return here.
     */
    private fun memGotoMain() {
        startActivity(
            Intent(this, F1MainActivity::class.java)
        )
        finish()
    }

    private fun memLoadInterstitial() {
        if (!AdConfig.isAdsEnabled(fikretLocalStorageManager)) {
            memGotoMain()
            return
        }

        val adMostAdListener: AdMostAdListener = object : AdMostAdListener {

            override fun onStatusChanged(i: Int) {
                // not used
            }

            // On a load failure it waits 200 ms on the main looper before leaving the splash.
            override fun onFail(i: Int) {
                Handler(Looper.getMainLooper()).postDelayed(
                    { memGotoMain() },
                    200
                )
            }

            override fun onReady(s: String, i: Int) {
                // The ad is shown after a 100 ms delay only if it reports loaded; otherwise the
                // user goes straight to the main screen.
                if (fikretInterstitial.isLoaded) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { fikretInterstitial.show() },
                        100
                    )
                } else {
                    memGotoMain()
                }
            }

            override fun onShown(s: String) {
                // not used
            }

            override fun onClicked(s: String) {
                // not used
            }

            // Closing the shown ad is what moves the user on to the main screen.
            override fun onDismiss(s: String) {
                memGotoMain()
            }

            override fun onComplete(s: String) {
                // not used
            }
        }

        val adMostZoneId = AdConfig.getInterstitialId(fikretLocalStorageManager)
        fikretInterstitial = AdMostInterstitial(
            this,
            adMostZoneId,
            adMostAdListener
        )
        // This starts the load; from here on the listener callbacks decide when to leave the
        // splash.
        fikretInterstitial.refreshAd(false)
    }

    /**
     * With a 4200-second (70-minute) minimum fetch interval, a fetch made within that window is
     * served from cache. The XML defaults supply values when nothing has been fetched.
     */
    private fun memRemoteConfigInit(remoteConfig: FirebaseRemoteConfig) {
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(4200)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Cancel, success and failure all continue to memRemoteSetting, so the splash always moves
        // on and uses whatever values are active or defaulted.
        remoteConfig.fetchAndActivate()
            .addOnCanceledListener { memRemoteSetting(remoteConfig) }
            .addOnSuccessListener { memRemoteSetting(remoteConfig) }
            .addOnFailureListener { memRemoteSetting(remoteConfig) }
    }

    /**
     * Copies each remote value into LocalStorage under the same key, as a boolean, string or int.
     * It then starts mediation, so the ad ids stored here are in place first.
     */
    private fun memRemoteSetting(remoteConfig: FirebaseRemoteConfig) {
        run {
            val value = remoteConfig.getBoolean("showRateMeDialog")
            fikretLocalStorageManager.putBoolean("showRateMeDialog", value)
        }
        run {
            val value = remoteConfig.getBoolean("adsIsActive")
            fikretLocalStorageManager.putBoolean("adsIsActive", value)
        }
        run {
            val value = remoteConfig.getBoolean("homePageBannerIsActive")
            fikretLocalStorageManager.putBoolean("homePageBannerIsActive", value)
        }
        run {
            val value = remoteConfig.getBoolean("downloadPageInterstitialActive")
            fikretLocalStorageManager.putBoolean("downloadPageInterstitialActive", value)
        }
        run {
            val value = remoteConfig.getBoolean("shareInterstitialActive")
            fikretLocalStorageManager.putBoolean("shareInterstitialActive", value)
        }
        run {
            val key = "downloadPageInterstitialInterval"
            val value: String = remoteConfig.getString(key)
            // A value that is not a whole number, such as an empty string, throws
            // NumberFormatException and stops this chain before setupMediation runs; "3" becomes
            // 3.
            val iValue: Int = value.toInt()
            fikretLocalStorageManager.putInt(key, iValue)
        }
        run {
            val key = "admostAppId"
            val value: String = remoteConfig.getString(key)
            fikretLocalStorageManager.putString(key, value)
        }
        run {
            val key = "admostInterstitialId"
            val value: String = remoteConfig.getString(key)
            fikretLocalStorageManager.putString(key, value)
        }
        run {
            val key = "admostBannerId"
            val value: String = remoteConfig.getString(key)
            fikretLocalStorageManager.putString(key, value)
        }
        run {
            val key = "admostMediumBannerId"
            val value: String = remoteConfig.getString(key)
            fikretLocalStorageManager.putString(key, value)
        }
        run {
            val value = remoteConfig.getBoolean("homePageMediumBannerIsActive")
            fikretLocalStorageManager.putBoolean("homePageMediumBannerIsActive", value)
        }
        run {
            val value = remoteConfig.getBoolean("homeInterstitialActive")
            fikretLocalStorageManager.putBoolean("homeInterstitialActive", value)
        }
        run {
            val key = "admostAppOpenAdId"
            val value: String = remoteConfig.getString(key)
            fikretLocalStorageManager.putString(key, value)
        }
        run {
            val key = "apiHost"
            val value: String = remoteConfig.getString(key)
            fikretLocalStorageManager.putString(key, value)
        }
        run {
            val key = "showVideoInfo"
            val value: Boolean = remoteConfig.getBoolean("showVideoInfo")
            fikretLocalStorageManager.putBoolean(key, value)
        }
        setupMediation()
    }

    /**
     * If init fails, the user goes straight to the main screen; if it completes, loading the
     * interstitial comes next.
     */
    private fun setupMediation() {
        val appId = AdConfig.getAppId(fikretLocalStorageManager)
        val admostBuilder = AdMostConfiguration.Builder(this, appId)
        AdMost.getInstance().init(
            admostBuilder.build(),
            object : AdMostInitListener {
                override fun onInitFailed(i: Int) {
                    memGotoMain()
                }

                override fun onInitCompleted() {
                    memLoadInterstitial()
                }
            }
        )
    }

    /**
     * This runs before onCreate, so it builds its own LocalStorage from the raw base context. With
     * no saved "appLanguage" and a system locale of en-US, languageCode is "en". API 24 and later
     * reads the first entry of the locale list, and older versions read the single locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val localStorage = LocalStorage(newBase)

        val defaultLanguageCode: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0].language
            } else {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale.language
            }

        val languageCode: String =
            localStorage.getString(
                "appLanguage",
                defaultLanguageCode
            )

        val context = ViewUtils.applyLocale(newBase, languageCode)
        // The context with the locale applied becomes this activity's base, so resources load in
        // that language.
        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // This must be set before memRemoteConfigInit, because that method's callbacks write into
        // it.
        fikretLocalStorageManager = LocalStorage(this)

        fikretRemoteConfig = FirebaseRemoteConfig.getInstance()
        memRemoteConfigInit(fikretRemoteConfig)
    }

}
