/*
 * Binds a TrendSoundDTO to one list row. bindView casts the model, fills the image and three text
 * views from its nullable fields, shows either the download button or the check mark, and sends
 * download taps to the caller's listener.
 */
package base.project.ui.trend.viewholder.sound

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1BaseViewHolder

import extensions.hide
import extensions.loadImage
import extensions.show

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class TrendSoundViewHolderF1 constructor(var view: View) : F1BaseViewHolder(view) {

    private val imgUser: ImageView = view.findViewById(R.id.imgUser)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
    private val tvDesc: TextView = view.findViewById(R.id.tvDesc)
    private val btnDownload: ImageButton = view.findViewById(R.id.btnDownload)
    private val btnCheck: ImageView = view.findViewById(R.id.btnCheck)

    override fun bindView(
        fikretBaseModel: F1BaseModel,
        position: Int,
        mListener: ((model: F1BaseModel, position: Int) -> Unit),
    ) {
        // The cast throws ClassCastException for any other F1BaseModel, so this holder must
        // receive only trend-sound items.
        val obj = (fikretBaseModel as TrendSoundDTO)
        // A null field skips its assignment and leaves whatever the view already shows.
        obj.cover?.let { imgUser.loadImage(it) }
        obj.title?.let { tvTitle.text = it }
        obj.subTitle?.let { tvDesc.text = it }
        obj.description?.let { tvSubTitle.text = it }

        // Only one of the two icons is visible at a time: downloaded items show the check mark,
        // all others the download button.
        if (obj.isDownloaded) {
            btnDownload.hide()
            btnCheck.show()
        } else {
            btnDownload.show()
            btnCheck.hide()
        }
        // The click reports the model and the position captured at bind time; tapping the check
        // mark has no handler here.
        btnDownload.setOnClickListener {
            mListener.invoke(obj, position)
        }
    }
}
