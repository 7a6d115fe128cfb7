/*
 * Help screen that inflates a layout, removes every options menu item while it is shown, and
 * returns to the previous screen when its button is tapped. Opening it also sets a Firebase
 * Analytics default parameter.
 */
package base.project.ui.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import base.project.common.base.F1BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R

class HowToUseFragmentF1 : F1BaseFragment() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_how_to_use, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This clears the items that the activity or other fragments added, so this screen shows
        // no menu actions.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        bundle.putString("howto", "Open")
        // Default parameters are added to every event logged afterwards, not only to events from
        // this screen, so howto=Open stays on them after the user leaves.
        firebaseAnalytics.setDefaultEventParameters(bundle)
        // The button behaves the same as the system back action.
        view.findViewById<Button>(R.id.btn_got_it).setOnClickListener { requireActivity().onBackPressed() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HowToUseFragmentF1 {
            return HowToUseFragmentF1()
        }
    }
}
