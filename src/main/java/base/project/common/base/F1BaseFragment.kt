/*
 * Base fragment that repeats the activity's loading-dialog helpers, but its close swallows
 * dismissal errors. It also builds timestamp file names for saved videos and music, and its
 * fragment swap records a back-stack entry.
 */
package base.project.common.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

abstract class F1BaseFragment : Fragment() {
    open fun dialogAdsLoadingSet(dialog: Dialog) {
        dialog.setContentView(R.layout.dialog_loading_ads)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogWindow = dialog.window!!
        val wmlp = dialogWindow.attributes
        wmlp.gravity = Gravity.CENTER
        wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = wmlp
    }

    open fun dialogAdsLoadingShow(dialog: Dialog) {
        dialog.show()
    }

    open fun dialogAdsLoadingClose(dialog: Dialog) {
        // Any exception from dismiss is caught and dropped, so a close call never passes a failure
        // back to the caller.
        try {
            dialog.dismiss()
        } catch (ignored: Exception) {

        }
    }
    /**
     * Milliseconds since the epoch become the name, for example 1700000000000.mp4, so two calls in
     * the same millisecond return the same name.
     */
    fun generatorVideoName(): String {
        val timeStamp = System.currentTimeMillis().toString()
        return "$timeStamp.mp4"
    }
    fun generatorMusicName(): String {
        // Date and time to the second, for example 2024-03-01 05:07:09 gives 20240301050709.mp3.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(System.currentTimeMillis()))
        return "$timeStamp.mp3"
    }
    /**
     * The tag labels the back-stack entry so that Back can undo this swap.
     */
    fun replaceFragment(id: Int, fragment: Fragment, tag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(id, fragment)
            .addToBackStack(tag).commit()
    }
}
