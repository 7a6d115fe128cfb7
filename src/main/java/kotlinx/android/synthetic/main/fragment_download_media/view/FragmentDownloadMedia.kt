package kotlinx.android.synthetic.main.fragment_download_media.view

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

// The views of fragment_download_media, looked up by id, in place of the retired
// kotlin-android-extensions plugin.
val View.rcDownload: RecyclerView get() = findViewById(R.id.rcDownload)
val View.relativeEmpty: RelativeLayout get() = findViewById(R.id.relativeEmpty)
