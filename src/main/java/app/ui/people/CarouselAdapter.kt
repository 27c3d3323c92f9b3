/*
 * Feeds one RecyclerView carousel from two lists, showing every company first and then every
 * person. Adapter positions 0 until companyList.size map to companies, and the rest map to people
 * after the company count is subtracted. getItemViewType picks type 1 for the company range and 0
 * otherwise. onCreateViewHolder inflates the matching layout and builds its binding by hand
 * through requireView, and onBindViewHolder fills that binding from the list item. Both lists are
 * read live on every call, so changing them needs the usual adapter notification to keep counts
 * and positions in step.
 */
package app.ui.people

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.elverel.app.R
import com.elverel.app.data.model.Companies
import com.elverel.app.data.model.PersonCard
import com.elverel.app.data.model.StackColorDummy
import com.elverel.app.ui.detail.DetailClickListener
import com.elverel.app.util.CompanyGradientView
import com.elverel.app.util.PersonalityGradientView
import com.elverel.app.util.StackedColorView
import app.db.migration.AppUtils
import app.company.list.ArticleVideoOrCompanyFollowListener
import app.company.list.ArticleVideoOrUnfollowListener
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsClickListener
import app.databinding.CardItemBinding
import app.databinding.PersonalityCardBinding

/**
 * Both lists are kept by reference, and together they define every position: an empty companyList
 * makes every position a person, and an empty personList makes every position a company.
 */
