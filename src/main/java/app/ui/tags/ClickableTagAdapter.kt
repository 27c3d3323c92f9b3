/*
 * Shows a list of coloured chips, one per HeaderData item, each showing the item's title with the
 * item's colour applied to the chip background. Each chip gets a PulseItemClickListener built from
 * this adapter, the bound position and the code 4.
 */
package app.ui.tags

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChipItemBinding
import app.ui.adapters2.PulseItemClickListener
import com.elverel.app.data.model.HeaderData

class ClickableTagAdapter(context: Context?,
                          val tagList: ArrayList<HeaderData>,
                          val onTagClick: ((Int, String, String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TagViewHolder(
            ChipItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerData = tagList[position]
        val binding = (holder as TagViewHolder).binding
        (binding.tvChip as TextView).text = headerData.title
        // parseColor throws IllegalArgumentException for text it cannot read as a colour, so every
        // item's color must be in a form such as "#RRGGBB".
        val colorCode = Color.parseColor(headerData.color)
        // mutate() gives this chip its own drawable state, so setColor does not recolour other
        // views built from the same background. The cast throws unless the chip background is a
        // GradientDrawable.
        val drawable = (binding.tvChip as TextView).background.mutate() as GradientDrawable
        drawable.setColor(colorCode)
        (holder.binding.tvChip as TextView).setOnClickListener(
            PulseItemClickListener
                (this, position, 4)
        )
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    class TagViewHolder(var binding: ChipItemBinding) : RecyclerView.ViewHolder(binding.root)
}
