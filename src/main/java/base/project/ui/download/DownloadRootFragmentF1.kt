/*
 * Builds the downloads screen: it asks for storage write permission, reads a folder under the
 * public Downloads directory, and splits its files into video and music lists shown in two tabs.
 * onViewCreated launches a lifecycle-bound coroutine that waits for the permission answer and
 * calls loadData only if everything is granted. loadData fills both lists newest first and hides
 * the progress view. It then calls setupViewPager before linking the tabs, so tabs 0 and 1 exist
 * when setupTabIcon styles them. Each tab is a DownloadMediaFragmentF1 that holds the very list
 * object passed to it.
 */
package base.project.ui.download

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import base.project.common.base.F1BaseFragment
import base.project.data.dto.DownloadedMusicDTOF1
import base.project.data.dto.DownloadedVideoDTOF1
import base.project.data.recyclerview.F1BaseModel
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_download_root.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Arrays

class DownloadRootFragmentF1 : F1BaseFragment() {
    /**
     * These lists are handed by reference to the child pages and are cleared and refilled in
     * loadData.
     */
    private var fikretVideoItems = mutableListOf<F1BaseModel>()
    private var fikretMusicItems = mutableListOf<F1BaseModel>()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_download_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setDefaultEventParameters(Bundle().apply {
            putString("downloaded", "open downloadpage")
        })
        // lifecycleScope cancels this coroutine when the fragment is destroyed. sendSuspend
        // suspends until the user answers the permission prompt.
        lifecycleScope.launch {
            val request = permissionsBuilder(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
            request.sendSuspend().allGranted().also {
                if (it)
                    delay(250)
                else {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@launch
                }
            }

            loadData()
        }

    }

    private suspend fun loadData() {
        val path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS + "/TiktokVideos"
        ).absolutePath
        val f = File(path)
        if (!f.exists()) {
            // mkdir creates only the last folder level, and its result is ignored; a missing
            // folder later shows up as an empty list.
            f.mkdir()
        }
        // listFiles returns null when the path is not a readable directory. The sort below then
        // throws, the catch swallows it, and files?.let skips the loop.
        val files = f.listFiles()

        // newest files first
        try {
            // Sorts by descending modification time. For example, files modified at 2000 and 1000
            // compare as -1, so the 2000 file comes first.
            Arrays.sort(files) { p0, p1 ->
                if (p0!!.lastModified() > p1!!.lastModified()) {
                    -1
                } else if (p0.lastModified() < p1.lastModified()) {
                    1
                } else {
                    0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fikretVideoItems.clear()
        fikretMusicItems.clear()
        files?.let {
            for (file in it) {
                // Extensions are matched exactly and case-sensitively: "MP3" is not listed, and
                // other file types are skipped.
                if (file.extension == "mp3") {
                    fikretMusicItems.add(
                        DownloadedMusicDTOF1(
                            file.absolutePath,
                            file.name,
                            file.extension
                        )
                    )
                }
                if (file.extension == "mp4") {
                    fikretVideoItems.add(
                        DownloadedVideoDTOF1(
                            file.absolutePath,
                            file.name,
                            file.extension
                        )
                    )
                }
            }
        }

        // Each view update is wrapped separately, so a failure is printed and the rest of the
        // setup still runs.
        if (requireView().circularProgress!=null) {
            try {
                requireView().circularProgress.hide()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
        if (requireView().mainViewPager!=null) {
            try {
                requireView().mainViewPager.show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
        // The pager must have its adapter before setupWithViewPager, because the tabs are created
        // from the adapter's pages.
        setupViewPager()
        if (requireView().mainTabs!=null) {
            requireView().mainTabs.setupWithViewPager(requireView().mainViewPager)
            setupTabIcon()
        }
    }

    private fun setupTabIcon() {
        // The !! relies on setupViewPager having added exactly two pages. This call replaces the
        // adapter's titles with an icon plus the same text.
        requireView().mainTabs.getTabAt(0)!!.apply {
            setIcon(R.drawable.ic_video)
            setText(resources.getString(R.string.video))
        }
        requireView().mainTabs.getTabAt(1)!!.apply {
            setIcon(R.drawable.ic_music)
            setText(resources.getString(R.string.music))
        }
    }

    private fun setupViewPager() {
        try {
            // The span counts 3 and 1 give a three-column video grid and a single-column music
            // list. The last argument only feeds the child's analytics tag.
            val videoFragment = DownloadMediaFragmentF1.newInstance(fikretVideoItems, 3,"video")
            val musicFragment = DownloadMediaFragmentF1.newInstance(fikretMusicItems, 1,"mudic")

            // childFragmentManager nests the pages under this fragment's lifecycle.
            val adapter = F1ViewPagerAdapter(childFragmentManager)
            adapter.addFragment(
                videoFragment,
                resources.getString(R.string.video)
            )
            adapter.addFragment(
                musicFragment,
                resources.getString(R.string.music)
            )
            if (requireView().mainViewPager!=null) {
                // A limit of 2 keeps both pages alive while the user switches tabs.
                requireView().mainViewPager.offscreenPageLimit = 2
                requireView().mainViewPager.adapter = adapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = DownloadRootFragmentF1()
    }
}
