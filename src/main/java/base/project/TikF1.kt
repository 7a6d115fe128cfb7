/*
 * Wraps the base context in the locale saved under "appLanguage", defaulting to "en", before the
 * framework attaches it, then installs MultiDex, and initialises Paper storage once the
 * application is created.
 */
package base.project

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

import androidx.multidex.MultiDex

import utils.ViewUtils

import config.LocalStorage

import io.paperdb.Paper

class TikF1 : Application() {
    public override fun attachBaseContext(base: Context) {
        val localStorage = LocalStorage(base)
        super.attachBaseContext(
            ContextWrapper(
                ViewUtils.applyLocale(
                    base,
                    localStorage.getString("appLanguage", "en")
                )
            )
        )
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
    }
}
