/*
 * Exercises the settings screen inside the detail activity: the version label, the rate and share
 * rows, the how-to page and the way back from it, and the language picker. open builds the detail
 * activity with DETAIL_SETTING under DETAIL_KEY. answer makes the package manager resolve a view
 * intent for one URI, so a rating click can find a handler. The language test then builds the main
 * activity and the settings screen again to check that their strings come out in the chosen
 * language.
 */
package base.project.ui.setting

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.project.ui.F1MainActivity
import base.project.ui.detail.F1DetailActivity
import base.project.ui.howto.HowToUseFragmentF1
import base.project.ui.splash.F1SplashActivity
import config.DetailType
import config.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentF1Test {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): F1DetailActivity {
        // Both the key and the value are the enum constants' string forms, not the enum objects.
        val intent = Intent(app, F1DetailActivity::class.java).putExtra(DetailType.DETAIL_KEY.toString(), DetailType.DETAIL_SETTING.toString())
        return Robolectric.buildActivity(F1DetailActivity::class.java, intent).setup().get()
    }

    /**
     * Registers a resolver entry for ACTION_VIEW on exactly this URI, under a package named store,
     * so activity checks find a handler for it.
     */
    private fun answer(uri: String) = shadowOf(app.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
    )

    @Test
    fun versionRateShareAndHowTo() {
        val detail = open()
        assertEquals("version : 1.0(1)", detail.findViewById<TextView>(R.id.tv_version).text.toString())
        val store = "market://details?id=${app.packageName}"
        val web = "https://play.google.com/store/apps/details?id=${app.packageName}"

        // With activity checks on, starting an intent that nothing resolves throws, so the order
        // matters. At first only the web URI resolves, and the click lands there. Once the store
        // URI also resolves, the click is expected to prefer it.
        shadowOf(app).checkActivities(true)
        answer(web)
        detail.findViewById<View>(R.id.linearRateGooglePlay).performClick()
        assertEquals(web, shadowOf(detail).nextStartedActivity.dataString)
        answer(store)
        detail.findViewById<View>(R.id.linearRateGooglePlay).performClick()
        assertEquals(store, shadowOf(detail).nextStartedActivity.dataString)
        // Checks are turned off again, so the share and how-to clicks below need no resolver
        // entries.
        shadowOf(app).checkActivities(false)

        detail.findViewById<View>(R.id.linearShare).performClick()
        val send = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text joins the app name and the web store link with a space, a colon and two
        // spaces. The exact spacing is part of the check.
        assertEquals("${app.getString(R.string.app_name)} :  $web", send.getStringExtra(Intent.EXTRA_TEXT))

        detail.findViewById<View>(R.id.linearHowToUse).performClick()
        // Idling the main looper lets the pending fragment transaction run before the frame is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val howTo = detail.supportFragmentManager.findFragmentById(R.id.detail_frame)
        assertTrue(howTo is HowToUseFragmentF1)
        // The got-it button is expected to return to the settings fragment in the same frame.
        howTo!!.requireView().findViewById<View>(R.id.btn_got_it).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.detail_frame) is SettingsFragmentF1)
    }

    @Test
    fun languagePickStoresItAndRestartsTheAppInThatLanguage() {
        val detail = open()
        detail.findViewById<View>(R.id.linearLanguageChance).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rc_lang)
        assertEquals(13, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns only holders that have been laid out. The list
        // is therefore measured and laid out at 480 by 2000 pixels, tall enough to bind position
        // 11.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        val turkish = list.findViewHolderForAdapterPosition(11)!!.itemView
        assertEquals("Türkçe", turkish.findViewById<TextView>(R.id.tv_name).text.toString())
        turkish.performClick()
        // Advances the main looper clock by 300 ms, so work the pick posts, delayed or not, runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // The pick is stored under appLanguage as the code tr.
        assertEquals("tr", LocalStorage(app).getString("appLanguage", ""))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, F1SplashActivity::class.java), restart.component)
        // Masking with CLEAR_TASK checks that one flag alone, whatever other flags the restart
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // New activities are built after the pick, so the stored language applies from their
        // creation. The paste area's first child and the settings title are expected in Turkish.
        val main = Robolectric.buildActivity(F1MainActivity::class.java).setup().get()
        assertEquals("Yapıştır", (main.findViewById<android.view.ViewGroup>(R.id.relativePasteLink).getChildAt(0) as TextView).text.toString())
        assertEquals("Ayarlar", open().findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
