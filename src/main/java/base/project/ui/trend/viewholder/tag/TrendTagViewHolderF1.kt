/*
 * Binds a TrendTagDTO to one row by copying its title and subTitle into the two text views and
 * making the whole row clickable.
 */
package base.project.ui.trend.viewholder.tag

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1BaseViewHolder

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class TrendTagViewHolderF1 constructor(var view: View) : F1BaseViewHolder(view) {

    private val rootView: RelativeLayout = view.findViewById(R.id.rootView)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val tvDesc: TextView = view.findViewById(R.id.tvDesc)

    override fun bindView(
        fikretBaseModel: F1BaseModel,
        position: Int,
        mListener: ((model: F1BaseModel, position: Int) -> Unit),
    ) {
        // Throws ClassCastException for any model that is not a TrendTagDTO; a null text leaves
        // its view unchanged.
        val obj = (fikretBaseModel as TrendTagDTO)
        obj.title?.let { tvTitle.text = it }
        obj.subTitle?.let { tvDesc.text = it }

        // A tap anywhere on the row reports this model and its bind-time position to the listener.
        rootView.setOnClickListener {
            mListener.invoke(obj, position)
        }
    }
}
