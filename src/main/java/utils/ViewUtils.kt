/*
 * Small context and view helpers: a context in a chosen language, a restart that makes a new
 * language take effect, showing and hiding views, copying text and short toasts.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import java.util.Locale

object ViewUtils {
    /** A context whose resources use the given language, such as "en" or "tr". */
    fun applyLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        // setDefault changes the whole process's default locale, not only the returned context.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Right-to-left languages also get a mirrored layout direction.
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /** Restarts the app at its launch activity, so every screen reads the stored language again. */
    fun applyLocale(context: Context) {
        // With no launch activity the call does nothing.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK removes the task's current activities so the launch activity starts alone,
        // and it only takes effect together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // GONE also gives up the view's space in the layout.
        view.visibility = View.GONE
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
