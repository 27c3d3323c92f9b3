/*
 * Shows Company items as cards. Each bind sets the name and logo, fills a stacked colour bar from
 * each pulse's colour and percentage, and fills a gradient view from each personality's colour and
 * end percentage. The colour and stop lists are built fresh on every bind. ViewHolder wires the
 * card click once per holder, through ClickDispatcher, passing the adapter and the holder.
 */
package app.company.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.db.migration.AppUtils;
import app.databinding.CompanyItemBinding2;
import app.listeners.ClickDispatcher;

import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.Company;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.StackColorDummy;
import com.elverel.app.data.model.TopEntityCompanyPersonality;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

    /**
     * Public and non-final; getItemCount and onBindViewHolder read whatever list it currently
     * refers to.
     */
    public ArrayList<Company> companies;
    public final NavController navController;

    public CompanyAdapter(ArrayList<Company> companiesList, NavController navController) {
        super();
        Intrinsics.checkNotNullParameter(companiesList, "companiesList");
        Intrinsics.checkNotNullParameter(navController, "navController");
        this.companies = companiesList;
        this.navController = navController;
    }


    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.companies.get(position);
        // Throws if the entry at position is null, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(item, "companiesList[position]");
        Company currentItem = (Company) item;
        // list and gradientArray grow in step, one colour and one stop for each personality entry,
        // in the same order, null entries included.
        ArrayList list = new ArrayList();
        ArrayList gradientArray = new ArrayList();
        CompanyItemBinding2 binding = holder.binding;
        binding.tvCompanyName.setText(currentItem.getCompanyName());

        ArrayList colors = new ArrayList();
        Iterable pulses = currentItem.getCompanyPulse();
        if (pulses != null) {
            for (Object element : pulses) {
                CompanyPulse it = (CompanyPulse) element;
                // A null pulse becomes a "null" colour string with percentage 0, and a pulse with
                // no percentage also gets 0; the entry is still added, so the pulse count is kept.
                colors.add(new StackColorDummy(String.valueOf(it != null ? it.getColor() : null), it != null && it.getPercentage() != null ? it.getPercentage() : 0));
            }
        }

        holder.binding.companyColors.setData(colors);

        Iterable personalities = currentItem.getCompanyPersonality();

        if (personalities != null) {
            for (Object item1 : personalities) {
                // A null entry is added as the text "null", keeping list aligned with
                // gradientArray.
                list.add(String.valueOf(item1 != null
                        ? ((TopEntityCompanyPersonality) item1).getColor() : null));

                TopEntityCompanyPersonality it = (TopEntityCompanyPersonality) item1;
                String s = it != null ? it.getEnd() : null;

                // Percentage text such as "40%" keeps only the part before the sign
                String value = (s != null) ? CollectionsKt.firstOrNull(StringsKt.split(s, new String [] {"%"}, false, 0)) :null;

                // The text before the sign must parse as a float, since Float.parseFloat throws
                // NumberFormatException otherwise.
                Float value1 = value != null ? Float.parseFloat(value) : null;
                // Converts a percentage to a fraction: "40%" gives 40.0 and then 0.4, and a
                // missing end value gives 0.0.
                gradientArray.add(Float.valueOf((value1 != null ? value1 : 0.0F) / 100));
            }

        }

        ShapeableImageView companyImage = binding.companyImage;
        Intrinsics.checkNotNullExpressionValue(companyImage, "companyImage");
        // A null logo is passed as the text "null" rather than null.
        AppUtils.loadShapeImage(companyImage, String.valueOf(currentItem.getCompanyLogo()));

        // Positions and colours come from the same loop, so the gradient gets one stop per colour.
        holder.binding.imageViewTriangle.setPositions(gradientArray);

        holder.binding.imageViewTriangle.setColors(list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_top_companies, parent, false);
        // id tracks the child being looked up, so the exception names the first missing view.
        int id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            id = R.id.companyColors;
            StackedColorView companyColors = (StackedColorView) ViewBindings.findChildViewById(view, R.id.companyColors);
            if (companyColors != null) {
                id = R.id.companyImage;
                ShapeableImageView companyImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.companyImage);
                if (companyImage != null) {
                    id = R.id.imageView1;
                    FrameLayout imageView1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageView1);
                    if (imageView1 != null) {
                        id = R.id.imageView_triangle;
                        CompanyGradientView imageViewTriangle = (CompanyGradientView) ViewBindings.findChildViewById(view, R.id.imageView_triangle);
                        if (imageViewTriangle != null) {
                            // The root must be a ConstraintLayout; it is passed to the binding
                            // twice, as the root and as a named layout field.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.tvCompanyName;
                            TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                            if (tvCompanyName != null) {
                                return new ViewHolder(new CompanyItemBinding2(rootLayout, card, companyColors, companyImage,
                                        imageView1, imageViewTriangle, rootLayout, tvCompanyName));
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final CompanyItemBinding2 binding;

        public ViewHolder(CompanyItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Attached once per holder at creation; the dispatcher gets the holder, not a bound
            // position.
            binding.card.setOnClickListener(new ClickDispatcher(CompanyAdapter.this, CompanyAdapter.ViewHolder.this, 5));
        }


    }
}
