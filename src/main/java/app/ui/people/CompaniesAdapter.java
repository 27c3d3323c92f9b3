/*
 * Shows a list of companies in a RecyclerView, one follow card per company. onCreateViewHolder
 * inflates the card layout and builds its binding by looking up each child view, throwing if one
 * is missing. onBindViewHolder hands the company at that position to CompanyViewHolder.bind, which
 * fills in the name, logo, ticker and price, follower count, and the colour-stack and gradient
 * views, and picks which of the follow or unfollow buttons shows. The list reference is kept as
 * given and replaced wholesale by setCompanies, which refreshes every row.
 */
package app.ui.people;

import app.company.list.ArticleVideoOrCompanyFollowListener;
import app.databinding.LayoutItemCompaniesFollowBinding;
import app.db.migration.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.Companies;
import com.elverel.app.data.model.CompanyPersonality;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.StackColorDummy;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;

import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsClickListener;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class CompaniesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean isLoading;
    /**
     * Held by reference, not copied; positions from onBindViewHolder index straight into it, so it
     * must be non-null and match what the view was last notified of.
     */
    public ArrayList<Companies> companies;
    public final Function3<Integer, String, String, Unit> listener;

    public final class CompanyViewHolder extends RecyclerView.ViewHolder {
        /**
         * There is only one row type; getItemViewType is not overridden, so every row reports the
         * default type 0 and onCreateViewHolder ignores viewType.
         */
        public static final int VIEW_TYPE = 0;
        public final LayoutItemCompaniesFollowBinding binding;

        public CompanyViewHolder(LayoutItemCompaniesFollowBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Holders are recycled, so each visibility is set again on every bind. The logo is
         * cleared when no path exists.
         */
        public final void bind(Companies item) {
            LayoutItemCompaniesFollowBinding itemBinding = this.binding;
            itemBinding.tvCompanyName.setText(item.getCompanyName());
            // Colours and positions grow in step: each personality entry adds exactly one of each,
            // with the catch adding 0, so index i in both lists describes the same band.
            ArrayList<String> companyColorsList = new ArrayList<>();
            ArrayList<Float> stackValuesList = new ArrayList<>();
            if (item.getCompanyPersonality() != null) {
                for (CompanyPersonality data : item.getCompanyPersonality()) {
                    companyColorsList.add(String.valueOf(data.getColor()));
                    // Turns values like "45%" into a 0..1 fraction; unparsable values count as 0.
                    try {
                        String endValue = data.getEnd();
                        // For "45%" the split gives ["45", ""], the first part "45" parses to 45
                        // and 0.45 is stored; for "45.5%" parseInt throws and the catch stores 0.
                        String obj = endValue != null
                                ? CollectionsKt.firstOrNull(StringsKt.split(endValue, new String[]{"%"}, false, 0))
                                : null;
                        int end = obj != null ? Integer.parseInt(obj) : 0;
                        stackValuesList.add(Float.valueOf(((float) end) / 100.0f));
                    } catch (Exception e) {
                        stackValuesList.add(Float.valueOf(0.0f));
                    }
                }
            }
            String imagePath = item.getCompanyLogo();
            if (imagePath != null) {
                AppUtils.loadShapeImage(itemBinding.companyImage, imagePath);
            } else {
                itemBinding.companyImage.setImageDrawable(null);
            }
            // These are defaults that updateButton overrides later in this method from the
            // subscribed flag, so the final button state follows the item.
            AppUtils.show(itemBinding.followBtn);
            AppUtils.hide(itemBinding.unfollowBtn);
            ArrayList<StackColorDummy> stackColorList = new ArrayList<>();
            if (item.getCompanyPulse() != null) {
                for (CompanyPulse pulseData : item.getCompanyPulse()) {
                    Integer percentage = pulseData.getPercentage();
                    stackColorList.add(new StackColorDummy(String.valueOf(pulseData.getColor()),
                            percentage != null ? percentage.intValue() : 0));
                }
            }
            itemBinding.companyColors.setData(stackColorList);
            String companyTicker = item.getCompanyTicker();
            // The ticker line shows only when both ticker and share price are non-empty; ticker
            // "ABC" with price "12.5" reads "ABC:$12.5", and if either is missing the view is
            // hidden.
            if (!(companyTicker == null || companyTicker.length() == 0)) {
                String companySharePrice = item.getCompanySharePrice();
                if (!(companySharePrice == null || companySharePrice.length() == 0)) {
                    itemBinding.tci.setText(item.getCompanyTicker() + ":$" + item.getCompanySharePrice());
                    AppUtils.show(itemBinding.tci);
                } else {
                    AppUtils.hide(itemBinding.tci);
                }
            } else {
                AppUtils.hide(itemBinding.tci);
            }
            String subscribers = String.valueOf(item.getCompanySubscribers());
            // Only an empty text form hides the follower line; a count of 12 reads "12 followers".
            if (subscribers.length() != 0) {
                itemBinding.follower.setText(item.getCompanySubscribers() + " followers");
                AppUtils.show(itemBinding.follower);
            } else {
                AppUtils.hide(itemBinding.follower);
            }
            // Positions and colours reach the gradient view as the parallel lists built above.
            itemBinding.imageViewTriangle.setPositions(stackValuesList);
            itemBinding.imageViewTriangle.setColors(companyColorsList);
            CompaniesAdapter companiesAdapter = CompaniesAdapter.this;
            companiesAdapter.updateButton(this.binding, item.getCompanySubscribed());
            // Listeners are rebuilt on every bind with the current item, adapter and holder, so a
            // recycled holder's buttons act on the company now shown rather than the one bound
            // before.
            this.binding.followBtn.setOnClickListener(new ArticleVideoOrCompanyFollowListener(item, companiesAdapter, this, 2));
            this.binding.unfollowBtn.setOnClickListener(new CompanyHighlightsClickListener(item, companiesAdapter, this, 3));
        }
    }

    public CompaniesAdapter(Context context, ArrayList<Companies> arrayList, Function3<? super Integer, ? super String, ? super String, Unit> listener) {
        super();
        this.companies = arrayList;
        // Narrows the wildcard function type to the stored exact type; the generic arguments are
        // erased, so only the Function3 type itself is checked at runtime.
        this.listener = (Function3<Integer, String, String, Unit>) listener;
    }

    /**
     * Subscribed shows only unfollow, otherwise only follow, so exactly one of the two buttons
     * stays visible.
     */
    private void updateButton(LayoutItemCompaniesFollowBinding itemBinding, boolean subscribed) {
        if (subscribed) {
            AppUtils.hide(itemBinding.followBtn);
            AppUtils.show(itemBinding.unfollowBtn);
        } else {
            AppUtils.show(itemBinding.followBtn);
            AppUtils.hide(itemBinding.unfollowBtn);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_companies_follow, parent, false);
        // missingId always holds the id currently being looked up, so when a lookup returns null
        // the nested checks fall through with it set to that child, and the error names the first
        // missing view in this order.
        int missingId = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            // The inflated root is the ConstraintLayout itself; it is passed to the binding twice,
            // once as root and once as the named layout field.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.companyColors;
            StackedColorView companyColors = (StackedColorView) ViewBindings.findChildViewById(view, R.id.companyColors);
            if (companyColors != null) {
                missingId = R.id.companyImage;
                ShapeableImageView companyImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.companyImage);
                if (companyImage != null) {
                    missingId = R.id.followBtn;
                    MaterialButton followBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.followBtn);
                    if (followBtn != null) {
                        missingId = R.id.follower;
                        TextView follower = (TextView) ViewBindings.findChildViewById(view, R.id.follower);
                        if (follower != null) {
                            missingId = R.id.imageView1;
                            FrameLayout imageView1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageView1);
                            if (imageView1 != null) {
                                missingId = R.id.imageView_triangle;
                                CompanyGradientView imageViewTriangle = (CompanyGradientView) ViewBindings.findChildViewById(view,
                                        R.id.imageView_triangle);
                                if (imageViewTriangle != null) {
                                    missingId = R.id.tci;
                                    TextView tci = (TextView) ViewBindings.findChildViewById(view, R.id.tci);
                                    if (tci != null) {
                                        missingId = R.id.tvCompanyName;
                                        TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                                        if (tvCompanyName != null) {
                                            missingId = R.id.unfollowBtn;
                                            MaterialButton unfollowBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.unfollowBtn);
                                            if (unfollowBtn != null) {
                                                LayoutItemCompaniesFollowBinding binding = new LayoutItemCompaniesFollowBinding(
                                                        rootLayout, card, rootLayout, companyColors, companyImage, followBtn,
                                                        follower, imageView1, imageViewTriangle, tci, tvCompanyName,
                                                        unfollowBtn);
                                                return new CompanyViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some child lookup failed; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CompanyViewHolder.
        Object obj = this.companies.get(position);
        ((CompanyViewHolder) holder).bind((Companies) obj);
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so a null list passed to the constructor or to setCompanies
        // fails here.
        return this.companies.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setCompanies(ArrayList<Companies> arrayList) {
        // The new list replaces the old one without copying, and notifyDataSetChanged rebinds
        // every visible row because no per-item diff is computed.
        this.companies = arrayList;
        notifyDataSetChanged();
    }
}
