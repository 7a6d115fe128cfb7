/*
 * Binds one downloaded-video entry in a list. It loads the entry's url as the cover image and
 * passes taps on the card, with the model and its position, to the adapter's callback.
 */
package base.project.ui.download.viewholder

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import base.project.data.dto.DownloadedVideoDTOF1
import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1BaseViewHolder
import extensions.loadImage
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class DownloadedVideoViewHolderF1(var view: View) : F1BaseViewHolder(view) {
    private val rootView: CardView = view.findViewById(R.id.rootView)
    private val imgCover: ImageView = view.findViewById(R.id.img_video_cover)

    override fun bindView(
        fikretBaseModel: F1BaseModel,
        position: Int,
        mListener: (F1BaseModel, Int) -> Unit
    ) {
        // Any model that is not a DownloadedVideoDTOF1 makes this cast throw ClassCastException.
        val model = fikretBaseModel as DownloadedVideoDTOF1
        imgCover.loadImage(model.url)
        // The position is the one captured at bind time, so the callback gets the index this
        // holder had when it was last bound.
        rootView.setOnClickListener { if (it != null) mListener(model, position) }
    }
}
