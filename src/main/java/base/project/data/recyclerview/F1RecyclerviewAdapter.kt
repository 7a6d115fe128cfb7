/*
 * Shows a mixed list of models in one RecyclerView by mapping each item's modelType to a layout
 * and a holder class. RecyclerView calls getItemViewType first. It passes that code to
 * onCreateViewHolder, which inflates the matching row. It then calls onBindViewHolder, which hands
 * the item, its position and the shared click listener to the holder.
 */
package base.project.data.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import base.project.ui.download.viewholder.DownloadedMusicViewHolderF1
import base.project.ui.download.viewholder.DownloadedVideoViewHolderF1
import base.project.ui.setting.viewholder.LanguageViewHolderMem
import base.project.ui.trend.viewholder.sound.TrendSoundViewHolderF1
import base.project.ui.trend.viewholder.tag.TrendTagViewHolderF1
import base.project.ui.trend.viewholder.user.F1TrendUserViewHolder

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

/**
 * Every model in items must carry one of the six F1BaseModel codes as modelType; any other value
 * makes onCreateViewHolder throw.
 */
class F1RecyclerviewAdapter(
    private var items: List<F1BaseModel>,
    mListener: (model: F1BaseModel?, position: Int?) -> Unit
) : RecyclerView.Adapter<F1BaseViewHolder>() {

    private val mListener = mListener

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning modelType directly means the code itself, for example 3010 for a language row, is
     * what onCreateViewHolder receives as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].modelType
    }

    override fun onBindViewHolder(holder: F1BaseViewHolder, position: Int) {
        // The holder was created for this same modelType; an unknown type would already have
        // thrown in onCreateViewHolder.
        when (items[position].modelType) {
            // Each branch makes the same bindView call; which binding runs depends on the holder's
            // own class, not on this when.
            F1BaseModel.TYPE_DOWNLOADED_VIDEO -> {
                holder.bindView(items[position], position, mListener)
            }
            F1BaseModel.TYPE_DOWNLOADED_MUSIC -> {
                holder.bindView(items[position], position, mListener)
            }
            F1BaseModel.TYPE_LANG -> {
                holder.bindView(items[position], position, mListener)
            }
            F1BaseModel.TYPE_TREND_USER -> {
                holder.bindView(items[position], position, mListener)
            }
            F1BaseModel.TYPE_TREND_TAG -> {
                holder.bindView(items[position], position, mListener)
            }
            F1BaseModel.TYPE_TREND_SOUND -> {
                holder.bindView(items[position], position, mListener)
            }
        }
    }

    /**
     * RecyclerView calls this only when no recycled holder of this viewType is available. Each
     * layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): F1BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Example: viewType 1010 inflates item_downloaded_video and wraps it in
        // DownloadedVideoViewHolderF1, so each layout must pair with its matching holder class.
        val holder: F1BaseViewHolder = when (viewType) {
            F1BaseModel.TYPE_DOWNLOADED_VIDEO -> {
                val view: View = inflater.inflate(R.layout.item_downloaded_video, parent, false)
                DownloadedVideoViewHolderF1(view)
            }
            F1BaseModel.TYPE_DOWNLOADED_MUSIC -> {
                val view: View = inflater.inflate(R.layout.item_downloaded_music, parent, false)
                DownloadedMusicViewHolderF1(view)
            }
            F1BaseModel.TYPE_LANG -> {
                val view: View = inflater.inflate(R.layout.item_language, parent, false)
                LanguageViewHolderMem(view)
            }
            F1BaseModel.TYPE_TREND_USER -> {
                val view: View = inflater.inflate(R.layout.item_trend_user, parent, false)
                F1TrendUserViewHolder(view)
            }
            F1BaseModel.TYPE_TREND_TAG -> {
                val view: View = inflater.inflate(R.layout.item_trend_tag, parent, false)
                TrendTagViewHolderF1(view)
            }
            F1BaseModel.TYPE_TREND_SOUND -> {
                val view: View = inflater.inflate(R.layout.item_trend_sound, parent, false)
                TrendSoundViewHolderF1(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

        return holder
    }
}
