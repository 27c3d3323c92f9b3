/*
 * Shows Executive items as rows with a portrait, name, personality-colour gradient and an
 * archetype label. Each bind collects non-empty personality colours, doubling a lone colour so the
 * gradient has two entries, and hides the gradient view when there are no colours. It then sets
 * the archetype label's text, visibility and tint. ViewHolder attaches a row click listener once
 * per holder, passing the adapter and the holder.
 */
package app.company.list;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.db.migration.AppUtils;
import app.databinding.PersonItemBinding;
import app.ui.click.ActionClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.util.PersonalityGradientView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> {

    /**
     * Public and non-final; count and bind always read the list this field currently refers to.
     */
    public ArrayList<Executive> people;
    public final NavController navController;

    public PeopleAdapter(ArrayList<Executive> peopleList, NavController navController) {
        super();
        Intrinsics.checkNotNullParameter(peopleList, "peopleList");
        Intrinsics.checkNotNullParameter(navController, "navController");
        this.people = peopleList;
        this.navController = navController;
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = people.get(position);
        // Throws if the entry at position is null.
        Intrinsics.checkNotNullExpressionValue(item, "peopleList[position]");
        Executive person = (Executive) item;
        PersonItemBinding binding = holder.binding;
        // Holds only colours that are non-null and non-empty, so its size can be smaller than the
        // number of personality types.
        ArrayList list = new ArrayList();
        Iterable personalityTypes = person.getPersonalityTypes();
        if (personalityTypes != null) {
            for (Object element : personalityTypes) {
                PersonalityType it = (PersonalityType) element;
                String color = it != null ? it.getColor() : null;
                // The null and empty check runs first, so String.valueOf never receives null here.
                if (!(color == null || color.length() == 0)) list.add(String.valueOf(it != null ? it.getColor() : null));
            }

        }

        ShapeableImageView ivPerson = binding.ivPerson;
        Intrinsics.checkNotNullExpressionValue(ivPerson, "ivPerson");
        // A null image is passed as the text "null".
        AppUtils.loadShapeImage(ivPerson, String.valueOf(person.getPersonImage()));

        // ArrayList.addAll copies its argument before adding, so adding the list to itself turns
        // ["#ff0000"] into ["#ff0000", "#ff0000"].
        if (list.size() == 1) {
            list.addAll(list);
        }

        if (!list.isEmpty()) {
            // With no colours, setColors is not called and the view is made invisible instead.
            binding.imageViewTriangle.setColors(list);
            binding.imageViewTriangle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the view keeps its space in the layout.
            binding.imageViewTriangle.setVisibility(View.INVISIBLE);
        }

        binding.tvPersonName.setText(person.getPersonName());

        // Empty when there is no archetype, or its name is null or "".
        boolean isArcheTypeEmpty = person.getArcheType() == null || (person.getArcheType() != null && (person.getArcheType().getName() == null || person.getArcheType().getName().length() == 0));

        TextView btnFilter = binding.btnFilter;
        Intrinsics.checkNotNullExpressionValue(btnFilter, "btnFilter");
        if (isArcheTypeEmpty) AppUtils.hide(btnFilter);
        else AppUtils.show(btnFilter);

        // A null archetype gives setText(null), which shows empty text; the label is hidden in
        // that case anyway.
        binding.btnFilter.setText(person.getArcheType() != null ? person.getArcheType().getName() : null);

        // Color.parseColor throws on a null or malformed colour. The exception is swallowed
        // and the tint is cleared.
        try {
            binding.btnFilter.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(person.getArcheType() != null ? person.getArcheType().getColor() : null)));
        } catch (final Exception ignored) {
            binding.btnFilter.setBackgroundTintList(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_top_people, parent, false);
        // id tracks the child being looked up, so the exception names the first missing view.
        int id = R.id.btnFilter;
        TextView btnFilter = (TextView) ViewBindings.findChildViewById(view, R.id.btnFilter);
        if (btnFilter != null) {
            id = R.id.cbSelect;
            CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbSelect);
            if (cbSelect != null) {
                id = R.id.imageView1;
                FrameLayout imageView1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageView1);
                if (imageView1 != null) {
                    id = R.id.imageView_triangle;
                    PersonalityGradientView imageViewTriangle = (PersonalityGradientView) ViewBindings.findChildViewById(view, R.id.imageView_triangle);
                    if (imageViewTriangle != null) {
                        id = R.id.ivPerson;
                        ShapeableImageView ivPerson = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivPerson);
                        if (ivPerson != null) {
                            // The root must be a LinearLayout; it is passed to the binding twice,
                            // as the root and as a named layout field.
                            LinearLayout rootLayout = (LinearLayout) view;
                            id = R.id.tvPersonName;
                            TextView tvPersonName = (TextView) ViewBindings.findChildViewById(view, R.id.tvPersonName);
                            if (tvPersonName != null) {

                                return new ViewHolder(new PersonItemBinding(rootLayout, btnFilter, cbSelect, imageView1,
                                        imageViewTriangle, ivPerson, rootLayout, tvPersonName));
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

        public final PersonItemBinding binding;

        public ViewHolder(PersonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set on the whole row once per holder, with the holder rather than a position, so it
            // is not replaced on each bind.
            binding.getRoot().setOnClickListener(new ActionClickListener(PeopleAdapter.this, ViewHolder.this, 7));
        }


    }

}
