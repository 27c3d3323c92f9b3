/*
 * Holds the 43 child views of fragment_career: a current-position area, a skills card, and a run
 * of section containers, each with a heading text and a text or list for its content. inflate is
 * the only way to build it. It inflates with no parent, looks each id up in a fixed order into an
 * array, and passes the array to the private constructor. The constructor casts entry i to field
 * i. A missing child stops the whole binding with a NullPointerException.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.elverel.app.util.CompanyGradientView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for fragment_career: the current-position card, and one card (title and content) per part
 * of the person's career.
 */
public final class FragmentCareerBinding implements ViewBinding {
    /**
     * The scrolling root: getRoot returns it, and the constructor receives it already cast by
     * inflate.
     */
    @NonNull public final NestedScrollView rootView;
    /**
     * This field and the next eight fill slots 0 to 8 of the views array, in the same order as the
     * first nine ids in inflate.
     */
    @NonNull public final CardView cvCurrentPosition;
    @NonNull public final TextView txtCurrentPosition;
    @NonNull public final CompanyGradientView imageViewTriangle;
    @NonNull public final ShapeableImageView ivCompanyLogo;
    @NonNull public final TextView tvCompanyName;
    @NonNull public final TextView tvDesignation;
    @NonNull public final TextView tvExperience;
    @NonNull public final TextView tvAveExperience;
    @NonNull public final LinearProgressIndicator progressIndicator;
    /**
     * Slots 9 to 13 hold the skills card, its heading, its list, and the see-all row with its
     * label.
     */
    @NonNull public final CardView cvSkills;
    @NonNull public final TextView txtSkills;
    @NonNull public final RecyclerView rvSkills;
    @NonNull public final LinearLayout laySkillsSeeAll;
    @NonNull public final TextView tvSeeAll;
    /**
     * From slot 14 on, each section uses three slots in a row for its container, heading and
     * content, so a section spans slots n, n+1 and n+2 (goals is 14, 15, 16).
     */
    @NonNull public final LinearLayout layGoalsCard;
    @NonNull public final TextView txtGoals;
    @NonNull public final TextView tvGoals;
    @NonNull public final LinearLayout layInitiativeCard;
    @NonNull public final TextView txtInitiative;
    @NonNull public final TextView tvInitiative;
    @NonNull public final LinearLayout layRvBigAchieveCard;
    @NonNull public final TextView txtBigAchievements;
    @NonNull public final RecyclerView rvBigAchieve;
    @NonNull public final LinearLayout layBoardCommitteeCard;
    @NonNull public final TextView txtBoardCommittee;
    @NonNull public final TextView tvBoardCommittee;
    @NonNull public final LinearLayout layVolunteerWorkCard;
    @NonNull public final TextView txtVolunteer;
    @NonNull public final TextView tvVolunteer;
    @NonNull public final LinearLayout layCompensationSalaryCard;
    @NonNull public final TextView txtCompensationSalary;
    @NonNull public final TextView tvCompensationSalary;
    @NonNull public final LinearLayout layBigAchieveCard;
    @NonNull public final TextView txtManualAchievements;
    @NonNull public final TextView tvBigAchieve;
    /**
     * Work history breaks the three-slot pattern. Its container, heading and list take slots 35 to
     * 37, and its see-all row and label take 38 and 39, which leaves education at 40 to 42.
     */
    @NonNull public final LinearLayout layWorkHistory;
    @NonNull public final TextView txtWorkHistory;
    @NonNull public final RecyclerView rvWork;
    @NonNull public final LinearLayout layWorkSeeAll;
    @NonNull public final TextView tvWorkSeeAll;
    @NonNull public final LinearLayout layEducationHistory;
    @NonNull public final TextView txtEducationHistory;
    @NonNull public final RecyclerView rvEducation;

