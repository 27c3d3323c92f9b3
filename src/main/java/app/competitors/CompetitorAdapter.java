/*
 * Shows a list of PeopleMember records as cards in a RecyclerView. Each card shows the person's
 * name, company and designation, a gradient built from their personality-type colours, a Follow or
 * Unfollow button styled from the personAdded flag, and an image loaded with Glide. Callers swap
 * in new data through setCompanies, which refreshes one row, or appendCompanies, which refreshes
 * all rows. Each holder gets its click listeners once, when it is created, and every listener is
 * handed this adapter and the holder.
 */
package app.competitors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PersonalityCardBinding2;
import app.function.TriFunction;
import app.ui.adapters.ClickDispatcher;
import app.ui.click.ViewClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.util.PersonalityGradientView;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

/**
 * The public navController and callback fields are set once in the constructor and are reachable
 * by the click listeners, which receive this adapter.
 */
public final class CompetitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used in onBindViewHolder for the button colours and the Glide request; unlike the other
     * constructor arguments it is not final.
     */
    public Context context;
    public final NavController navController;
    public final TriFunction<Integer, String, String, Unit> callback;
    /**
     * Both setters replace this reference rather than copying, so later changes a caller makes to
     * its own list show up here. It starts empty, so the item count is 0 until data is set.
     */
    public ArrayList<PeopleMember> companies = new ArrayList<>();

    /**
     * Replaces the whole list but notifies only one position, so callers should pass a list that
     * differs from the old one only at that index, such as a toggled follow state.
     */
    public final void setCompanies(ArrayList<PeopleMember> companiesList, int position) {
        Intrinsics.checkNotNullParameter(companiesList, "companiesList");
        this.companies = companiesList;
        notifyItemChanged(position);
    }

    public final void appendCompanies(ArrayList<PeopleMember> companiesList) {
        // Callers pass their whole accumulated list, which becomes the backing list. A full refresh
        // follows, since positions may shift.
        Intrinsics.checkNotNullParameter(companiesList, "companiesList");
        this.companies = companiesList;
        notifyDataSetChanged();
    }

    /**
     * Listeners are built here rather than in onBindViewHolder, so one listener serves every item
     * this holder is later bound to. Each gets the adapter, the holder and an int code: 4 for the
     * button, 3 for the card.
     */
    public final class CompetitorViewHolder extends RecyclerView.ViewHolder {
        public PersonalityCardBinding2 binding;
        /**
         * Matches the default view type of 0, since the adapter does not override getItemViewType.
         */
        public static final int VIEW_TYPE = 0;

        public CompetitorViewHolder(PersonalityCardBinding2 binding) {
            super((LinearLayoutCompat) binding.root);
            this.binding = binding;
            ((MaterialButton) binding.button).setOnClickListener(new ClickDispatcher(CompetitorAdapter.this, CompetitorViewHolder.this, 4));
            binding.card.setOnClickListener(new ViewClickListener(CompetitorViewHolder.this, CompetitorAdapter.this, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_comp_competitors, parent, false);
        // Each required child is looked up in turn, and i keeps the id currently being looked for.
        // If any lookup returns null, the throw below names that id; for example, a missing
        // tvHeading leaves i equal to R.id.tvHeading.
        int i = R.id.btnFollow;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.imageView_triangle;
            PersonalityGradientView personalityGradientView = (PersonalityGradientView) ViewBindings.findChildViewById(view, i);
            if (personalityGradientView != null) {
                i = R.id.ivCompanyLogo;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                if (shapeableImageView != null) {
                    i = R.id.sharePriceCard;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView != null) {
                        i = R.id.tvCompanyName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tvHeading;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tvTitle;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // The layout's root must be a LinearLayoutCompat for this cast
                                    // to succeed.
                                    return new CompetitorViewHolder(new PersonalityCardBinding2((LinearLayoutCompat) view, materialButton, personalityGradientView, shapeableImageView, cardView, textView, textView2, textView3));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CompetitorViewHolder.
        CompetitorViewHolder holder1 = (CompetitorViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        Object obj = this.companies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "companiesList[position]");
        PeopleMember currentData = (PeopleMember) obj;
        PersonalityCardBinding2 binding = holder1.binding;
        binding.title.setText(currentData.getPersonName());
        binding.subtitle.setText(currentData.getCompanyName());
        ((TextView) binding.extraView).setText(currentData.getPersonDesignation());
        // Collects one colour per personality type, skipping null or empty colour strings and
        // treating a null type list as empty.
        ArrayList<String> colorList = new ArrayList<>();
        Iterable personalityTypes = currentData.getPersonalityTypes();
        if (personalityTypes != null) {
            for (Object element : personalityTypes) {
                PersonalityType type = (PersonalityType) element;
                String color = type.getColor();
                if (!(color == null || color.length() == 0)) {
                    colorList.add(String.valueOf(type.getColor()));
                }
            }
        }
        // A single colour is doubled, so ["red"] becomes ["red", "red"]; the gradient view
        // therefore always receives at least two colours when it is shown.
        if (colorList.size() == 1) {
            colorList.addAll(colorList);
        }
        if (!colorList.isEmpty()) {
            binding.gradientView.setColors(colorList);
            binding.gradientView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so rows without colours keep the
            // same layout.
            binding.gradientView.setVisibility(View.INVISIBLE);
        }
        // areEqual with Boolean.TRUE treats a null personAdded as not followed. Both branches
        // restyle the button because a recycled holder still carries the previous item's look. A
        // stroke width of 0 hides the stroke, so its colour is not reset.
        if (Intrinsics.areEqual(currentData.getPersonAdded(), Boolean.TRUE)) {
            ((MaterialButton) binding.button).setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));
            ((MaterialButton) binding.button).setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSearchTag)));
            ((MaterialButton) binding.button).setStrokeWidth(5);
            ((MaterialButton) binding.button).setText("Unfollow");
            ((MaterialButton) binding.button).setTextColor(ContextCompat.getColor(context, R.color.colorSearchTag));
        } else {
            ((MaterialButton) binding.button).setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorSearchTag));
            ((MaterialButton) binding.button).setStrokeWidth(0);
            ((MaterialButton) binding.button).setText("Follow");
            ((MaterialButton) binding.button).setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // The image is requested only when the context, the image view and a non-empty image URL
        // are all present.
        Context context = this.context;
        ShapeableImageView shapeableImageView = binding.image;
        String logo = currentData.getPersonImage();
        if (context != null && shapeableImageView != null && !(logo == null || logo.length() == 0)) {
            // The grey colour is shown while loading and on error. Everything is cached on disk
            // but the memory cache is skipped, and the crossfade is turned off. Exceptions are
            // printed and swallowed, so a failed request never stops the row from binding.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(logo).error(R.color.greyHeading))
                        .placeholder(R.color.greyHeading))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .skipMemoryCache(true))
                        .dontAnimate())
                        .into(shapeableImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }

    /**
     * The wildcard-typed callback is stored under its exact type through an unchecked cast.
     */
    public CompetitorAdapter(Context context, NavController navController, TriFunction<? super Integer, ? super String, ? super String, Unit> callback) {
        this.context = context;
        this.navController = navController;
        this.callback = (TriFunction<Integer, String, String, Unit>) callback;
    }
}