class CarouselAdapter(
    context: Context?,
    private val companyList: ArrayList<Companies>,
    private val personList: ArrayList<PersonCard>,
    val onActionListener: ((Int, String, String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holder for company cards, created by onCreateViewHolder for any view type other than 0.
     */
    inner class CompanyViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.cardView)

    /**
     * Holder for person cards, created for view type 0, with the binding root as its item view.
     */
    inner class PersonViewHolder(val binding: PersonalityCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Dispatches on the holder's class rather than on the view type, so it relies on
     * onCreateViewHolder and getItemViewType agreeing on which positions are companies.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompanyViewHolder -> {
                // Bind company data to the company carousel layout
                if (position >= 0 && position < companyList.size) {
                    // The range check skips binding when the position lies outside companyList,
                    // leaving the view with whatever it showed before.
                    val companyItem = companyList[position]
                    // colors and colorPositions are filled in parallel, with one entry each per
                    // companyPersonality item, so the gradient view gets lists of equal length.
                    val colors = ArrayList<String>()
                    val colorPositions = ArrayList<Float>()

                    val binding = holder.binding
                    binding.tvCompanyName.text = companyItem.companyName

                    for (item in companyItem.companyPersonality) {
                        colors.add(item.color.toString())
                        try {
                            // end is read as a percent string: "45%" splits to "45", parses to 45
                            // and becomes 0.45. A null end gives 0, while text such as "4.5%" or
                            // "abc" throws in toInt and reaches the catch.
                            val tribalPercentage =
                                item.end?.split("%")?.firstOrNull()?.toInt() ?: 0
                            val split = tribalPercentage.toFloat() / 100f
                            colorPositions.add(split)
                        } catch (e: Exception) {
                            // Adding 0f keeps colorPositions aligned with colors even when parsing
                            // fails.
                            colorPositions.add(0f)
                        }
                    }
                    AppUtils.loadShapeImage(binding.companyImage, companyItem.companyLogo)
                    // On every bind, company cards show the unfollow button and hide the follow
                    // button.
                    AppUtils.hide(binding.followBtn)
                    AppUtils.show(binding.unfollowBtn)
                    // The ticker line appears only when both ticker and price are non-empty. For
                    // example, ticker "XYZ" and price "12" render as "XYZ:$12", where the first $
                    // is a literal dollar sign and the second starts the price template.
                    if (!companyItem.companyTicker.isNullOrEmpty() && !companyItem.companySharePrice.isNullOrEmpty()) {
                        binding.tci.text =
                            "${companyItem.companyTicker}:$${companyItem.companySharePrice}"
                        AppUtils.show(binding.tci)
                    } else {
                        AppUtils.hide(binding.tci)
                    }
                    // Each companyPulse entry becomes one stacked color slice, with a null
                    // percentage treated as 0. A null companyPulse still passes an empty list to
                    // setData.
                    val data = ArrayList<StackColorDummy>()
                    companyItem.companyPulse?.forEach {
                        data.add(StackColorDummy(it.color.toString(), it.percentage ?: 0))
                    }
                    binding.companyColors.setData(data)
                    if (companyItem.companySubscribers.toString().isNotEmpty()) {
                        binding.follower.text = "${companyItem.companySubscribers} followers"
                        AppUtils.show(binding.follower)
                    } else {
                        AppUtils.hide(binding.follower)
                    }
                    binding.imageViewTriangle.setPositions(colorPositions)
                    binding.imageViewTriangle.setColors(colors)
                    // Each bind attaches new listener objects holding the current item and holder,
                    // replacing those from the view's previous use. The company follow button gets
                    // code 1 and the unfollow button gets code 2.
                    binding.followBtn.setOnClickListener(ArticleVideoOrCompanyFollowListener(companyItem,this,holder,1))
                    binding.unfollowBtn.setOnClickListener(CompanyHighlightsClickListener(companyItem,this,holder,2))

                }
            }

            is PersonViewHolder -> {
                // Bind person data to the people carousel layout
                if (position >= companyList.size) {
                    // The person index is offset by the company count: with 3 companies, adapter
                    // position 4 reads personList[1].
                    val personItem = personList[position - companyList.size]
                    val colors=ArrayList<String>()
                    val binding = holder.binding
                    // One color per personality type, in list order, feeds the person's gradient
                    // view.
                    for (item in personItem.personalityTypes) {
                        colors.add(item.color.toString())
                    }
                    AppUtils.loadShapeImage(binding.ivPerson, personItem.personImage.toString())
                    binding.tvPersonName.text = personItem.personName
                    binding.tvDesig.text = personItem.personDesignation
                    // companyName is set to empty text when missing, so a recycled card does not
                    // keep another person's company.
                    if (!personItem.companyName.isNullOrEmpty()) {
                        binding.companyName.text = personItem.companyName
                    } else {
                        binding.companyName.text = ""
                    }
                    // Like company cards, person cards always show unfollow and hide follow on
                    // bind.
                    AppUtils.hide(binding.btnFollow)
                    AppUtils.show(binding.btnUnFollow)

                    binding.imageViewTriangle.setColors(colors)

                    // The archetype chip shows only when a color is present. Color.parseColor
                    // throws IllegalArgumentException for a string that is neither a #RRGGBB or
                    // #AARRGGBB value nor a known color name. The cast also requires btnFilter's
                    // background to be a GradientDrawable.
                    if (personItem.archeType?.color != null) {
                        AppUtils.show(binding.btnFilter)
                        binding.btnFilter.text = personItem.archeType?.name
                        val color = Color.parseColor(personItem.archeType?.color)
                        val drawable = binding.btnFilter.background as GradientDrawable
                        drawable.setColor(color)
                        // ViewCompat.setElevation takes pixels, so the chip is raised by 10 pixels
                        // rather than 10 dp.
                        ViewCompat.setElevation(binding.btnFilter, 10f)
                    } else {
                        AppUtils.hide(binding.btnFilter)
                    }
                    // Person cards pass code 2 to the follow button's listener and code 1 to the
                    // unfollow button's listener, the reverse of the company card.
                    binding.btnFollow.setOnClickListener(DetailClickListener(personItem,this,holder,2))
                    binding.btnUnFollow.setOnClickListener(ArticleVideoOrUnfollowListener(personItem,this,holder,1))
                }
            }
        }
    }

    /**
     * Each binding is assembled from ids looked up one by one, so each layout must contain every
     * id listed here, or requireView throws during creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when {
            // Any nonzero view type is treated as a company; getItemViewType returns 1 only for
            // that case.
            viewType != 0 -> {
                // Inflate the company carousel layout
                val view = inflater.inflate(R.layout.layout_item_company_carousel, parent, false)
                // The cast requires the company layout's root to be a ConstraintLayout; any other
                // root fails with ClassCastException.
                val root: ConstraintLayout = view as ConstraintLayout


                val companyColors: StackedColorView =
                    view.requireView(R.id.companyColors);
                val companyImage: ShapeableImageView =
                    view.requireView(R.id.companyImage);
                val followBtn: MaterialButton =
                    view.requireView(R.id.followBtn);
                val follower: TextView =
                    view.requireView(R.id.follower);
                val imageView1: FrameLayout =
                    view.requireView(R.id.imageView1);
                val imageViewTriangle: CompanyGradientView =
                    view.requireView(R.id.imageView_triangle);
                val tci: TextView =
                    view.requireView(R.id.tci);
                val tvCompanyName: TextView =
                    view.requireView(R.id.tvCompanyName);
                val unfollowBtn: MaterialButton =
                    view.requireView(R.id.unfollowBtn);

                // Arguments are positional and must follow the binding constructor's parameter
                // order; root fills the first two slots.
                val cardItemBinding = CardItemBinding(
                    root,
                    root,
                    companyColors,
                    companyImage,
                    followBtn,
                    follower,
                    imageView1,
                    imageViewTriangle,
                    tci,
                    tvCompanyName,
                    unfollowBtn
                )

                return CompanyViewHolder(cardItemBinding)
            }

            else -> {
                // Inflate the people carousel layout
                val view = inflater.inflate(R.layout.layout_item_people_carousel, parent, false)

                val btnFilter: TextView =
                    view.requireView(R.id.btnFilter);
                val btnFollow: MaterialButton =
                    view.requireView(R.id.btnFollow);
                val btnUnFollow: MaterialButton =
                    view.requireView(R.id.btnUnFollow);
                val cbSelect: CheckBox =
                    view.requireView(R.id.cbSelect);
                val companyName:
                        TextView = view.requireView(R.id.companyName);
                val imageView1: FrameLayout =
                    view.requireView(R.id.imageView1);
                val imageView_triangle: PersonalityGradientView =
                    view.requireView(R.id.imageView_triangle);
                val ivPerson: ShapeableImageView =
                    view.requireView(R.id.ivPerson);
                // The people layout's root must be a LinearLayout. It fills both the first slot
                // and the rootView slot of the binding.
                val rootView: LinearLayout =
                    view as LinearLayout
                val rlFollow: RelativeLayout = view.requireView(R.id.rlFollow);
                val tvCompanyName: TextView =
                    view.requireView(R.id.tvCompanyName);
                val tvDesig: TextView = view.requireView(R.id.tvDesig);
                val tvPersonName: TextView =
                    view.requireView(R.id.tvPersonName);


                val personalityCardBinding = PersonalityCardBinding(
                    rootView,
                    btnFilter,
                    btnFollow,
                    btnUnFollow,
                    cbSelect,
                    companyName,
                    imageView1,
                    imageView_triangle,
                    ivPerson,
                    rootView,
                    rlFollow,
                    tvCompanyName,
                    tvDesig,
                    tvPersonName
                )

                return PersonViewHolder(personalityCardBinding)
            }
        }
    }

    /**
     * Searches this view's descendants with ViewBindings.findChildViewById and turns a miss into a
     * NullPointerException naming the resource, so a layout without the id fails when the holder
     * is created rather than during binding.
     */
    private fun <T : View> View.requireView(@IdRes id: Int): T {
        return ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Companies and people share one index space, so the count is their sum: 3 companies and 2
     * people give 5 positions.
     */
    override fun getItemCount(): Int {
        return companyList.size + personList.size
    }

    /**
     * With 3 companies, positions 0 to 2 return 1 and positions 3 and up return 0. An empty
     * companyList makes every position type 0.
     */
    override fun getItemViewType(position: Int): Int {
        // Companies come first (type 1), people follow (type 0)
        if (position >= 0 && position < companyList.size) {
            return 1
        }
        return 0
    }

}
