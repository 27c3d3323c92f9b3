package app.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object AppContext {
    /** Loads [url] into [view], showing [placeholder] while it loads and [error] if it fails. */
    @JvmStatic
    fun loadImage(context: Context, view: ImageView, url: String, placeholder: Int, error: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view)
    }
}
