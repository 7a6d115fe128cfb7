/*
 * Binds one language entry to a list row by showing its name, and reports a tap on the row to the
 * caller's listener with that entry and its position.
 */
package base.project.ui.setting.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1BaseViewHolder

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class LanguageViewHolderMem(
    var view: View
) : F1BaseViewHolder(view) {

    private val rootView: RelativeLayout = view.findViewById(R.id.rootView)
    private val tvName: TextView = this.view.findViewById(R.id.tv_name)

    override fun bindView(
        basemodel: F1BaseModel,
        position: Int,
        mListener: (F1BaseModel, Int) -> Unit
    ) {
        // The cast throws ClassCastException if a model of any other class reaches this holder.
        val dto: LanguageDTOF1 = basemodel as LanguageDTOF1
        tvName.text = dto.getName()
        // The position is captured at bind time, so the listener gets the position the row had
        // when it was last bound.
        rootView.setOnClickListener {
            if (it != null) {
                mListener.invoke(dto, position)
            }
        }
    }

}
