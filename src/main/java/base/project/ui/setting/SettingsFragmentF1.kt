/*
 * Shows the settings screen: it inflates the layout, fills in the version text and wires four rows
 * to rating, a how-to page, sharing and a language picker. Storage and analytics are created in
 * onViewCreated, so the click handlers, the language dialog and setLocale, which use them, can
 * only run after that point. Picking a language in the dialog calls setLocale, which saves the
 * code and then reapplies the locale from a coroutine. Each row click also replaces the default
 * analytics parameters with a label for that row.
 */
package base.project.ui.setting

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tt.tmate.video.downloader.saver.withoutwatermark.snaptik.R
import base.project.common.base.F1BaseFragment
import base.project.data.recyclerview.F1BaseModel
import base.project.data.recyclerview.F1RecyclerviewAdapter
import base.project.ui.howto.HowToUseFragmentF1
import base.project.ui.setting.viewholder.LanguageDTOF1

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import utils.ViewUtils
import config.LocalStorage
import f.RateHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


class SettingsFragmentF1 : F1BaseFragment() {

    /**
     * Set in onViewCreated; setLocale reads it, so calling setLocale before the view exists would
     * throw an uninitialized-property error.
     */
    private lateinit var fikretLocalStorageManager: LocalStorage
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Builds a centred, cancelable dialog listing the languages; tapping a row saves and applies
     * that language but does not dismiss the dialog, which closes only through btnClose or cancel.
     */
    private fun dialogLanguageChange() {
        val dialog = Dialog(requireContext(), R.style.AppCompatAlertDialogStyle)
        dialog.setContentView(R.layout.dialog_language_choice)
        dialog.setCancelable(true)
        val window = dialog.window
        // The transparent background lets the layout's own shape show instead of the theme's
        // window frame; the !! throws if the dialog has no window.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val localList = arrayListOf<F1BaseModel>()
        localList.add(LanguageDTOF1(resources.getString(R.string.language_english), "en"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_arabic), "ar"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_german), "de"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_spanish), "es"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_french), "fr"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_hindi), "hi"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_italian), "it"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_portuguese), "pt"))
        // This entry shares "pt" with the previous one, so choosing either stores the same code.
        localList.add(LanguageDTOF1(resources.getString(R.string.language_brazil), "pt"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_indonesian), "in"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_russia), "ru"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_turkish), "tr"))
        localList.add(LanguageDTOF1(resources.getString(R.string.language_urdu), "ur"))

        val rc_lang = dialog.findViewById<RecyclerView>(R.id.rc_lang)
        val btnClose = dialog.findViewById<ImageButton>(R.id.btnClose)


        rc_lang.layoutManager = LinearLayoutManager(requireContext())
        // The adapter hands back the tapped model; only LanguageDTOF1 items trigger a change, and
        // other model types are ignored.
        rc_lang.adapter = F1RecyclerviewAdapter(localList) { localDTO, _ ->
            if (localDTO is LanguageDTOF1) {
                setLocale(localDTO.getLanguage())
            }
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }


        // Window attributes are copied, changed and written back before show(), so the dialog
        // opens wrap-sized and centred.
        val wmlp = dialog.window!!.attributes
        wmlp.gravity = Gravity.CENTER
        wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = wmlp
        dialog.show()
    }

    /**
     * Runs in the fragment's lifecycleScope, so if the fragment is destroyed within the 250 ms
     * delay the coroutine is cancelled and the locale is not applied, although the code is already
     * stored.
     */
    private fun setLocale(lang: String) {
        lifecycleScope.launch {
            fikretLocalStorageManager.putString("appLanguage", lang)
            delay(250)
            // requireContext is evaluated after the delay and throws if the fragment has detached
            // by then.
            ViewUtils.applyLocale(requireContext())
        }
    }

    /**
     * Opens a system chooser to share a plain-text message made of the app name and a store link
     * built from this package name; activity!! throws if the fragment is not attached.
     */
    private fun share() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        val appPackageName = activity!!.packageName
        val shareBody =
                "https://play.google.com/store/apps/details?id=$appPackageName"
        val shareSub = resources.getString(R.string.app_name)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ")
        sendIntent.putExtra(Intent.EXTRA_TEXT, "$shareSub :  $shareBody")
        startActivity(
                Intent.createChooser(
                        sendIntent, resources.getString(R.string.share)
                )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clears every menu item the host would show, so this screen displays no options menu.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fikretLocalStorageManager = LocalStorage(requireContext())

        firebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        bundle.putString("setting", "Open")
        // This replaces any earlier default parameters with setting=Open; no event is logged here,
        // and each later row click overwrites this value with its own label.
        firebaseAnalytics.setDefaultEventParameters(bundle)

        try {
            // Reading this app's own package info; if it fails, the stack trace is printed and
            // tv_version keeps its layout text.
            val pInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            requireView().findViewById<TextView>(R.id.tv_version).text =
                    "version : " + pInfo.versionName + "(" + pInfo.versionCode + ")"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        requireView().findViewById<LinearLayout>(R.id.linearRateGooglePlay).setOnClickListener {
            val packageName = requireActivity().packageName
            RateHelper.openStore(requireContext(), packageName)

            val bundle = Bundle()
            bundle.putString("setting", "ReteME")
            firebaseAnalytics.setDefaultEventParameters(bundle)
        }

        requireView().findViewById<LinearLayout>(R.id.linearHowToUse).setOnClickListener {
            val fragment = HowToUseFragmentF1.newInstance()
            // Puts the how-to page into detail_frame, tagged with its class name.
            replaceFragment(R.id.detail_frame, fragment, HowToUseFragmentF1::class.java.name)

            val bundle = Bundle()
            bundle.putString("setting", "howtopage")
            firebaseAnalytics.setDefaultEventParameters(bundle)
        }

        requireView().findViewById<LinearLayout>(R.id.linearShare).setOnClickListener {
            share()

            val bundle = Bundle()
            bundle.putString("setting", "Share")
            firebaseAnalytics.setDefaultEventParameters(bundle)
        }

        requireView().findViewById<LinearLayout>(R.id.linearLanguageChance).setOnClickListener {
            // The dialog is shown first, then the analytics default switches to ChangeLang.
            dialogLanguageChange()

            val bundle = Bundle()
            bundle.putString("setting", "ChangeLang")
            firebaseAnalytics.setDefaultEventParameters(bundle)

        }

    }

    /**
     * Factory with no arguments; it returns a new instance and sets up no Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            SettingsFragmentF1()
    }
}
