/*
 * Binds one downloaded-music entry in a list. It shows the entry's name and passes taps on the
 * card, with the model and its position, to the adapter's callback.
 */
package base.project.ui.download.viewholder

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import base.project.data.dto.DownloadedMusicDTOF1
import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1BaseViewHolder
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class DownloadedMusicViewHolderF1(var view: View) : F1BaseViewHolder(view) {
    private val rootView: CardView = view.findViewById(R.id.rootView)
    private val tvName: TextView = view.findViewById(R.id.tvName)

    override fun bindView(
        f1BaseModel: F1BaseModel,
        position: Int,
        mListener: (F1BaseModel, Int) -> Unit
    ) {
        // The adapter must give this holder only music entries, because any other F1BaseModel
        // makes this cast throw ClassCastException.
        val model = f1BaseModel as DownloadedMusicDTOF1
        tvName.text = model.name
        rootView.setOnClickListener { if (it != null) mListener(model, position) }
    }
}
