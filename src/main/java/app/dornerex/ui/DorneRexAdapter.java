/*
 * Binds a list of buyer groups to RecyclerView rows, one card per group. Each row shows up to
 * three company logos, up to four member avatars ringed with their personality colors, a gradient
 * bar of the group's personalities and, when editable is true, a colored matched-members line.
 * setBuyerGroups replaces the backing list and rebinds every row. onCreateViewHolder inflates the
 * row binding, and the ViewHolder attaches the delete, card and rename click listeners once, each
 * given the adapter, the holder and a kind number.
 */
package app.dornerex.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elverel.app.R;
import com.elverel.app.data.model.DorneRexViews;
import com.elverel.app.data.model.BuyerGroups;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.GroupPersonalities;
import com.elverel.app.data.model.Matched;
import com.elverel.app.data.model.PersonalityType;

import java.util.ArrayList;
import java.util.Collection;

import app.databinding.ItemDorneRexBinding;

import app.listeners.ClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ViewClickListener;
import app.db.migration.AppUtils;
import kotlin.text.StringsKt;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DorneRexAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * When true, bind hides delete, makes rename invisible and shows the match line; when false,
     * the match line is hidden.
     */
    public final boolean editable;

    /**
     * The cast from the wildcard Function2 type is unchecked and erased at runtime, so it cannot
     * fail here.
     */
    public final Function2<Integer, String, Unit> onItemClick;
    /**
     * Starts empty, so getItemCount is 0 until setBuyerGroups is called; it is replaced as a
     * whole, never edited in place.
     */
    public ArrayList<BuyerGroups> buyerGroups;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDorneRexBinding binding;

        public ViewHolder(ItemDorneRexBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

            // Listeners are set once per holder, not on each bind, and holders are reused for
            // other rows, so row data has to be found at click time rather than captured here.
            itemBinding.ivDelete.setOnClickListener(new ViewClickListener(DorneRexAdapter.this, this, 12));

            binding.cvMain.setOnClickListener(new ClickDispatcher(DorneRexAdapter.this, this, 6));

            binding.ivRename.setOnClickListener(new ActionClickListener(DorneRexAdapter.this, this, 9));
        }

        public static final int defaultIndex = 0;
    }

    public DorneRexAdapter(Context context, boolean editable, Function2<? super Integer, ? super String, Unit> onItemClick) {
        super();

        this.context = context;
        this.editable = editable;
        this.onItemClick = (Function2<Integer, String, Unit>) onItemClick;
        this.buyerGroups = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.buyerGroups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        DorneRexAdapter.ViewHolder holder = (DorneRexAdapter.ViewHolder) viewHolder;
        // index must be below buyerGroups.size(); RecyclerView only binds positions under
        // getItemCount.
        BuyerGroups dorneRex = this.buyerGroups.get(index);
        ItemDorneRexBinding binding = holder.binding;
        String personsCountText = dorneRex.getPersonsCount();
        int personsCount;
        // A null or empty count counts as 0; any other text goes to parseInt, which throws
        // NumberFormatException if it is not a plain integer.
        if (personsCountText == null || personsCountText.length() == 0) {
            personsCount = 0;
        } else {
            personsCount = Integer.parseInt(dorneRex.getPersonsCount());
        }
        Collection<String> companyLogos = dorneRex.getCompanyLogos();
        boolean isEmpty = companyLogos == null || companyLogos.isEmpty();

        // Logos are shown only when there is at least one logo URL and the parsed member count is
        // non-zero; otherwise all three logo views are gone.
        if (!isEmpty && personsCount != 0) {
            binding.ivLogo.setVisibility(View.VISIBLE);
            binding.ivLogo1.setVisibility(View.VISIBLE);
            binding.ivLogo2.setVisibility(View.VISIBLE);
            // Clearing cancels any load still pending from the row this recycled view showed
            // before, so an old logo cannot land here.
            Glide.with(binding.ivLogo).clear(binding.ivLogo);
            Glide.with(binding.ivLogo1).clear(binding.ivLogo1);
            Glide.with(binding.ivLogo2).clear(binding.ivLogo2);
            Collection<String> logoUrls = dorneRex.getCompanyLogos();
            if (logoUrls != null) {
                // logoIndex counts every URL, image or not. For ["a.pdf", "b.png"], index 0 is
                // skipped and b.png loads into ivLogo1 while ivLogo stays cleared. URLs after the
                // third are never shown.
                int logoIndex = 0;
                for (String url : logoUrls) {
                    int nextIndex = logoIndex + 1;
                    // Each URL must contain a dot. The extension runs from the last dot, so
                    // "x/logo.PNG" gives ".PNG", which matches case-insensitively.
                    String extension = url.substring(url.lastIndexOf("."));
                    // only image logos fill the first three logo slots
                    if (extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpg")
                            || extension.equalsIgnoreCase(".jpeg")) {
                        // Each slot sets the visibility of the later slots, so the last image slot
                        // reached decides how many show. Two image URLs leave ivLogo and ivLogo1
                        // visible and ivLogo2 hidden.
                        if (logoIndex == 0) {
                            Context logoContext = this.context;
                            ImageView imageView = binding.ivLogo;
                            if (logoContext != null && imageView != null && url.length() != 0) {
                                try {
                                    // White placeholder and error images, disk caching only and a
                                    // center crop. An exception is printed rather than rethrown,
                                    // so one bad logo does not stop the rest of the bind.
                                    Glide.with(logoContext).load(url).placeholder(R.color.white).error(R.color.white)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).centerCrop().into(imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            AppUtils.hide(binding.ivLogo1);
                            AppUtils.hide(binding.ivLogo2);
                        } else if (logoIndex == 1) {
                            Context logoContext = this.context;
                            ImageView imageView = binding.ivLogo1;
                            if (logoContext != null && imageView != null && url.length() != 0) {
                                try {
                                    Glide.with(logoContext).load(url).placeholder(R.color.white).error(R.color.white)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).centerCrop().into(imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            AppUtils.show2(binding.ivLogo1);
                            AppUtils.hide(binding.ivLogo2);
                        } else if (logoIndex == 2) {
                            AppUtils.show2(binding.ivLogo2);
                            Context logoContext = this.context;
                            ImageView imageView = binding.ivLogo2;
                            if (logoContext != null && imageView != null && url.length() != 0) {
                                try {
                                    Glide.with(logoContext).load(url).placeholder(R.color.white).error(R.color.white)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).centerCrop().into(imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    logoIndex = nextIndex;
                }
            }
        } else {
            binding.ivLogo.setVisibility(View.GONE);
            binding.ivLogo1.setVisibility(View.GONE);
            binding.ivLogo2.setVisibility(View.GONE);
        }

        Collection<Executive> persons = dorneRex.getPersons();
        if (persons != null && !persons.isEmpty()) {
            ArrayList<Executive> newList = dorneRex.getPersons();
            binding.rlPersons.setVisibility(View.VISIBLE);
            binding.tvMembers.setVisibility(View.VISIBLE);
            // Uses the raw count string, not the parsed number, so "3" becomes "3 Member(s)".
            binding.tvMembers.setText(dorneRex.getPersonsCount() + " Member(s)");
            ArrayList<DorneRexViews> personLists = new ArrayList<>();
            // There are four avatar slots and each starts hidden. A slot turns visible only when a
            // person is assigned to it below.
            personLists.add(new DorneRexViews(binding.card, binding.pgPerson, binding.ivPerson, false));
            personLists.add(new DorneRexViews(binding.card2, binding.pgPerson2, binding.ivPerson2, false));
            personLists.add(new DorneRexViews(binding.card3, binding.pgPerson3, binding.ivPerson3, false));
            personLists.add(new DorneRexViews(binding.card4, binding.pgPerson4, binding.ivPerson4, false));

            int size = newList.size();
            // The persons list may hold at most four entries, since personLists.get throws for an
            // index of 4 or more.
            for (int personIndex = 0; personIndex < size; personIndex++) {
                personLists.get(personIndex).setShow(true);
                AppUtils.loadImage(personLists.get(personIndex).getIvPerson(),
                        String.valueOf(newList.get(personIndex).getPersonImage()));
                ArrayList<String> personColors = new ArrayList<>();
                Iterable<PersonalityType> personalityTypes = newList.get(personIndex).getPersonalityTypes();
                if (personalityTypes != null) {
                    for (PersonalityType type : personalityTypes) {
                        // A null type, or a null color, is added as the string "null", so the ring
                        // still gets one entry per type.
                        personColors.add(String.valueOf(type != null ? type.getColor() : null));
                    }
                }
                personLists.get(personIndex).getPgPerson().setColors(personColors);
            }

            // Two persons leave card and card2 visible and card3 and card4 gone.
            for (DorneRexViews views : personLists) {
                boolean show = views.getShow();
                FrameLayout card = views.getCard();
                if (!show) {
                    card.setVisibility(View.GONE);
                    continue;
                }
                card.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the container and the label are hidden here, and each card keeps whatever
            // visibility it had from an earlier bind.
            binding.rlPersons.setVisibility(View.GONE);
            binding.tvMembers.setVisibility(View.GONE);
        }

        binding.tvName.setText(dorneRex.getGroupName());
        ArrayList<String> colors = new ArrayList<>();
        ArrayList<Float> positions = new ArrayList<>();
        Iterable<GroupPersonalities> groupPersonality = dorneRex.getGroupPersonality();
        if (groupPersonality != null) {
            for (GroupPersonalities personalities : groupPersonality) {
                // Each personality adds exactly one color and one stop, so the two lists always
                // have the same length.
                colors.add(personalities.getColor());
                // "end" is a percentage such as "40%"
                positions.add(Float.parseFloat(
                        StringsKt.split(personalities.getEnd(), new String[]{"%"}, false, 0).get(0)) / 100.0F);
            }
        }
        binding.cgvBuyer.setPositions(positions);
        binding.cgvBuyer.setColors(colors);

        // makeInvisible is used for rename, not hide, which by its name suggests the view keeps
        // its layout space.
        if (this.editable) {
            AppUtils.hide(binding.ivDelete);
            AppUtils.makeInvisible(binding.ivRename);
            AppUtils.show2(binding.matchMembers);
            // getColor returns an ARGB int, so an opaque color such as 0xFF2E7D32 formats as
            // "FF2E7D32" and becomes "2E7D32" after the substring.
            String colorHex = String.format("%X", this.context.getResources().getColor(R.color.greenDarker, null));
            // drop the alpha part of the ARGB value
            String colorCode = colorHex.substring(2);
            Matched matchedCompanies = dorneRex.getMatched_companies();
            Integer companyCount;
            if (matchedCompanies != null) {
                companyCount = matchedCompanies.getCount();
            } else {
                companyCount = null;
            }

            Matched contentCompanies = dorneRex.getMatched_companies();
            String content;
            boolean hasContent = contentCompanies != null && (content = contentCompanies.getContent()) != null
                    && content.length() > 0;
            String matchContent;
            if (hasContent) {
                matchContent = dorneRex.getMatched_companies().getContent();
            } else {
                matchContent = "";
            }

            // "member" is chosen only when the count is exactly 0 or 1. A count of 5, or null,
            // gives "members".
            String text = (companyCount == null || companyCount != 0) && (companyCount == null || companyCount != 1)
                    ? "members" : "member";

            String anypeople;
            // A null count also takes this branch and prints as "null". For example, count 3 with
            // content "tech" gives <font color="#2E7D32">3 tech</font> members.
            if (companyCount == null || companyCount != 0) {
                anypeople = String.format("<font color=\"#%s\">%s %s</font> %s",
                        colorCode, companyCount, matchContent, text);
            } else {
                // Reached only when the matched-company count is exactly 0. It then reports
                // matched persons instead, for example "2 people named" followed by the colored
                // content.
                Integer personCount = null;
                Matched matchedPersons = dorneRex.getMatched_persons();
                if (matchedPersons != null) {
                    personCount = matchedPersons.getCount();
                }

                String personText = (personCount == null || personCount != 0) && (personCount == null || personCount != 1)
                        ? "people named" : "person named";
                anypeople = String.format("%s %s<font color=\"#%s\"> %s</font> ",
                        personCount, personText, colorCode, matchContent);
            }

            // fromHtml turns the font tag into a colored span, so only the wrapped part is drawn
            // in the green color.
            binding.matchMembers.setText(Html.fromHtml(anypeople));
        } else {
            AppUtils.hide(binding.matchMembers);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ItemDorneRexBinding itemBinding =
                ItemDorneRexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DorneRexAdapter.ViewHolder(itemBinding);
    }

    public final void setBuyerGroups(ArrayList<BuyerGroups> buyerList) {
        // The entries are copied into a fresh list, so later changes to the caller's list do not
        // reach the adapter until this is called again. notifyDataSetChanged then rebinds every
        // visible row.
        this.buyerGroups = new ArrayList<>();
        this.buyerGroups.addAll(buyerList);
        this.notifyDataSetChanged();
    }
}
