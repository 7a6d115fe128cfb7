/*
 * Fills one trend-list row with a user card. bindView casts the model to TrendUserDTO and copies
 * its cover, title, subtitle, description and fan count into the five views, which are looked up
 * once when the holder is made.
 */
package base.project.ui.trend.viewholder.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1BaseViewHolder

import extensions.loadImage

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class F1TrendUserViewHolder(var view: View) : F1BaseViewHolder(view) {

    private val imgUser: ImageView = view.findViewById(R.id.imgUser)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
    private val tvDesc: TextView = view.findViewById(R.id.tvDesc)
    private val tvFans: TextView = view.findViewById(R.id.tvFans)

    override fun bindView(
        model: F1BaseModel,
        position: Int,
        mListener: (model: F1BaseModel, position: Int) -> Unit
    ) {
        // Any model that is not a TrendUserDTO makes this cast throw a ClassCastException.
        val obj = model as TrendUserDTO
        // A null cover skips the image load, while null texts show as empty text.
        obj.cover?.let { imgUser.loadImage(it) }
        tvTitle.text = obj.title
        tvSubTitle.text = obj.subTitle
        tvDesc.text = obj.description
        tvFans.text = obj.fans
    }
}
