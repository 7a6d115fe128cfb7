/*
 * Loads a list of trending cards over HTTP and shows them as users, sounds and hashtags in three
 * tabs. onViewCreated sets a default analytics parameter and starts getTrendList. getTrendList
 * fetches the discover response on an IO coroutine and passes the body to parseTrend on the main
 * thread. parseTrend sorts each card into one of three lists by type code, marking sounds whose
 * music id is in the locally saved list. It then hides the spinner, builds the pager through
 * setupViewPager and links the tabs to it.
 */
package base.project.ui.trend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import base.project.common.base.F1BaseFragment
import base.project.data.recyclerview.F1BaseModel
import base.project.data.response.Trend
import base.project.ui.download.F1ViewPagerAdapter
import base.project.ui.trend.viewholder.sound.TrendSoundDTO
import base.project.ui.trend.viewholder.tag.TrendTagDTO
import base.project.ui.trend.viewholder.user.TrendUserDTO
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import extensions.hide
import extensions.show
import io.paperdb.Paper
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class F1TrendsRootFragment : F1BaseFragment() {
    /**
     * Assigned in onViewCreated, which runs before any use of this field.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * These three lists are filled by parseTrend and given to the page fragments in
     * setupViewPager.
     */
    private val itemUsers: MutableList<F1BaseModel> = mutableListOf()
    private val itemTags: MutableList<F1BaseModel> = mutableListOf()
    private val itemSounds: MutableList<F1BaseModel> = mutableListOf()

    /**
     * Reads the "sound" key from Paper's default book; a missing or empty entry becomes a new
     * empty ArrayList, so callers never get null.
     */
    private fun getDownloadedSoundList(): List<String> {
        var listOfSound = Paper.book().read<List<String>>("sound")
        if (listOfSound == null || listOfSound.isEmpty()) {
            listOfSound = ArrayList()
        }
        return listOfSound
    }

    /**
     * The caller's coroutine ends once the launch is made, because the request itself runs in
     * GlobalScope.
     */
    private suspend fun getTrendList() {
        // The request runs on the IO dispatcher; parsing and view updates go back to the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                URL("https://www.tiktok.com/node/share/discover").openConnection().let { con ->
                    con as HttpURLConnection

                    con.requestMethod = "GET"
                    con.setRequestProperty(
                        "User-Agent",
                        "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36 OPR/82.0.4227.58"
                    )

                    // Only a 200 response is read and parsed.
                    when (con.responseCode) {
                        200 -> {
                            // Reads the whole body into one string; use closes the reader
                            // afterwards.
                            val responseText = con.inputStream.bufferedReader().use { it.readText() }
                            // parseTrend looks up and changes views, so it must run on the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                parseTrend(responseText)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This catch runs on the IO dispatcher, so the progress bar is hidden through
                // runOnUiThread, while the view is still there.
                view?.findViewById<ProgressBar>(R.id.circularProgress)?.also {
                    // The progress bar is looked up again when this runs on the UI thread, so a
                    // view destroyed in between is skipped.
                    fun hideProgressBar(fragment: F1TrendsRootFragment) {
                        fragment.view?.findViewById<ProgressBar>(R.id.circularProgress)
                            ?.hide()
                    }
                    // If the fragment has no activity, nothing is posted and the progress bar
                    // stays as it is.
                    activity?.runOnUiThread {
                        hideProgressBar(this@F1TrendsRootFragment)
                    }
                }
                e.printStackTrace()
            }
        }
    }

    private fun parseTrend(responseText: String) {
        try {
            // The text is parsed into a JSON tree and written back out with pretty printing, and
            // plain Gson then maps that text to Trend; malformed JSON throws and is caught below.
            val gson = GsonBuilder().setPrettyPrinting().create()
            val trendResponse: Trend = gson.toJson(JsonParser.parseString(responseText))
                .let {
                    Gson().fromJson(it, Trend::class.java)
                }
            // Read once before the loop, so every sound card is checked against the same list.
            val downloadedSoundList = getDownloadedSoundList()
            // A new parse replaces the items of an earlier one.
            itemUsers.clear()
            itemTags.clear()
            itemSounds.clear()
            // Each card's type is matched against TrendType values; a card whose type is 1, 2 or 3
            // goes to sounds, users or tags, and any other type is skipped.
            for (body in trendResponse.body) {
                for (item in body.exploreList) {
                    when (item.cardItem.type) {
                        TrendType.MemUSER.value -> {
                            // When extraInfo is null, verified and fans are passed as null.
                            val trend = TrendUserDTO(
                                item.cardItem.type,
                                item.cardItem.cover,
                                item.cardItem.title,
                                item.cardItem.subTitle,
                                item.cardItem.description,
                                item.cardItem.link,
                                item.cardItem.extraInfo?.verified,
                                item.cardItem.extraInfo?.fans,
                            )

                            itemUsers.add(trend)
                        }

                        TrendType.TAG.value -> {
                            // A tag keeps only its type, title and subtitle.
                            val trend = TrendTagDTO(
                                item.cardItem.type,
                                item.cardItem.title,
                                item.cardItem.subTitle
                            )
                            itemTags.add(trend)
                        }

                        TrendType.SOUND.value -> {
                            // A sound counts as downloaded when its music id is in the saved list.
                            val musicId = item.cardItem.extraInfo?.musicId
                            val isDownloaded =
                                musicId != null && downloadedSoundList.isNotEmpty() && downloadedSoundList.contains(
                                    musicId
                                )
                            // A null musicId is stored as an empty string and is never marked as
                            // downloaded.
                            val trend = TrendSoundDTO(
                                item.cardItem.type,
                                item.cardItem.cover,
                                item.cardItem.title,
                                item.cardItem.subTitle,
                                item.cardItem.description,
                                item.cardItem.extraInfo?.playUrl,
                                musicId ?: "",
                                isDownloaded
                            )

                            itemSounds.add(trend)
                        }
                    }
                }
            }
            // requireView throws if the view is gone; the catch below handles that.
            requireView().findViewById<ProgressBar>(R.id.circularProgress).hide()
            requireView().findViewById<ViewPager>(R.id.mainViewPager).show()
            // The adapter has to be set before setupWithViewPager, which builds the tabs from the
            // adapter's pages and titles.
            setupViewPager()
            val tabsView: TabLayout = requireView().findViewById(R.id.mainTabs)
            val viewPagerView: ViewPager = requireView().findViewById(R.id.mainViewPager)
            tabsView.setupWithViewPager(viewPagerView)
        } catch (e: Exception) {
            e.printStackTrace()
            view?.findViewById<ProgressBar>(R.id.circularProgress)?.hide()
        }
    }

    private fun setupViewPager() {
        // The order of addFragment calls below sets the tab order: users, sounds, then hashtags.
        val userFragment = F1TrendsPageFragment(itemUsers, 2, "user")
        val tagFragment = F1TrendsPageFragment(itemTags, 1, "tag")
        val soundFragment = F1TrendsPageFragment(itemSounds, 1, "music")
        val viewPagerAdapter = F1ViewPagerAdapter(childFragmentManager)
        val userTitle = this.resources.getString(R.string.trend_user)
        viewPagerAdapter.addFragment(userFragment, userTitle)
        val soundTitle = this.resources.getString(R.string.trend_sounds)
        viewPagerAdapter.addFragment(soundFragment, soundTitle)
        val hashtagsTitle = this.resources.getString(R.string.trend_hastags)
        viewPagerAdapter.addFragment(tagFragment, hashtagsTitle)
        // With three pages, a limit of 3 keeps every page alive while the user switches tabs.
        requireView().findViewById<ViewPager>(R.id.mainViewPager).offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(R.id.mainViewPager).adapter = viewPagerAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_trend_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default parameters apply to events that this analytics instance logs afterwards.
        firebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        bundle.putString("trend", "open")
        firebaseAnalytics.setDefaultEventParameters(bundle)

        // getTrendList is started from the view lifecycle scope once the view exists.
        lifecycleScope.launch {
            getTrendList()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = F1TrendsRootFragment()
    }
}
