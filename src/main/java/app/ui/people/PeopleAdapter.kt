/*
 * Shows a list of PersonCard items as rows with a follow or unfollow button. onCreateViewHolder
 * inflates each row, and onBindViewHolder fills in the image, name, role, company, colour triangle
 * and archetype chip. It then passes the card to the holder's bind method, which sets the buttons
 * and their click listeners. The follow flag is stored on the card objects held in personCards, so
 * a changed flag is still there when the row is bound again. updateItems replaces the whole list
 * and redraws every row.
 */
package app.ui.people

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.data.model.PersonCard
import androidx.core.view.ViewCompat
import app.databinding.LayoutItemPeopleFollowBinding
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show

/**
 * The callback receives the row position, the type "people", and the action "followed" or
 * "unfollowed".
 */
class PeopleAdapter(
    context: Context,
    var personCards: ArrayList<PersonCard>,
    val callback: (Int, String, String) -> Unit
) : RecyclerView.Adapter<PeopleAdapter.PersonViewHolder>() {

    inner class PersonViewHolder(val binding: LayoutItemPeopleFollowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are recycled, so each bind first sets button visibility from this card's flag and
         * then replaces both listeners so they point at this card and not at one shown earlier in
         * the same view.
         */
        fun bind(card: PersonCard) {
            setFollowState(binding, card)
            binding.btnFollow.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it reflects the row's
                // current slot. It can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed. The flag is changed before the callback, so a second tap reports nothing.
                if (card.personAdded == false) {
                    card.personAdded = true
                    callback(adapterPosition, "people", "followed")
                }
            }
            binding.btnUnFollow.setOnClickListener {
                if (card.personAdded == true) {
                    card.personAdded = false
                    callback(adapterPosition, "people", "unfollowed")
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val currentCard = personCards[position]
        // Holds one colour string per personality type, in list order, and is rebuilt on every
        // bind.
        val colorList = ArrayList<String>()

        currentCard.personalityTypes.forEach {
            val colorCode = it.color.toString()
            colorList.add(colorCode)
        }
        AppUtils.loadImage(holder.binding.ivPerson, "${currentCard.personImage}")
        holder.binding.tvPersonName.text = currentCard.personName
        holder.binding.tvDesig.text = currentCard.personDesignation

        // The text is cleared to an empty string instead of being left alone, because a recycled
        // row would otherwise still show the previous person's company.
        if(currentCard.companyName.isNullOrEmpty().not()){
            holder.binding.tvCompanyName.text = currentCard.companyName
        } else {
            holder.binding.tvCompanyName.text = ""
        }
        // INVISIBLE hides the triangle but keeps its space in the layout, so rows without colours
        // line up with rows that have them.
        if(colorList.isNotEmpty()){
            holder.binding.imageViewTriangle.setColors(colorList)
            holder.binding.imageViewTriangle.visibility = android.view.View.VISIBLE
        } else holder.binding.imageViewTriangle.visibility = android.view.View.INVISIBLE
        // The chip is shown only when archeType exists and its colour is non-null and non-empty.
        // Each other case hides it, so a recycled row never keeps an earlier chip.
        if(currentCard.archeType != null) {
            if (currentCard.archeType?.color != null) {
                if ((currentCard.archeType?.color.isNullOrEmpty()).not()) {
                    holder.binding.btnFilter.show()
                    holder.binding.btnFilter.text = currentCard.archeType?.name

                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, such as "#12".
                    val color = Color.parseColor(currentCard.archeType?.color)
                    (holder.binding.btnFilter.background as GradientDrawable).setColor(color)
                    // The elevation value is in pixels.
                    ViewCompat.setElevation(holder.binding.btnFilter, 10F)
                } else
                    holder.binding.btnFilter.hide()
            } else
                holder.binding.btnFilter.hide()
        } else
            holder.binding.btnFilter.hide()
        // bind runs last, after the row's content is set.
        holder.bind(currentCard)
    }

    // Shows the unfollow button for people already added, the follow button otherwise.
    private fun setFollowState(itemBinding: LayoutItemPeopleFollowBinding, card: PersonCard) {
        if (card.personAdded == true) {
            itemBinding.btnFollow.hide()
            itemBinding.btnUnFollow.show()
        } else {
            itemBinding.btnFollow.show()
            itemBinding.btnUnFollow.hide()
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding =
            LayoutItemPeopleFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return personCards.size
    }

    /**
     * The new list is stored by reference, not copied. notifyDataSetChanged rebinds all rows
     * without per-item animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newList: ArrayList<PersonCard>){
        personCards = newList
        notifyDataSetChanged()
    }
}