    /**
     * Takes the views in the exact order of the ids array in inflate and casts each without
     * checking. An id moved in one place but not the other gives a ClassCastException or a field
     * bound to the wrong view. The constructor is private, so only inflate can supply a matching
     * array.
     */
    private FragmentCareerBinding(NestedScrollView rootView, View[] views) {
        this.rootView = rootView;
        this.cvCurrentPosition = (CardView) views[0];
        this.txtCurrentPosition = (TextView) views[1];
        this.imageViewTriangle = (CompanyGradientView) views[2];
        this.ivCompanyLogo = (ShapeableImageView) views[3];
        this.tvCompanyName = (TextView) views[4];
        this.tvDesignation = (TextView) views[5];
        this.tvExperience = (TextView) views[6];
        this.tvAveExperience = (TextView) views[7];
        this.progressIndicator = (LinearProgressIndicator) views[8];
        this.cvSkills = (CardView) views[9];
        this.txtSkills = (TextView) views[10];
        this.rvSkills = (RecyclerView) views[11];
        this.laySkillsSeeAll = (LinearLayout) views[12];
        this.tvSeeAll = (TextView) views[13];
        this.layGoalsCard = (LinearLayout) views[14];
        this.txtGoals = (TextView) views[15];
        this.tvGoals = (TextView) views[16];
        this.layInitiativeCard = (LinearLayout) views[17];
        this.txtInitiative = (TextView) views[18];
        this.tvInitiative = (TextView) views[19];
        this.layRvBigAchieveCard = (LinearLayout) views[20];
        this.txtBigAchievements = (TextView) views[21];
        this.rvBigAchieve = (RecyclerView) views[22];
        this.layBoardCommitteeCard = (LinearLayout) views[23];
        this.txtBoardCommittee = (TextView) views[24];
        this.tvBoardCommittee = (TextView) views[25];
        this.layVolunteerWorkCard = (LinearLayout) views[26];
        this.txtVolunteer = (TextView) views[27];
        this.tvVolunteer = (TextView) views[28];
        this.layCompensationSalaryCard = (LinearLayout) views[29];
        this.txtCompensationSalary = (TextView) views[30];
        this.tvCompensationSalary = (TextView) views[31];
        this.layBigAchieveCard = (LinearLayout) views[32];
        this.txtManualAchievements = (TextView) views[33];
        this.tvBigAchieve = (TextView) views[34];
        this.layWorkHistory = (LinearLayout) views[35];
        this.txtWorkHistory = (TextView) views[36];
        this.rvWork = (RecyclerView) views[37];
        this.layWorkSeeAll = (LinearLayout) views[38];
        this.tvWorkSeeAll = (TextView) views[39];
        this.layEducationHistory = (LinearLayout) views[40];
        this.txtEducationHistory = (TextView) views[41];
        this.rvEducation = (RecyclerView) views[42];
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root carries no parent layout params until the caller
        // attaches it.
        View root = inflater.inflate(R.layout.fragment_career, null, false);
        // Forty-three ids whose positions are the contract with the constructor: ids[i] is looked
        // up into views[i], which lands in the i-th field. For example, ids[2], imageViewTriangle,
        // becomes a CompanyGradientView.
        int[] ids = {R.id.cvCurrentPosition, R.id.txtCurrentPosition, R.id.imageViewTriangle, R.id.ivCompanyLogo, R.id.tvCompanyName, R.id.tvDesignation, R.id.tvExperience, R.id.tvAveExperience, R.id.progressIndicator, R.id.cvSkills, R.id.txtSkills, R.id.rvSkills, R.id.laySkillsSeeAll, R.id.tvSeeAll, R.id.layGoalsCard, R.id.txtGoals, R.id.tvGoals, R.id.layInitiativeCard, R.id.txtInitiative, R.id.tvInitiative, R.id.layRvBigAchieveCard, R.id.txtBigAchievements, R.id.rvBigAchieve, R.id.layBoardCommitteeCard, R.id.txtBoardCommittee, R.id.tvBoardCommittee, R.id.layVolunteerWorkCard, R.id.txtVolunteer, R.id.tvVolunteer, R.id.layCompensationSalaryCard, R.id.txtCompensationSalary, R.id.tvCompensationSalary, R.id.layBigAchieveCard, R.id.txtManualAchievements, R.id.tvBigAchieve, R.id.layWorkHistory, R.id.txtWorkHistory, R.id.rvWork, R.id.layWorkSeeAll, R.id.tvWorkSeeAll, R.id.layEducationHistory, R.id.txtEducationHistory, R.id.rvEducation};
        View[] views = new View[ids.length];
        // The search stops at the first missing id, so later ids are not looked up and no partial
        // binding is returned.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to NestedScrollView, so the layout's top-level view must be one.
        return new FragmentCareerBinding((NestedScrollView) root, views);
    }
}
