/*
 * Base activity with shared helpers: dialogAdsLoadingSet styles a loading dialog, the show and
 * close methods then display and dismiss it, and replaceFragment swaps a fragment into a container
 * view.
 */
package base.project.common.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

abstract class F1BaseActivity : AppCompatActivity() {
    open fun dialogAdsLoadingSet(dialog: Dialog) {
        dialog.setContentView(R.layout.dialog_loading_ads)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogWindow = dialog.window!!
        val wmlp = dialogWindow.attributes
        wmlp.gravity = Gravity.CENTER
        wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The change to the centred, wrap-content size only takes effect on the window once the
        // attributes are assigned back here.
        dialogWindow.attributes = wmlp
    }

    open fun dialogAdsLoadingShow(dialog: Dialog) {
        dialog.show()
    }

    open fun dialogAdsLoadingClose(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * The transaction is committed without a back-stack entry, so Back does not bring the previous
     * fragment back.
     */
    fun replaceFragment(id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(id, fragment).commit()
    }
}
