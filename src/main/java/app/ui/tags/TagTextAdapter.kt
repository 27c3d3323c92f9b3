/*
 * Shows plain strings as chips that all share one background colour, with the first letter of each
 * string upper-cased.
 */
package app.ui.tags

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChipItemBinding
import java.util.Locale

class TagTextAdapter(
    val tagList: ArrayList<String>,
    val color: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TextViewHolder(
            ChipItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerData = tagList[position]
        val binding = (holder as TextViewHolder).binding
        // Upper-cases only the first character using the default locale, so "finance" shows as
        // "Finance". An empty string makes substring(0, 1) throw, and the catch then shows the
        // string unchanged.
        try {
            (binding.tvChip as TextView).text = headerData
                .substring(0, 1).uppercase(Locale.getDefault()) + headerData.substring(1)
        } catch (_: Exception) {
            (binding.tvChip as TextView).text = headerData
        }
        // The shared color is parsed on every bind, and text that is not a colour string throws
        // IllegalArgumentException. The chip background must be a GradientDrawable or the cast
        // throws.
        val colorCode = Color.parseColor(color)
        val drawable = (binding.tvChip as TextView).background as GradientDrawable
        drawable.setColor(colorCode)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    class TextViewHolder(var binding: ChipItemBinding) : RecyclerView.ViewHolder(binding.root)
}
