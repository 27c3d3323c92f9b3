/*
 * A single View.OnClickListener that dispatches on kind to one of twenty click behaviours. Each
 * case casts target and extra to the types it expects, so the three constructor arguments must
 * agree with the kind. Kinds 0 and 1 join the logged-in device ids of a login screen's user and
 * ask that fragment to delete their tokens. Most other kinds look up the clicked row by the
 * holder's adapter position and then navigate with a Bundle, call an adapter callback with string
 * tags, or toggle a selection flag and refresh the row. Any kind outside 0 to 19 runs the
 * FilterAdapter case.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Detail;
import com.elverel.app.data.model.Filter;
import com.elverel.app.data.model.LoggedDevices;
import com.elverel.app.ui.auth.login.LoginFragment;
import com.elverel.app.ui.auth.login.SSOLoginFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers;
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import alert.ui.JobNotificationsAdapter;
import app.dornerex.ui.DorneRexAdapter;
import callbacks.DispatchTask;
import app.company.list.ArticleAdapter;
import app.company.list.SearchTagsAdapter;
import app.competitors.CompetitorAdapter;
import reasons.EditAdapter;
import app.filter.FilterAdapter;
import app.industry.IndustryAdapter;
import app.news.list.NewsAdapter;
import people.PeopleAdapter2;
import app.ui.company3.RecommendedCompanyAdapter;
import app.ui.tags.StepAdapter;
import app.ui.tags.StepModel;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type is fixed by kind, and a mismatch surfaces as a
     * ClassCastException at the cast in onClick.
     */
    public final Object target;
    /**
     * Second object for the chosen case, usually the adapter or view holder paired with target;
     * for kind 13 it is a String and for kind 16 a Detail.
     */
    public final Object extra;
    // selects which screen or adapter this click handler belongs to
    public final int kind;

    /**
     * Stores the three values without checks, so a wrong combination is first detected when
     * onClick casts them.
     */
    public ViewClickListener(Object target, Object extra, int kind) {
        this.kind  = kind;
        this.target = target;
        this.extra  = extra;
    }

    @Override
    public final void onClick(View v) {
        // Collects the joined device ids for kinds 0 and 1; the other cases never read it.
        String str = "";
        switch (kind)
        {
            case 0:
                LoginFragment loginFragment = (LoginFragment) target;
                Dialog dialog = (Dialog) extra;

                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                // Tokens are deleted only when the user exists and has a non-null, non-empty
                // device list; a null user or a null or empty list returns without calling
                // ppdDeleteTokens.
                if (!((loginFragment.user==null ? null : loginFragment.user.getLoggedDevices())==null ||
                        (loginFragment.user!=null && loginFragment.user.getLoggedDevices().isEmpty()))
                )
                {

                    if (loginFragment.user!=null)
                    {
                        Iterable loggedDevices = loginFragment.user.getLoggedDevices();

                        if (loggedDevices != null) {
                            // builds a comma-separated list of the device ids
                            int deviceIndex = 0;
                            for (Object device : loggedDevices) {
                                // deviceIndex turns negative only after wrapping past
                                // Integer.MAX_VALUE, and throwIndexOverflow then raises an
                                // exception rather than continuing with a wrong index.
                                if (deviceIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                if ((loginFragment.user != null) && (loginFragment.user.getLoggedDevices() != null) && (loginFragment.user.getLoggedDevices().size() == 0)) {
                                    str = String.valueOf(((LoggedDevices) device).getId());

                                } else if ((loginFragment.user != null && loginFragment.user.getLoggedDevices() != null && deviceIndex + 1 == loginFragment.user.getLoggedDevices().size())) {
                                    // For the last device, deviceIndex + 1 equals the list size,
                                    // so its id is added without a comma; with ids 4, 7 and 9, str
                                    // grows to "4,", then "4,7,", then "4,7,9".
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(str)
                                            .append(((LoggedDevices) device).getId());
                                    str = stringBuilder.toString();
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(str)
                                            .append(((LoggedDevices) device).getId())
                                            .append(',');
                                    str = stringBuilder.toString();
                                }
                                deviceIndex++;
                            }
                        }
                    }

                    // Called once after the loop with the full joined string and the dialog taken
                    // from extra.
                    loginFragment.ppdDeleteTokens(str, dialog, false);
                }


                return;
            case 1:
                SSOLoginFragment ssoFragment = (SSOLoginFragment) target;
                Dialog dialog1 = (Dialog) extra;

                Intrinsics.checkNotNullParameter(ssoFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");

                // Same guard and joining as kind 0, applied to the SSO login fragment's user and
                // its dialog.
                if (!((ssoFragment.user==null ? null : ssoFragment.user.getLoggedDevices())==null ||
                        (ssoFragment.user!=null && ssoFragment.user.getLoggedDevices().isEmpty()))
                )
                {

                    if (ssoFragment.user!=null)
                    {
                        Iterable loggedDevices = ssoFragment.user.getLoggedDevices();

                        if (loggedDevices != null) {
                            // builds a comma-separated list of the device ids
                            int deviceIndex = 0;
                            for (Object device : loggedDevices) {
                                if (deviceIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                if ((ssoFragment.user != null) && (ssoFragment.user.getLoggedDevices() != null) && (ssoFragment.user.getLoggedDevices().size() == 0)) {
                                    str = String.valueOf(((LoggedDevices) device).getId());

                                } else if ((ssoFragment.user != null && ssoFragment.user.getLoggedDevices() != null && deviceIndex + 1 == ssoFragment.user.getLoggedDevices().size())) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(str)
                                            .append(((LoggedDevices) device).getId());
                                    str = stringBuilder.toString();
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(str)
                                            .append(((LoggedDevices) device).getId())
                                            .append(',');
                                    str = stringBuilder.toString();
                                }
                                deviceIndex++;
                            }
                        }
                    }
                    // The joined ids go to the SSO fragment's own ppdDeleteTokens with the same
                    // false flag as kind 0.
                    ssoFragment.ppdDeleteTokens(str,dialog1, false);
                }
                return;
            case 2:
                final JobNotificationsAdapter.ItemViewHolder holder = (JobNotificationsAdapter.ItemViewHolder) target;
                JobNotificationsAdapter adapter = (JobNotificationsAdapter) extra;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");

                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, for a holder
                // that is no longer bound, so the callback runs only for a real row.
                if (holder.getAdapterPosition()>=0) {
                    // The adapter's callback gets the row position with the fixed tags "OnClick"
                    // and "Notification".
                    adapter.onItemAction.apply(
                            holder.getAdapterPosition(),
                            "OnClick",
                            "Notification"
                    );
                }
                return;
            case 3:
                final CompetitorAdapter.CompetitorViewHolder holder1 = (CompetitorAdapter.CompetitorViewHolder) target;
                final CompetitorAdapter adapter3 = (CompetitorAdapter) extra;
                final int VIEW_TYPE = CompetitorAdapter.CompetitorViewHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(holder1, "this$0");
                Intrinsics.checkNotNullParameter(adapter3, "this$1");

                if (holder1.getAdapterPosition()>=0) {

                    final NavController navController = adapter3.navController;
                    final int action_global_peopleDashboardFragment = R.id.action_global_peopleDashboardFragment;
                    // falls back to the executive type when no person type is set
                    String buttonText = ((adapter3.companies.get(holder1.getAdapterPosition()).getPersonType()) != null && (adapter3.companies.get(holder1.getAdapterPosition()).getPersonType()).length() != 0) ?
                            adapter3.companies.get(holder1.getAdapterPosition()).getPersonType() : adapter3.companies.get(holder1.getAdapterPosition()).getExecutiveType();
                    final Pair[] pairs = new Pair[3];
                    // personId and personName are converted with String.valueOf before being
                    // placed in the Bundle, while personType uses the fallback chosen above.
                    final String s = String.valueOf(adapter3.companies.get(holder1.getAdapterPosition()).getPersonId());
                    pairs[0] = new Pair("personId", s);
                    pairs[1] = new Pair("personName", String.valueOf(adapter3.companies.get(holder1.getAdapterPosition()).getPersonName()));
                    pairs[2] = new Pair("personType", buttonText);
                    final Bundle personBundle = BundleKt.bundleOf(pairs);
                    // Opens the people dashboard through the adapter's own NavController with the
                    // personId, personName and personType keys.
                    navController.navigate(action_global_peopleDashboardFragment, personBundle, (NavOptions) null, (Navigator.Extras) null);
                }
                return;
            case 4:
                final RecommendedCompanyAdapter adapter6 = (RecommendedCompanyAdapter) target;
                final RecommendedCompanyAdapter.CompanyViewHolder holder6 = (RecommendedCompanyAdapter.CompanyViewHolder) extra;
                final int VIEW_TYPE_COMPANY = RecommendedCompanyAdapter.CompanyViewHolder.VIEW_TYPE_COMPANY;

                Intrinsics.checkNotNullParameter(adapter6, "this$0");
                Intrinsics.checkNotNullParameter(holder6, "this$1");
                // A click on a holder without a position is ignored before any list access.
                if (holder6.getAdapterPosition() < 0) {
                    return;
                }
                // followLocked switches the click from navigating to the company dashboard to
                // toggling that company's selection.
                if (!adapter6.followLocked) {
                    if (!adapter6.companies.isEmpty()) {
                        final NavController navController3 = adapter6.navController;
                        final int action_global_companyDashboardFragment = R.id.action_global_companyDashboardFragment;
                        final Pair[] pairs2 = new Pair[2];
                        // The company id and name are placed in the Bundle as returned, without
                        // String conversion.
                        pairs2[0] = new Pair("companyId", adapter6.companies.get(holder6.getAdapterPosition()).getCompanyId());
                        pairs2[1] = new Pair("companyName", adapter6.companies.get(holder6.getAdapterPosition()).getCompanyName());
                        final Bundle companyBundle = BundleKt.bundleOf(pairs2);
                        navController3.navigate(action_global_companyDashboardFragment, companyBundle, (NavOptions) null, (Navigator.Extras) null);
                    }
                } else {
                    // in selection mode a click toggles the item's checkbox
                    if (!adapter6.companies.isEmpty()) {
                        // The new selected value is the opposite of the checkbox's current state,
                        // and notifyItemChanged rebinds the row so the checkbox shows it.
                        adapter6.companies.get(holder6.getAdapterPosition()).setSelected(!holder6.binding.cbSelect.isChecked());
                        adapter6.notifyItemChanged(holder6.getAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                final NewsAdapter adapter1 = (NewsAdapter) target;
                final NewsAdapter.ImageViewHolder holder2 = (NewsAdapter.ImageViewHolder) extra;
                int IMAGE_VIEW_TYPE = NewsAdapter.ImageViewHolder.IMAGE_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "this$1");

                // Image news rows report the tags in the order "Share", "OnClick", and text rows
                // in the order "News", "OnClick", so a callback matching on argument order must
                // handle both.
                adapter1.onItemClick.invoke(holder2.getAdapterPosition(),"Share", "OnClick");
                return;
            case 6:
                final NewsAdapter adapter2 = (NewsAdapter) target;
                final NewsAdapter.TextViewHolder holder3 = (NewsAdapter.TextViewHolder) extra;
                final int TEXT_VIEW_TYPE = NewsAdapter.TextViewHolder.TEXT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(holder3, "this$1");

                adapter2.onItemClick.invoke(holder3.getAdapterPosition(),"News", "OnClick");
                return;
            case 7:
                final app.company.list.NewsAdapter adapter7 = (app.company.list.NewsAdapter) target;
                final app.company.list.NewsAdapter.NewsWithImageViewHolder holder7 = (app.company.list.NewsAdapter.NewsWithImageViewHolder) extra;
                final int viewType7 = app.company.list.NewsAdapter.NewsWithImageViewHolder.viewType;
                Intrinsics.checkNotNullParameter(adapter7, "this$0");
                Intrinsics.checkNotNullParameter(holder7, "this$1");

                // The company-list NewsAdapter callbacks in kinds 7 to 9 put "OnClick" first, the
                // reverse of kinds 5 and 6.
                adapter7.onItemClick.invoke(holder7.getAdapterPosition(),"OnClick", "Share");
                return;
            case 8:
                final app.company.list.NewsAdapter adapter8 = (app.company.list.NewsAdapter) target;
                final app.company.list.NewsAdapter.NewsWithoutImageViewHolder holder8 = (app.company.list.NewsAdapter.NewsWithoutImageViewHolder) extra;
                final int viewType8 = app.company.list.NewsAdapter.NewsWithoutImageViewHolder.viewType;
                Intrinsics.checkNotNullParameter(adapter8, "this$0");
                Intrinsics.checkNotNullParameter(holder8, "this$1");

                adapter8.onItemClick.invoke(holder8.getAdapterPosition(),"OnClick", "TopNewsArticle");
                return;
            case 9:
                final ArticleAdapter adapter10 = (ArticleAdapter) target;
                final ArticleAdapter.ViewHolder holder10 = (ArticleAdapter.ViewHolder) extra;
                Intrinsics.checkNotNullParameter(adapter10, "this$0");
                Intrinsics.checkNotNullParameter(holder10, "this$1");

                adapter10.onItemClick.invoke(holder10.getAdapterPosition(),"OnClick", "TopShare");
                return;
            case 10:
                final SearchTagsAdapter adapter11 = (SearchTagsAdapter) target;
                final SearchTagsAdapter.SearchTagViewHolder holder11 = (SearchTagsAdapter.SearchTagViewHolder) extra;
                Intrinsics.checkNotNullParameter(adapter11, "this$0");
                Intrinsics.checkNotNullParameter(holder11, "this$1");
                if (holder11.getAdapterPosition() < 0) {
                    return;
                }


                // The tapped tag's text becomes the "query" argument for the search results
                // destination.
                final Bundle obj = new Bundle();
                obj.putString("query",
                        adapter11.tagList.get(holder11.getAdapterPosition())
                );
                adapter11.navController.navigate(
                        R.id.action_searchBottomSheet_to_searchResultsFragment,
                        obj,
                        (NavOptions) null,
                        (Navigator.Extras) null
                );
                return;

            case 11:
                final IndustryAdapter adapter12 = (IndustryAdapter) target;
                final IndustryAdapter.IndustryViewHolder holder12 = (IndustryAdapter.IndustryViewHolder) extra;
                final int viewType12 = IndustryAdapter.IndustryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter12, "this$0");
                Intrinsics.checkNotNullParameter(holder12, "this$1");
                if (holder12.getAdapterPosition() < 0) {
                    return;
                }
                // In editing mode the row's selection is flipped from its checkbox state, but
                // unlike kind 4 the callback below still runs in both modes.
                if (adapter12.isEditing) {
                    if (!adapter12.industries.isEmpty()) {
                        adapter12.industries.get(holder12.getAdapterPosition()).setSelected(!holder12.binding.deleteCheckBox.isChecked());
                        adapter12.notifyItemChanged(holder12.getAdapterPosition());
                    }
                }
                // The position is passed twice, once as the row position and once as the last
                // argument after the three tags.
                adapter12.onItemClick.invoke(holder12.getAdapterPosition(),"OnClick", "Industry", "Industries", holder12.getAdapterPosition());
                return;
            case 12:
                final DorneRexAdapter adapter13 = (DorneRexAdapter) target;
                final DorneRexAdapter.ViewHolder holder13 = (DorneRexAdapter.ViewHolder) extra;
                final int defaultIndex = DorneRexAdapter.ViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(adapter13, "this$0");
                Intrinsics.checkNotNullParameter(holder13, "this$1");
                // Only the position and the "onDelete" tag are passed; there is no position check
                // here.
                adapter13.onItemClick.invoke(holder13.getAdapterPosition(),"onDelete");
                return;
            // target is the BGMembers object and extra the category String; both go straight to
            // onCategoryConfirmClick together with the clicked view.
            case 13:
                ((BGMembers) target).onCategoryConfirmClick((String) extra, v);
                return;
            case 14:
                final EditAdapter.EditViewHolder holder16 = (EditAdapter.EditViewHolder) target;
                final EditAdapter adapter16 = (EditAdapter) extra;

                final int viewType16 = EditAdapter.EditViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder16, "this$0");
                Intrinsics.checkNotNullParameter(adapter16, "this$1");
                // The edit callback runs only for a bound row, with the "OnClick" and "Edit" tags.
                if (holder16.getAdapterPosition() >= 0) {
                    adapter16.listener.invoke(
                            holder16.getAdapterPosition(),
                            "OnClick",
                            "Edit"
                    );
                }
                return;
            case 15:
                final ArrayList arrayList = (ArrayList) target;
                PersonalityInsightFragment insightFragment = (PersonalityInsightFragment) extra;
                int DEFAULT_INDEX = PersonalityInsightFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(arrayList, "$dataLis");
                Intrinsics.checkNotNullParameter(insightFragment, "this$0");

                // The Bundle carries the insight list under "insightData", plus four parcelables
                // and two strings read from the fragment's getters at click time.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("insightData",  arrayList);
                bundle.putParcelable("behaviour",  insightFragment.getBehavior());
                bundle.putParcelable("qualities" , insightFragment.getQualities());
                bundle.putParcelable("tips"      , insightFragment.getTips());
                bundle.putParcelable("discImage" , insightFragment.getDiscImage());
                bundle.putString("name"          , insightFragment.getMoreText());
                bundle.putString("color"          , insightFragment.getAccentColor());

                // Navigation goes through the fragment's NavController, so it needs the fragment
                // to be attached to a NavHost.
                NavHostFragment
                        .findNavController(insightFragment)
                        .navigate(
                                R.id.action_global_discInsightFragment,
                                bundle,
                                (NavOptions) null,
                                (Navigator.Extras) null
                        );
                return;
            case 16:
                PersonalityInsightFragment shareFragment = (PersonalityInsightFragment) target;
                Detail profile = (Detail) extra;
                int DEFAULT_INDEX3 = PersonalityInsightFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(shareFragment, "this$0");

                String personId = String.valueOf(profile.getPersonId());
                String personName = String.valueOf(profile.getPersonName());
                // The behaviour description is read directly; it is used below both truncated and
                // in full length checks.
                String bioRaw  = shareFragment.getBehavior().getDescription();

                // builds a shareable Branch link for this person
                BranchUniversalObject branchUniversalObject = new BranchUniversalObject();

                branchUniversalObject.g = personId;
                // A name longer than 30 characters keeps its first 29, so a 35-character name
                // becomes 29 characters while a 30-character name passes unchanged; the
                // description likewise keeps 49 characters once it exceeds 50.
                branchUniversalObject.i = String.valueOf(personName.length()>30 ? personName.substring(0, 29) : personName);
                branchUniversalObject.j = bioRaw.length()>50 ? bioRaw.substring(0, 49) : bioRaw;
                branchUniversalObject.p = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC;
                branchUniversalObject.m = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC;
                // The three entries record the entity kind "person", the id and the full,
                // untruncated name.
                branchUniversalObject.l.C.put("entity", "person");
                branchUniversalObject.l.C.put("id", personId);
                branchUniversalObject.l.C.put("title", personName);


                DispatchTask dispatchTask = new DispatchTask(shareFragment, 16);
                LinkProperties linkProperties = new LinkProperties();
                Context requireContext = shareFragment.requireContext();
                // The call takes the fragment's context, the default LinkProperties and
                // dispatchTask; requireContext throws if the fragment is detached.
                branchUniversalObject.a(requireContext, linkProperties, dispatchTask);
                return;
            case 17:
                final PeopleAdapter2.PersonViewHolder holder17 = (PeopleAdapter2.PersonViewHolder) target;
                final PeopleAdapter2 adapter17 = (PeopleAdapter2) extra;
                final int DEFAULT_TYPE17 = PeopleAdapter2.PersonViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(holder17, "this$0");
                Intrinsics.checkNotNullParameter(adapter17, "this$1");

                // Person navigation happens only for a bound row.
                if (holder17.getAdapterPosition() >= 0) {

                    final Pair[] pairs17 = new Pair[3];
                    final String s17 = String.valueOf(adapter17.people.get(holder17.getAdapterPosition()).getPersonId());
                    pairs17[0] = new Pair("personId", s17);
                    pairs17[1] = new Pair("personName", adapter17.people.get(holder17.getAdapterPosition()).getPersonName());
                    // Unlike kind 3, personType is passed without the executive-type fallback and
                    // personName without String.valueOf.
                    pairs17[2] = new Pair("personType", adapter17.people.get(holder17.getAdapterPosition()).getPersonType());
                    final Bundle peopleBundle = BundleKt.bundleOf(pairs17);
                    adapter17.navController.navigate(R.id.action_global_peopleDashboardFragment, peopleBundle, (NavOptions) null, (Navigator.Extras) null);
                }
                return;
            case 18:
                final StepAdapter adapter18 = (StepAdapter) target;
                final StepAdapter.StepViewHolder holder18 = (StepAdapter.StepViewHolder) extra;
                final int stepViewType = StepAdapter.StepViewHolder.STEP_VIEW_TYPE;

                Intrinsics.checkNotNullParameter(adapter18, "this$0");
                Intrinsics.checkNotNullParameter(holder18, "this$1");

                // on even positions, select the clicked step and clear all others
                int index = holder18.getAdapterPosition();
                int position = 0;
                for (StepModel items : adapter18.items) {
                    // position++ is never negative unless it wraps past Integer.MAX_VALUE, so the
                    // else branch is reached only on overflow; after the increment, position - 1
                    // is the current item's index.
                    if (position++ >= 0) {
                        // On an even index, the clicked item becomes selected if it was not, stays
                        // selected if it was, and every other item is cleared; with five steps and
                        // a click on 2, only item 2 ends selected. On an odd index, no item
                        // changes.
                        if (index % 2 == 0) {
                            if (index == position - 1 && !items.isSelected) {
                                items.isSelected = !items.isSelected;
                            } else if (index != position - 1) {
                                items.isSelected = false;

                            }
                        }
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        return;
                    }
                }

                // Every row is refreshed, because any item's flag may have changed.
                adapter18.notifyItemRangeChanged(0, adapter18.items.size());
                // The listener is called even for odd positions, with the clicked position and two
                // empty tags.
                adapter18.listener.invoke(holder18.getAdapterPosition(),"","");
                return;
            case 19:
                final app.favorite.NewsAdapter adapter20 = (app.favorite.NewsAdapter) target;
                final RecyclerView.ViewHolder holder20 = (RecyclerView.ViewHolder) extra;


                Intrinsics.checkNotNullParameter(adapter20, "this$0");
                Intrinsics.checkNotNullParameter(holder20, "$holder");

                // extra is declared as a plain ViewHolder and cast here, so this kind must be
                // paired with the favourite adapter's NewsTextViewHolder.
                adapter20.onItemClick.invoke(
                        ((app.favorite.NewsAdapter.NewsTextViewHolder)holder20).getAdapterPosition(),
                        "News",
                        "OnClick"
                );
                return;
            default:
                final FilterAdapter adapter5 = (FilterAdapter) target;
                final FilterAdapter.FilterViewHolder holder5 = (FilterAdapter.FilterViewHolder) extra;
                final int VIEW_TYPE5 = FilterAdapter.FilterViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter5, "this$0");
                Intrinsics.checkNotNullParameter(holder5, "this$1");
                if (holder5.getAdapterPosition() < 0) {
                    return;
                }

                // The filter's selection becomes the opposite of its checkbox state, and the row
                // is rebound to show it.
                adapter5.filters.get(holder5.getAdapterPosition()).setSelected(!((CheckBox) holder5.binding.primaryView).isChecked());
                adapter5.notifyItemChanged(holder5.getAdapterPosition());

                // The scan stops at the first filter whose selection is not equal to true; an
                // empty filter list leaves selectedAll true.
                boolean selectedAll = true;
                for (Filter filter : adapter5.filters) {
                    if (!Intrinsics.areEqual(filter.isSelected(), true)) {
                        selectedAll = false;
                        break;
                    }
                }
                // The title shows the action the next tap would offer: "Unselect All" when every
                // filter is selected, otherwise "Select All".
                if (selectedAll) {
                    adapter5.titleView.setText("Unselect All");
                } else {
                    adapter5.titleView.setText("Select All");

                }
                return;
        }
    }
}
