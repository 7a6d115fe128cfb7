package extensions

import android.content.Context
import android.text.format.Formatter
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import utils.ViewUtils

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/** Loads a web image, or a frame of a local video file, into this view. */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

/** A byte count as text, such as "1.50 MB". */
fun Long.formatSize(context: Context): String = Formatter.formatFileSize(context, this)

fun Context.showToast(message: String) = ViewUtils.showToast(this, message)

/** True for a web link, with or without its scheme, such as "vm.tiktok.com/ZM123/". */
fun isUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url.trim()).matches()
