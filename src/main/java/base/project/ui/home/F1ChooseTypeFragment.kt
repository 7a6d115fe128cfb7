/*
 * Bottom sheet that lets the user choose between downloading the video or the music of one item.
 * The caller stores the item and the download listener in static fields through createFragment and
 * then shows the returned sheet. onViewCreated reads both fields to fill in author, description,
 * cover and size, and it reveals only the rows whose URL exists. Each row calls the listener and
 * then closes the sheet.
 */
package base.project.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import base.project.data.dto.VideoItemF1
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import extensions.formatSize
import extensions.loadImage
import extensions.show
import listener.DownloadListener
import config.LocalStorage
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class F1ChooseTypeFragment : BottomSheetDialogFragment() {

    /**
     * The no-padding style has to be set before the dialog is built, which is why it is set in
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoPaddingBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system restores has no video or listener of its own (see below), so it
        // closes.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        try {
            // Author, description and cover appear only when the stored showVideoInfo setting is
            // true, which is also its default. Each part appears only when its value is non-null.
            // An exception here is only printed, so the download rows below are still set up.
            if (LocalStorage(requireContext()).getBoolean("showVideoInfo", true)) {
                videoItem.authorName?.let {
                    requireView().findViewById<TextView>(R.id.tvAuthor).show()
                    requireView().findViewById<TextView>(R.id.tvAuthor).text = it
                }
                videoItem.desc?.let {
                    requireView().findViewById<TextView>(R.id.tvDesc).show()
                    requireView().findViewById<TextView>(R.id.tvDesc).text = it
                }
                videoItem.coverImage?.let {
                    requireView().findViewById<ShapeableImageView>(R.id.imgCover).show()
                    requireView().findViewById<ShapeableImageView>(R.id.imgCover)
                        .loadImage(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A row is revealed only when its URL is present; otherwise it keeps the visibility that
        // the layout gives it.
        if (videoItem.musicUrl != null) requireView().findViewById<RelativeLayout>(R.id.relativeMusicDownload).show()
        if (videoItem.videoUrl != null) requireView().findViewById<RelativeLayout>(R.id.relativeVideoDownload).show()

        // The size row appears only when the item carries a size, formatted for the current
        // context.
        videoItem.size?.let {
            requireView().findViewById<TextView>(R.id.tvVideoSize).show()
            requireView().findViewById<TextView>(R.id.tvVideoSize).text =
                it.formatSize(requireContext())
        }

        // Every tap on a row reports to the listener and then dismisses the sheet, both on a
        // normal download and after wrongProcess.
        requireView().findViewById<RelativeLayout>(R.id.relativeVideoDownload).setOnClickListener {
            if (videoItem.videoUrl == null) listener.wrongProcess()
            // The first argument is left to the listener's default value
            else listener.download(videoItem = videoItem)
            dismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.relativeMusicDownload).setOnClickListener {
            if (videoItem.musicUrl == null) listener.wrongProcess()
            else listener.onSelectMediaType(true, videoItem)
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * This only defers to the superclass, because the sheet keeps no view references of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both fields are static and shared by every instance. createFragment must run before the view
     * is created, or reading them throws UninitializedPropertyAccessException; a restored sheet
     * closes before reading them.
     */
    companion object {
        lateinit var listener: DownloadListener
        lateinit var videoItem: VideoItemF1
        fun createFragment(listener: DownloadListener, videoItem: VideoItemF1): F1ChooseTypeFragment {
            this.listener = listener
            this.videoItem = videoItem
            return F1ChooseTypeFragment()
        }
    }
}
