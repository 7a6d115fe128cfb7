package kotlinx.android.synthetic.main.fragment_download_root.view

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

// The views of fragment_download_root, looked up by id, in place of the retired
// kotlin-android-extensions plugin.
val View.circularProgress: ProgressBar get() = findViewById(R.id.circularProgress)
val View.mainViewPager: ViewPager get() = findViewById(R.id.mainViewPager)
val View.mainTabs: TabLayout get() = findViewById(R.id.mainTabs)
