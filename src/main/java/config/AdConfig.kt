package config

/**
 * Reads the ad settings that F1SplashActivity copied from Remote Config into LocalStorage.
 */
object AdConfig {
    fun isAdsEnabled(localPrefManager: LocalStorage): Boolean =
        localPrefManager.getBoolean("adsIsActive", false)

    fun getAppId(localPrefManager: LocalStorage): String = localPrefManager.getString("admostAppId", "")

    fun getInterstitialId(localPrefManager: LocalStorage): String =
        localPrefManager.getString("admostInterstitialId", "")

    fun getBannerZoneId(localPrefManager: LocalStorage): String =
        localPrefManager.getString("admostBannerId", "")

    /** The home screen's medium banner. */
    fun bannerAdUnit(localPrefManager: LocalStorage): String =
        localPrefManager.getString("admostMediumBannerId", "")
}
