/*
 * Shows each HighlightInfoModel as a card with a title and a description, both turned from HTML
 * into plain text. onCreateViewHolder inflates item_personal_detail and wires its three child
 * views into a DualRootBinding by hand. onBindViewHolder reads that binding back from
 * HighlightViewHolder. The list is untyped, and each element is cast to HighlightInfoModel only
 * when it is bound.
 */
package app.company.highlights

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.DualRootBinding
import app.db.migration.hide
import app.db.migration.show
import com.elverel.app.R
import com.elverel.app.data.model.HighlightInfoModel

class HighlightInfoAdapter(private val items: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_personal_detail, parent, false)
        // id always holds the view being looked up, so if a lookup returns null the exception
        // below names that exact view.
        var id = R.id.cvAbout
        val cardView = ViewBindings.findChildViewById<CardView>(view, id)
        if (cardView != null) {
            id = R.id.tvDes
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                id = R.id.tvTitle
                val auxView = ViewBindings.findChildViewById<TextView>(view, id)
                if (auxView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val binding = DualRootBinding(view as ConstraintLayout, cardView, textView, auxView)
                    return HighlightViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HighlightViewHolder
        // An element of any other type throws ClassCastException here.
        val item = items[position] as HighlightInfoModel
        item.let {

            val binding = viewHolder.binding

            // If the description is null or empty the whole card is hidden, so the title is not
            // shown either.
            if (it.description.isNullOrEmpty()) {
                binding.cardView.hide()
            } else {
                binding.cardView.show()

                // The HTML content carries an inline CSS rule that is stripped from the displayed text
                (binding.auxView as TextView).text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // API 24 and later use the compact HTML mode, and older versions fall back to
                    // the deprecated one-argument call.
                    Html.fromHtml(it.title, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(it.title)
                }).toString().replace("body { font-family: Avenir-Book !important; } \n", "")
                // Calling toString drops all spans, so bold, links and other styling are lost and
                // only plain text is shown.
                binding.textView.text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(it.description, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(it.description)
                }).toString().replace("body { font-family: Avenir-Book !important; } \n", "")
            }
        }


    }

    /**
     * The count comes straight from the list, and an empty list shows no rows.
     */
    override fun getItemCount(): Int = items.size

    class HighlightViewHolder(val binding: DualRootBinding) : RecyclerView.ViewHolder(binding.root)

}
