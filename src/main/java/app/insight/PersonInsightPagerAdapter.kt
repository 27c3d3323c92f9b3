/*
 * Builds the pages of a ViewPager from pagerData. instantiateItem picks a layout from each item's
 * type string and fills it with a scrolling description and link, a TraitAdapter-backed list, or a
 * cached image. It then adds the view to the container and returns that same view as the page key.
 * destroyItem and isViewFromObject cast that key to CardView, so every page layout's root must be
 * a CardView. updateList stores four items apart from pagerData and only asks for a redraw.
 */
package app.insight

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.ui.click.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elverel.app.R
import com.elverel.app.data.model.PersonDetailsData

class PersonInsightPagerAdapter(

    var context: Context?,
    var pagerData: ArrayList<PersonDetailsData>,
    var navController: NavController

) : PagerAdapter() {

    /**
     * Created once from the constructor's context, so reassigning context later does not change
     * the inflater.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Written only by updateList; instantiateItem never reads these four fields.
     */
    var behavior: PersonDetailsData? = null
    var qualities: PersonDetailsData? = null
    var tips: PersonDetailsData? = null
    var discImage: PersonDetailsData? = null

    var items: ArrayList<PersonDetailsData>? = null

    /** Keeps the pages the insight screen hands on to the DISC screen, and redraws the pager. */
    fun updateList(
        behavior: PersonDetailsData,
        qualities: PersonDetailsData,
        tips: PersonDetailsData,
        discImage: PersonDetailsData
    ) {
        this.behavior = behavior
        this.qualities = qualities
        this.tips = tips
        this.discImage = discImage
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis", "ResourceType")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // position comes from the pager and stays below getCount, which is pagerData.size.
        val data = pagerData[position]
        // Kept as the page when type matches no branch, so an unknown type shows an unfilled vp1
        // layout.
        var view = inflater.inflate(R.layout.layout_item_person_insight_vp1, container, false)

        if(data.type == "behaviour") {

            view = inflater.inflate(R.layout.layout_item_person_insight_vp1, container, false)
            val desc = view.findViewById<TextView>(R.id.desc)
            val more = view.findViewById<TextView>(R.id.more)

            // Lets a long description scroll inside its own TextView instead of growing the page.
            desc.movementMethod = ScrollingMovementMethod()
            desc.text = data.description
            more.text = "More on the \"${data.moreText}\""

            val color = data.color

            // An empty or null color leaves the layout's default color. A malformed value such as
            // "red-ish" makes Color.parseColor throw.
            if(!color.isNullOrEmpty()) {
                more.setTextColor(Color.parseColor(color))
                // Both state sets are empty, so the first entry matches every state and the
                // drawable takes the color in all states.
                more.compoundDrawableTintList = ColorStateList(
                    arrayOf(IntArray(0),IntArray(0)),
                    intArrayOf(Color.parseColor(color), Color.parseColor(color))
                )
            }

            // The listener gets this adapter, the clicked item and the code 13.
            more.setOnClickListener(ActionClickListener(this, data, 13))

        } else if(data.type == "qualities") {

            view = inflater.inflate(R.layout.layout_item_person_insight_vp3, container, false)
            val title = view.findViewById<TextView>(R.id.desc)
            val recyclerView = view.findViewById<RecyclerView>(R.id.tips_recycler_view)

            title.text = data.title
            val list = data.dataList

            // A null list leaves the RecyclerView without an adapter, so it shows no rows.
            if (list != null) {
                recyclerView.adapter = TraitAdapter(list)
            }

        } else if(data.type == "communicationTips") {

            // This branch, "motivations" and "tips" share the vp2 layout and the same binding.
            // "qualities" differs only by using vp3.
            view = inflater.inflate(R.layout.layout_item_person_insight_vp2, container, false)
            val title = view.findViewById<TextView>(R.id.desc)
            val recyclerView = view.findViewById<RecyclerView>(R.id.tips_recycler_view)

            title.text = data.title
            val list = data.dataList

            if (list != null) {
                recyclerView.adapter = TraitAdapter(list)
            }

        } else if(data.type == "motivations") {

            view = inflater.inflate(R.layout.layout_item_person_insight_vp2, container, false)
            val title = view.findViewById<TextView>(R.id.desc)
            val recyclerView = view.findViewById<RecyclerView>(R.id.tips_recycler_view)

            title.text = data.title
            val list = data.dataList

            if (list != null) {
                recyclerView.adapter = TraitAdapter(list)
            }

        } else if(data.type == "tips") {

            view = inflater.inflate(R.layout.layout_item_person_insight_vp2, container, false)
            val title = view.findViewById<TextView>(R.id.desc)
            val recyclerView = view.findViewById<RecyclerView>(R.id.tips_recycler_view)

            title.text = data.title
            val list = data.dataList

            if (list != null) {
                recyclerView.adapter = TraitAdapter(list)
            }

        } else if(data.type == "discImage") {

            view = inflater.inflate(R.layout.layout_item_person_insight_vp4, container, false)
            val image = view.findViewById<ImageView>(R.id.ivImage)

            val context = this.context
            if(context != null && image != null) {
                val path = data.data
                if(!path.isNullOrEmpty()) {
                    try {
                        // With onlyRetrieveFromCache the image loads only if Glide already cached
                        // it; otherwise the greyHeading error color shows. An exception is printed
                        // and the page is still added.
                        Glide.with(context)
                            .load(path)
                            .error(R.color.greyHeading)
                            .placeholder(R.color.greyHeading)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .onlyRetrieveFromCache(true)
                            .centerCrop()
                            .into(image)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The view must be attached before it is returned, because the pager uses the returned
        // object as the page key.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view from instantiateItem; a root that is not a CardView throws
        // ClassCastException.
        container.removeView(`object` as CardView)
    }

    override fun getCount(): Int {
        // Only pagerData sets the page count; the fields set by updateList add no pages.
        return pagerData.size
    }

    override fun isViewFromObject(view: View, result: Any): Boolean {
        // The check compares references, so a page matches only the exact view created for it.
        return view === result as CardView
    }
}
