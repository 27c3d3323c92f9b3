/*
 * Binds a list of recommended companies to RecyclerView rows. Each row shows a name, a logo, two
 * colour views, a ticker with a rounded share price, a follower count, follow and unfollow buttons
 * and a selection checkbox. The replace, set, update and remove methods each install a fresh copy
 * of the caller's list and differ only in the change notification they send. onCreateViewHolder
 * builds the row binding and attaches click listeners once per holder. onBindViewHolder fills the
 * row from the item at its position and rewires the checkbox, whose listener writes selection into
 * the list that getSelectedCompanyIds reads.
 */
package app.ui.company3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.CompanyPulse;
import com.elverel.app.data.model.RecommendedCompany;
import com.elverel.app.data.model.StackColorDummy;
import com.elverel.app.data.model.TopEntityCompanyPersonality;
import com.elverel.app.util.CompanyGradientView;
import com.elverel.app.util.StackedColorView;

import app.db.migration.AppUtils;
import app.function.TriFunction;
import app.databinding.RecommendedCompanyItemBinding;
import app.ui.click.ActionClickListener;
import app.ui.click.ViewClickListener;
import app.ui.adapters.ClickDispatcher;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The Context this Adapter is created for. */
    public Context context;
    /**
     * Not invoked within this class; the click listeners created in CompanyViewHolder receive this
     * adapter and so can reach it.
     */
    public final TriFunction<Integer, String, String, Unit> onCompanyAction;
    public final NavController navController;
    public boolean showCheckboxes;
    /**
     * When true, the follow container is shown and btnFollow is styled from the subscribed flag;
     * when false, the container is hidden.
     */
    public boolean followMode;
    /**
     * When true, every bound row's unfollow button is greyed out and disabled.
     */
    public boolean followLocked;
    /**
     * Replaced by a new copy on each update; only the items' selected flags are changed in place,
     * by CompanySelectListener.
     */
    public ArrayList<RecommendedCompany> companies;

    /**
     * The 4 bit of the mask i forces followMode to false whatever is passed, so i = 4 with
     * followMode true still yields false; the list starts empty, so getItemCount is 0 until a list
     * is supplied.
     */
    public RecommendedCompanyAdapter(Context context, NavController navController, boolean followMode, boolean followLocked1, TriFunction triFunction, int i) {
        super();
        this.companies = new ArrayList<>();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navController, "navController");
        followMode = (i & 4) != 0 ? false : followMode;
        this.context = context;
        this.navController = navController;
        this.followMode = followMode;
        this.followLocked = followLocked1;
        this.onCompanyAction = triFunction;
    }



    /**
     * Passes followLocked false and a zero mask, so followMode is used as given.
     */
    public RecommendedCompanyAdapter(Context context, NavController navController, boolean followMode, TriFunction<Integer, String, String, Unit> triFunction) {
        this(context, navController, followMode, false, triFunction, 0);
    }

    /**
     * Copies the elements into a new list, so later adds or removes on the caller's list do not
     * change what is shown; the elements themselves are shared, and every visible row is rebound.
     */
    public final void replaceCompanies(ArrayList<RecommendedCompany> list) {
        Intrinsics.checkNotNullParameter(list, "companiesList");
        this.companies = new ArrayList<>();
        this.companies.addAll(list);
        String str = "updateList :" + this.companies.size();
        Intrinsics.checkNotNullParameter(str, "msg");
        Log.e("updateList", str);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompanyViewHolder holder = (CompanyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.companies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "companiesList[position]");
        RecommendedCompany recommendedCompany = (RecommendedCompany) obj;
        ArrayList<String> colors = new ArrayList<>();
        ArrayList<Float> positions = new ArrayList<>();
        RecommendedCompanyItemBinding binding = holder.binding;
        // Follow mode decides only the container and btnFollow's colours; which of the two buttons
        // is visible is decided further down for every row.
        if (this.followMode) {
            RelativeLayout rlFollow = binding.rlFollow;
            Intrinsics.checkNotNullExpressionValue(rlFollow, "rlFollow");
            AppUtils.show2(rlFollow);

            // Each branch sets text, colours and stroke width explicitly because a recycled holder
            // keeps the previous row's styling; a null subscribed flag counts as not subscribed.
            if (Intrinsics.areEqual(recommendedCompany.getCompanySubscribed(), Boolean.TRUE)) {
                binding.btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));
                binding.btnFollow.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSearchTag)));
                binding.btnFollow.setStrokeWidth(5);
                binding.btnFollow.setText("Unfollow");
                binding.btnFollow.setTextColor(ContextCompat.getColor(context, R.color.colorSearchTag));
            } else {
                binding.btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorSearchTag));
                binding.btnFollow.setStrokeWidth(0);
                binding.btnFollow.setText("Follow");
                binding.btnFollow.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            RelativeLayout rlFollow = binding.rlFollow;
            Intrinsics.checkNotNullExpressionValue(rlFollow, "rlFollow");
            AppUtils.hide(rlFollow);
        }
        binding.tvCompanyName.setText(recommendedCompany.getCompanyName());
        ArrayList<StackColorDummy> stackColorDummy = new ArrayList<>();
        // Each pulse entry becomes one segment of the stacked colour bar; a null percentage counts
        // as 0, and a null pulse list still replaces the previous row's data with an empty list.
        Iterable companyPulse = recommendedCompany.getCompanyPulse();
        if (companyPulse != null) {
            Iterator iterable = companyPulse.iterator();
            while (iterable.hasNext()) {
                Object obj1 = iterable.next();
                CompanyPulse model = (CompanyPulse) obj1;
                Integer percentage = model.getPercentage();
                stackColorDummy.add(new StackColorDummy(String.valueOf(model.getColor()), percentage != null ? percentage.intValue() : 0));
            }
        }
        binding.companyColors.setData(stackColorDummy);
        // Colours and positions are filled in parallel, so the same index in both lists describes
        // one gradient stop.
        Iterable iterable = recommendedCompany.getCompanyPersonality();
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object personalityObj = iterator.next();
                TopEntityCompanyPersonality modelpersonality = (TopEntityCompanyPersonality) personalityObj;

                colors.add(String.valueOf(modelpersonality.getColor()));
                // The text before the first % is parsed and divided by 100, so "35%" gives 0.35
                // and "40" gives 0.4; a null end gives 0.
                String end = modelpersonality.getEnd();
                float f = 0.0f;
                if (end != null) {
                    String str = CollectionsKt.firstOrNull(StringsKt.split(end, new String[]{"%"}, false, 0));
                    if (str != null) {
                        f = Float.parseFloat(str);
                    }
                }
                positions.add(f / 100);
            }
        }
        ShapeableImageView shapeableImageView = binding.companyImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "companyImage");
        AppUtils.loadShapeImage(shapeableImageView, String.valueOf(recommendedCompany.getCompanyLogo()));
        binding.imageViewTriangle.setPositions(positions);
        binding.imageViewTriangle.setColors(colors);
        // The price stays N/A when it is null, empty, already N/A or fails to parse, because the
        // exception is swallowed. Otherwise it is rounded to one decimal under Locale.ROOT, so the
        // separator is a dot, and then reparsed: "123.456" gives "123.5", "12" gives "12.0", and
        // "12345678.9" comes back in Double's exponent form "1.23456789E7".
        String str2 = "N/A";
        try {
            String companySharePrice = recommendedCompany.getCompanySharePrice();
            if (!(companySharePrice == null || companySharePrice.length() == 0) && !Intrinsics.areEqual(recommendedCompany.getCompanySharePrice(), "N/A")) {
                String format = String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(String.valueOf(recommendedCompany.getCompanySharePrice())))}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                str2 = String.valueOf(Double.parseDouble(format));
            }
        } catch (Exception unused) {
        }
        String companyTicker = recommendedCompany.getCompanyTicker();
        // The line is hidden if either the ticker or a usable price is missing; the text is set in
        // both cases, for example "XYZ : $ 123.5".
        if ((companyTicker == null || companyTicker.length() == 0) || str2 == null || str2.length() == 0 || Intrinsics.areEqual(str2, "N/A")) {
            TextView textView = binding.tvCompanyTicker;
            Intrinsics.checkNotNullExpressionValue(textView, "tvCompanyTicker");
            AppUtils.hide(textView);
        } else {
            TextView textView2 = binding.tvCompanyTicker;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvCompanyTicker");
            AppUtils.show2(textView2);
        }
        binding.tvCompanyTicker.setText(recommendedCompany.getCompanyTicker() + " : $ " + str2);
        String companySubscribers = recommendedCompany.getCompanySubscribers();
        // The count is shown as given with " followers" appended, with no number formatting.
        if (companySubscribers == null || companySubscribers.length() == 0) {
            TextView textView3 = binding.tvCompanyFollower;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvCompanyFollower");
            AppUtils.hide(textView3);
        } else {
            TextView textView4 = binding.tvCompanyFollower;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvCompanyFollower");
            AppUtils.show2(textView4);
            TextView textView5 = binding.tvCompanyFollower;
            textView5.setText(recommendedCompany.getCompanySubscribers() + " followers");
        }
        // The checkbox is shown only when isDeleting is exactly TRUE; null hides it.
        if (Intrinsics.areEqual(recommendedCompany.isDeleting(), Boolean.TRUE)) {
            binding.cbSelect.setVisibility(View.VISIBLE);
        } else {
            binding.cbSelect.setVisibility(View.GONE);
        }
        // Runs for every row whatever followMode is, and leaves exactly one of btnFollow and
        // btnUnFollow visible.
        if (Intrinsics.areEqual(recommendedCompany.getCompanySubscribed(), Boolean.TRUE)) {
            binding.btnUnFollow.setVisibility(View.VISIBLE);
            MaterialButton materialButton = binding.btnFollow;
            Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
            AppUtils.hide(materialButton);
        } else {
            binding.btnFollow.setVisibility(View.VISIBLE);
            MaterialButton materialButton2 = binding.btnUnFollow;
            Intrinsics.checkNotNullExpressionValue(materialButton2, "btnUnFollow");
            AppUtils.hide(materialButton2);
        }
        // Both branches set colour, enabled and clickable so that a reused holder does not keep
        // the other state.
        if (this.followLocked) {
            binding.btnUnFollow.setStrokeColor(ColorStateList.valueOf(this.context.getColor(R.color.grey)));
            binding.btnUnFollow.setTextColor(this.context.getColor(R.color.grey));
            binding.btnUnFollow.setEnabled(false);
            binding.btnUnFollow.setClickable(false);
        } else {
            binding.btnUnFollow.setStrokeColor(ColorStateList.valueOf(this.context.getColor(R.color.colorSearchTag)));
            binding.btnUnFollow.setTextColor(this.context.getColor(R.color.colorSearchTag));
            binding.btnUnFollow.setEnabled(true);
            binding.btnUnFollow.setClickable(true);
        }
        // A null selected flag shows as unchecked; a new kind-0 listener is attached on every
        // bind, so later changes write into companies at this holder's position.
        binding.cbSelect.setChecked(Intrinsics.areEqual(recommendedCompany.isSelected(), Boolean.TRUE));
        binding.cbSelect.setOnCheckedChangeListener(new CompanySelectListener(this, holder, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up by id in turn. i always holds the id being checked, so
        // when a lookup returns null, control falls through to the exception that names that
        // resource.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_company, parent, false);
        int i = R.id.btnFollow;
        MaterialButton findChildViewById = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            i = R.id.btnUnFollow;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
            if (materialButton != null) {
                i = R.id.cbSelect;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, i);
                if (checkBox != null) {
                    i = R.id.companyColors;
                    StackedColorView stackedColorView = (StackedColorView) ViewBindings.findChildViewById(inflate, i);
                    if (stackedColorView != null) {
                        i = R.id.companyImage;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                        if (shapeableImageView != null) {
                            i = R.id.imageView1;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                            if (frameLayout != null) {
                                i = R.id.imageView_triangle;
                                CompanyGradientView companyGradientView = (CompanyGradientView) ViewBindings.findChildViewById(inflate, i);
                                if (companyGradientView != null) {
                                    // The inflated root is itself the LinearLayoutCompat; it is
                                    // passed to the binding twice, once as the root and once as a
                                    // view field.
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                    i = R.id.pbFollow;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                    if (progressBar != null) {
                                        i = R.id.rlFollow;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (relativeLayout != null) {
                                            i = R.id.tvCompanyFollower;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView != null) {
                                                i = R.id.tvCompanyName;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView2 != null) {
                                                    i = R.id.tvCompanyTicker;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView3 != null) {
                                                        return new CompanyViewHolder(new RecommendedCompanyItemBinding(linearLayoutCompat, findChildViewById, materialButton, checkBox, stackedColorView, shapeableImageView, frameLayout, companyGradientView, linearLayoutCompat, progressBar, relativeLayout, textView, textView2, textView3));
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
            }
        }
        // Reached only when a lookup failed; the id left in i becomes its resource name in the
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps list order and takes only items whose selected flag is exactly TRUE, so null or false
     * are skipped; String.valueOf would add a null id as the text "null".
     */
    public final ArrayList<String> getSelectedCompanyIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator iterator = this.companies.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            RecommendedCompany recommendedCompany = (RecommendedCompany) obj;
            if (Intrinsics.areEqual(recommendedCompany.isSelected(), Boolean.TRUE)) {
                arrayList.add(String.valueOf(recommendedCompany.getCompanyId()));
            }
        }
        return arrayList;
    }

    @Override public int getItemCount() {
        return this.companies.size();
    }

    /**
     * The caller passes the list with the change already applied, and only row i is rebound, so i
     * must index the changed item in the new list.
     */
    public final void updateCompanyAt(ArrayList<RecommendedCompany> list, int i) {
        Intrinsics.checkNotNullParameter(list, "companiesList");
        this.companies = new ArrayList<>();
        this.companies.addAll(list);
        notifyItemChanged(i);
    }

    /**
     * i is the position the item held before it was dropped from the passed list; the rows after
     * it shift up by one.
     */
    public final void removeCompanyAt(ArrayList<RecommendedCompany> list, int i) {
        Intrinsics.checkNotNullParameter(list, "companiesList");
        this.companies = new ArrayList<>();
        this.companies.addAll(list);
        notifyItemRemoved(i);
    }

    /**
     * Same copy-and-rebind-all as replaceCompanies, without the log line.
     */
    public final void setCompanies(ArrayList<RecommendedCompany> list) {
        Intrinsics.checkNotNullParameter(list, "companiesList");
        this.companies = new ArrayList<>();
        this.companies.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The follow, unfollow and imageView1 click listeners are attached once here rather than on
     * each bind; each listener receives this holder, the enclosing adapter and a numeric code.
     */
    public final class CompanyViewHolder extends RecyclerView.ViewHolder {
        public final RecommendedCompanyItemBinding binding;
        /**
         * Matches view type 0, which every row gets because the adapter does not override
         * getItemViewType.
         */
        public static final int VIEW_TYPE_COMPANY;

        public CompanyViewHolder(RecommendedCompanyItemBinding recommendedCompanyItemBinding) {
            super(recommendedCompanyItemBinding.root);
            this.binding = recommendedCompanyItemBinding;
            recommendedCompanyItemBinding.btnFollow.setOnClickListener(
                    new ActionClickListener(this, RecommendedCompanyAdapter.this, 3));
            recommendedCompanyItemBinding.btnUnFollow.setOnClickListener(
                    new ClickDispatcher(this, RecommendedCompanyAdapter.this, 7));
            recommendedCompanyItemBinding.imageView1.setOnClickListener(new ViewClickListener(
                    RecommendedCompanyAdapter.this, this, 4));
        }

        static {
            VIEW_TYPE_COMPANY = 0;
        }
    }
}
