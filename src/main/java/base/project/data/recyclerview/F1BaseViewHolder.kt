package base.project.data.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class F1BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The callback is shared by all holders; the adapter's listener, which takes nullable
     * parameters, fits it.
     */
    abstract fun bindView(
        model: F1BaseModel,
        position: Int,
        mListener: (model: F1BaseModel, position: Int) -> Unit
    )
}
