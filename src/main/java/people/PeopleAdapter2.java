/*
 * Feeds a RecyclerView from a list of PeopleMember rows and chooses, per row, between a
 * placeholder layout and a full person card. updatePeople replaces the list and redraws.
 * getItemViewType picks the layout from the person id, onCreateViewHolder inflates and looks up
 * the card's child views, and onBindViewHolder fills them from the member at that position. Clicks
 * on a card's buttons, row and marker go to listener objects created once per holder; each looks
 * up the current adapter position and reports it, with two strings, through the onItemClick
 * callback.
 */
package people;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elverel.app.R;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.PersonalityType;
import com.elverel.app.data.model.TopEntityArcheType;
import com.elverel.app.util.PersonalityGradientView;

import app.ui.adapters.ClickDispatcher;
import app.ui.click.ViewClickListener;
import kotlin.Unit;
import app.databinding.PeopleItemBinding;
import app.databinding.PersonItemBinding2;
import kotlin.jvm.functions.Function3;
import app.db.migration.AppUtils;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

public final class PeopleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final NavController navController;
    /**
     * When true, binding shows each card's rlFollow area as VISIBLE, otherwise GONE; it is read
     * only in onBindViewHolder, so a change reaches only rows bound afterwards.
     */
    public boolean showSelection;
    /**
     * Receives (adapter position, "OnClick", action name) from the row listeners; those shown here
     * send CategoryChange, FollowPeople and ReasonSheet.
     */
    public final Function3<Integer, String, String, Unit> onItemClick;
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index this list by adapter position,
     * so replacing it without a notify call would put the RecyclerView out of step with it.
     */
    public ArrayList<PeopleMember> people;
    /**
     * View type for placeholder rows; it must differ from PersonViewHolder.DEFAULT_TYPE (0), or
     * onCreateViewHolder would inflate the placeholder layout for every row.
     */
    public int emptyViewType;
    
    public PeopleAdapter2(Context context, NavController navController, boolean showSelection, boolean showBadge, Function3<? super Integer, ? super String, ? super String, Unit> onItemClick)
    {
        super();
        this.navController = navController;
        this.showSelection = showSelection;
        // The wildcard-typed callback is cast to the exact Function3 type so the listeners can
        // call invoke with an Integer and two Strings.
        this.onItemClick = (Function3<Integer, String, String, Unit>)onItemClick;
        // Starts empty, so getItemCount is 0 until updatePeople is called.
        this.people = new ArrayList<PeopleMember>();
        this.emptyViewType = 1;
    }
    
    /**
     * Copies the given members into a new list instead of keeping the caller's list, so later
     * changes to peopleList do not reach the adapter without another call; a null argument fails
     * in addAll. notifyDataSetChanged then rebinds every visible row, since no per-item difference
     * is computed.
     */
    public final void updatePeople(ArrayList<PeopleMember> peopleList)
    {
        this.people = new ArrayList<PeopleMember>();
        this.people.addAll(peopleList);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount()
    {
        return this.people.size();
    }
    
    @Override
    public int getItemViewType(int position)
    {
        // rows carrying the placeholder id use the empty layout
        if(Objects.equals(this.people.get(position).getPersonId(), "nullHehe"))
        {
            return this.emptyViewType;
        }
        else
        {
            // Any other row, including a member whose id is null, gets the full person card.
            return PersonViewHolder.DEFAULT_TYPE;
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Placeholder rows get a PeopleItemBinding that is never filled further, because
        // onBindViewHolder skips EmptyViewHolder.
        if(viewType == this.emptyViewType)
        {
            PeopleItemBinding binding = PeopleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PeopleAdapter2.EmptyViewHolder(binding);
        }
        else
        {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_people_with_width, parent, false);
            // i always holds the id of the child being looked up, so when a lookup returns null
            // the chain falls through with i still naming that child. The lookups run in this
            // fixed order and stop at the first child that layout_item_people_with_width lacks.
            int i = R.id.btnFilter;
            TextView btnFilter = (TextView)ViewBindings.findChildViewById(view, i);
            if(btnFilter != null)
            {
                i = R.id.btnFollow;
                MaterialButton btnFollow = (MaterialButton)ViewBindings.findChildViewById(view, i);
                if(btnFollow != null)
                {
                    i = R.id.btnUnFollow;
                    MaterialButton btnUnFollow = (MaterialButton)ViewBindings.findChildViewById(view, i);
                    if(btnUnFollow != null)
                    {
                        i = R.id.cbSelect;
                        CheckBox cbSelect = (CheckBox)ViewBindings.findChildViewById(view, i);
                        if(cbSelect != null)
                        {
                            i = R.id.changed;
                            ImageView changed = (ImageView)ViewBindings.findChildViewById(view, i);
                            if(changed != null)
                            {
                                i = R.id.companyName;
                                TextView companyName = (TextView)ViewBindings.findChildViewById(view, i);
                                if(companyName != null)
                                {
                                    i = R.id.imageView1;
                                    FrameLayout imageView1 = (FrameLayout)ViewBindings.findChildViewById(view, i);
                                    if(imageView1 != null)
                                    {
                                        i = R.id.imageView_triangle;
                                        PersonalityGradientView imageViewTriangle = (PersonalityGradientView)ViewBindings.findChildViewById(view, i);
                                        if(imageViewTriangle != null)
                                        {
                                            i = R.id.ivPerson;
                                            ShapeableImageView ivPerson = (ShapeableImageView)ViewBindings.findChildViewById(view, i);
                                            if(ivPerson != null)
                                            {
                                                // The root is cast to LinearLayout, so the layout's
                                                // root must be one, and it is handed to the binding
                                                // both as its root and again as linearLayout2.
                                                LinearLayout linearLayout2 = (LinearLayout)view;
                                                i = R.id.pbFollow;
                                                ProgressBar pbFollow = (ProgressBar)ViewBindings.findChildViewById(view, i);
                                                if(pbFollow != null)
                                                {
                                                    i = R.id.rlFollow;
                                                    RelativeLayout rlFollow = (RelativeLayout)ViewBindings.findChildViewById(view, i);
                                                    if(rlFollow != null)
                                                    {
                                                        i = R.id.tvCompanyName;
                                                        TextView tvCompanyName = (TextView)ViewBindings.findChildViewById(view, i);
                                                        if(tvCompanyName != null)
                                                        {
                                                            i = R.id.tvDesig;
                                                            TextView tvDesig = (TextView)ViewBindings.findChildViewById(view, i);
                                                            if(tvDesig != null)
                                                            {
                                                                i = R.id.tvPersonName;
                                                                TextView tvPersonName = (TextView)ViewBindings.findChildViewById(view, i);
                                                                if(tvPersonName != null)
                                                                {
                                                                    PersonItemBinding2 binding = new PersonItemBinding2((LinearLayout)view, btnFilter, btnFollow, btnUnFollow, cbSelect, changed, companyName, imageView1, imageViewTriangle, ivPerson, linearLayout2, pbFollow, rlFollow, tvCompanyName, tvDesig, tvPersonName);
                                                                    return new PeopleAdapter2.PersonViewHolder(binding);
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
                }
            }
            
            // Example: if tvDesig is absent, every earlier lookup succeeded, i is R.id.tvDesig
            // here, and the message ends with that id's resource name.
            String missing = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Placeholder rows carry no data, so only person cards are filled; most views below are
        // set on both sides of their condition because a recycled holder would otherwise keep the
        // previous member's state.
        if(holder instanceof PeopleAdapter2.PersonViewHolder)
        {
            Object object = this.people.get(position);
            PeopleMember items = (PeopleMember)object;
            PersonItemBinding2 itemBinding = ((PeopleAdapter2.PersonViewHolder)holder).binding;
            RelativeLayout youtubeButton = itemBinding.rlFollow;
            // 0 is View.VISIBLE and 8 is View.GONE, so with showSelection false the follow area
            // takes no space.
            youtubeButton.setVisibility(this.showSelection ? 0 : 8);
            // Comparing with Boolean.TRUE treats a null flag as false, so a member whose added
            // flag is null shows btnFollow and passes btnUnFollow to AppUtils.hide.
            if(Objects.equals(items.getPersonAdded(), Boolean.TRUE))
            {
                MaterialButton mainCard = itemBinding.btnUnFollow;
                mainCard.setVisibility(View.VISIBLE);
                MaterialButton canHideCard = itemBinding.btnFollow;
                AppUtils.hide(canHideCard);
            }
            else
            {
                itemBinding.btnFollow.setVisibility(View.VISIBLE);
                MaterialButton mainCard = itemBinding.btnUnFollow;
                AppUtils.hide(mainCard);
            }
            
            // As above, a null changed flag counts as false and the marker goes to AppUtils.hide.
            if(Objects.equals(items.getChanged(), Boolean.TRUE))
            {
                ImageView changed = itemBinding.changed;
                AppUtils.show2(changed);
            }
            else
            {
                ImageView changed = itemBinding.changed;
                AppUtils.hide(changed);
            }
            
            // Only non-null, non-empty colours are collected; for example, types whose colours are
            // "#112233", "" and null yield a one-element list.
            ArrayList colorCode = new ArrayList();
            Iterable personalityTypes = items.getPersonalityTypes();
            // A null list of personality types leaves colorCode empty, which later makes the
            // gradient INVISIBLE.
            if(personalityTypes != null)
            {
                for(Object element : personalityTypes)
                {
                    PersonalityType type = (PersonalityType)element;
                    CharSequence color = type.getColor();
                    boolean isBlank = color == null || color.length() == 0;
                    if(!isBlank)
                    {
                        colorCode.add(String.valueOf(type.getColor()));
                    }
                    
                }
            }
            
            ShapeableImageView ivPerson = itemBinding.ivPerson;
            // String.valueOf turns a null image into the text "null", which is what loadShapeImage
            // receives in that case.
            AppUtils.loadShapeImage(ivPerson, String.valueOf(items.getPersonImage()));
            // a single colour is repeated so the gradient gets two stops
            if(colorCode.size() == 1)
            {
                colorCode.addAll(colorCode);
            }
            
            // The gradient is only updated when at least one colour was collected. Otherwise it is
            // made INVISIBLE (4), so a recycled row does not show the previous person's colours.
            PersonalityGradientView personImageTriangle = itemBinding.imageViewTriangle;
            if(!colorCode.isEmpty())
            {
                personImageTriangle.setVisibility(View.VISIBLE);
                personImageTriangle.setColors(colorCode);
            }
            else
            {
                personImageTriangle.setVisibility(View.INVISIBLE);
            }
            
            TextView tvPersonName = itemBinding.tvPersonName;
            // These three texts are set on every bind; a null value shows as empty text in a
            // TextView.
            tvPersonName.setText(items.getPersonName());
            TextView tvDesig = itemBinding.tvDesig;
            tvDesig.setText(items.getPersonDesignation());
            TextView tvCompanyName = itemBinding.tvCompanyName;
            tvCompanyName.setText(items.getCompanyName());
            TopEntityArcheType archeType = items.getArcheType();
            // A null archetype and an archetype with an empty name both send btnFilter to
            // AppUtils.hide; only a non-empty name shows it.
            CharSequence charSequence = archeType != null ? archeType.getName() : null;
            boolean isEmpty = charSequence == null || charSequence.length() == 0;
            if(isEmpty)
            {
                TextView btnFilter = itemBinding.btnFilter;
                AppUtils.hide(btnFilter);
            }
            else
            {
                TextView btnFilter = itemBinding.btnFilter;
                AppUtils.show2(btnFilter);
            }
            
            charSequence = items.getCompanyName();
            // An empty or null company name makes companyName INVISIBLE, which still reserves its
            // space, rather than passing it to AppUtils.hide as btnFilter is.
            isEmpty = charSequence == null || charSequence.length() == 0;
            TextView companyName = itemBinding.companyName;
            if(!isEmpty)
            {
                AppUtils.show2(companyName);
            }
            else
            {
                companyName.setVisibility(View.INVISIBLE);
            }
            
            // Set even when empty, so a recycled row never keeps the previous member's company
            // name.
            itemBinding.companyName.setText(items.getCompanyName());
            TextView aboutName = itemBinding.btnFilter;
            TopEntityArcheType nameArcheType = items.getArcheType();
            // btnFilter's text is the archetype name; a null archetype gives null text, shown as
            // empty.
            aboutName.setText(nameArcheType != null ? nameArcheType.getName() : null);
            // a missing or unparsable colour keeps the current tint
            try
            {
                TextView tagView = itemBinding.btnFilter;
                TopEntityArcheType colorArcheType = items.getArcheType();
                tagView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorArcheType != null ? colorArcheType.getColor() : null)));
            }
            catch(Exception ignored)
            {
            }
            
            CheckBox cbSelect = itemBinding.cbSelect;
            boolean isDeleting = Objects.equals(items.isDeleting(), Boolean.TRUE);
            // The checkbox is VISIBLE (0) only when isDeleting is TRUE and GONE (8) otherwise,
            // including when the flag is null.
            cbSelect.setVisibility(isDeleting ? 0 : 8);
            // A new listener is set on every bind with the position this row was bound at,
            // replacing the one left from the holder's previous member.
            cbSelect.setOnCheckedChangeListener(new CheckBoxListener(this, position));
        }
        
    }
    
    /**
     * Holds only the placeholder row's root view; it needs no fields because onBindViewHolder
     * never fills it.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public
        EmptyViewHolder(PeopleItemBinding binding)
        {
            super(binding.getRoot());
        }
    }
    
    /**
     * Keeps the card's binding for onBindViewHolder and attaches its listeners once, at creation;
     * because each listener reads getAdapterPosition when clicked, it keeps reporting the right
     * row after the holder is rebound to another member.
     */
    public final class PersonViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Type code getItemViewType returns for person cards; any value other than emptyViewType
         * reaches the card branch of onCreateViewHolder.
         */
        public static final int DEFAULT_TYPE = 0;
        public final PersonItemBinding2 binding;
        
        public PersonViewHolder(PersonItemBinding2 b)
        {
            super(b.root);
            this.binding = b;
            MaterialButton btnFollow = b.btnFollow;
            // Action 0 sends PeopleClickListener down its follow branch: both buttons are hidden,
            // the progress bar is shown and FollowPeople is reported.
            btnFollow.setOnClickListener(new PeopleClickListener(this, PeopleAdapter2.this, 0));
            MaterialButton btnUnFollow = b.btnUnFollow;
            btnUnFollow.setOnClickListener(new ClickDispatcher(this, PeopleAdapter2.this, 18));
            LinearLayout linearLayout = b.itemLayout;
            linearLayout.setOnClickListener(new ViewClickListener(this, PeopleAdapter2.this, 17));
            // A long press on the row reports CategoryChange through CategoryChangeListener.
            linearLayout.setOnLongClickListener(new CategoryChangeListener(this, PeopleAdapter2.this));
            ImageView picImage = b.changed;
            // Any non-zero action sends PeopleClickListener to its default branch, which reports
            // ReasonSheet.
            picImage.setOnClickListener(new PeopleClickListener(this, PeopleAdapter2.this, 1));
        }
    }
}
