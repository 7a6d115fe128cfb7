package config

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings: the remote-config values the splash copies, the chosen language, the ad
 * counters and the rate-dialog state, kept in one SharedPreferences file.
 */
class LocalStorage(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("local_storage", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
