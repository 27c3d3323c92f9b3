/*
 * Binds fragment_disc_insight_trait: the loader, the scroll container, the archetype tags and card
 * with picture and title, and a series of headings each with text or a points list. inflate is the
 * only way to build it because the constructor is private. It looks up thirty-four IDs in a loop,
 * fails on the first missing, wraps the first view as a GifItemBinding and passes the other
 * thirty-three as an array. The constructor then casts them by index. Both the ID array and the
 * constructor's indexes must change together when the layout gains or loses a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_disc_insight_trait: the archetype tags, the archetype's picture and title, and
 * one heading with its text or points per section; the loading GIF over them.
 */
public final class FragmentDiscInsightTraitBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    /**
     * Built from the first looked-up view, which is kept out of the array the constructor indexes.
     */
    @NonNull public final GifItemBinding progressBar;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView archyTypesRecyclerView;
    @NonNull public final TextView generalInsightTitle;
    @NonNull public final CardView mainCard;
    @NonNull public final TextView title;
    @NonNull public final ImageView discImage;
    @NonNull public final TextView understanding;
    @NonNull public final TextView understandingDesc;
    @NonNull public final TextView communicationStyle;
    @NonNull public final TextView communicationStyleDesc;
    @NonNull public final TextView temperament;
    @NonNull public final TextView temperamentDesc;
    @NonNull public final TextView conflictResolution;
    @NonNull public final TextView conflictResolutionDesc;
    @NonNull public final RecyclerView recyclerView1;
    @NonNull public final TextView jobRoles;
    @NonNull public final RecyclerView recyclerView2;
    @NonNull public final TextView meeting;
    @NonNull public final RecyclerView meetingPoints;
    @NonNull public final TextView weakness;
    @NonNull public final RecyclerView weaknessPoints;
    @NonNull public final TextView onThePhone;
    @NonNull public final RecyclerView onThePhonePoints;
    @NonNull public final TextView feedback;
    @NonNull public final RecyclerView feedbackPoints;
    @NonNull public final TextView email;
    @NonNull public final RecyclerView emailPoints;
    @NonNull public final TextView behavior;
    @NonNull public final RecyclerView behaviorPoints;
    @NonNull public final TextView stresser;
    @NonNull public final TextView stresserDesc;
    @NonNull public final TextView motivator;
    @NonNull public final TextView motivatorDesc;

    /**
     * views must hold exactly the thirty-three views after the loader, in the order of the ID
     * array minus its first entry. Each index is cast to its field type, so a mismatched order
     * throws ClassCastException or binds the wrong text. A shorter array throws
     * ArrayIndexOutOfBoundsException at the first missing index.
     */
    private FragmentDiscInsightTraitBinding(FrameLayout rootView, GifItemBinding progressBar, View[] views) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        // views[0] here is the view found for ids[1], R.id.scrollView, because the loader was
        // removed before the call.
        this.scrollView = (NestedScrollView) views[0];
        this.archyTypesRecyclerView = (RecyclerView) views[1];
        this.generalInsightTitle = (TextView) views[2];
        this.mainCard = (CardView) views[3];
        this.title = (TextView) views[4];
        this.discImage = (ImageView) views[5];
        this.understanding = (TextView) views[6];
        this.understandingDesc = (TextView) views[7];
        this.communicationStyle = (TextView) views[8];
        this.communicationStyleDesc = (TextView) views[9];
        this.temperament = (TextView) views[10];
        this.temperamentDesc = (TextView) views[11];
        this.conflictResolution = (TextView) views[12];
        this.conflictResolutionDesc = (TextView) views[13];
        this.recyclerView1 = (RecyclerView) views[14];
        this.jobRoles = (TextView) views[15];
        this.recyclerView2 = (RecyclerView) views[16];
        this.meeting = (TextView) views[17];
        this.meetingPoints = (RecyclerView) views[18];
        this.weakness = (TextView) views[19];
        this.weaknessPoints = (RecyclerView) views[20];
        this.onThePhone = (TextView) views[21];
        this.onThePhonePoints = (RecyclerView) views[22];
        this.feedback = (TextView) views[23];
        this.feedbackPoints = (RecyclerView) views[24];
        this.email = (TextView) views[25];
        this.emailPoints = (RecyclerView) views[26];
        this.behavior = (TextView) views[27];
        this.behaviorPoints = (RecyclerView) views[28];
        this.stresser = (TextView) views[29];
        this.stresserDesc = (TextView) views[30];
        this.motivator = (TextView) views[31];
        // Last index 32 matches ids[33], motivatorDesc, the end of the lookup array.
        this.motivatorDesc = (TextView) views[32];
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscInsightTraitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout attributes from the XML are ignored; there is
        // no overload that takes a parent or attaches.
        View root = inflater.inflate(R.layout.fragment_disc_insight_trait, null, false);
        // Index 0 must stay R.id.progressBar, since the code below wraps views[0] as the loader
        // and drops it from the array. Every other position k maps to constructor index k - 1.
        int[] ids = {R.id.progressBar, R.id.scrollView, R.id.archyTypesRecyclerView, R.id.generalInsightTitle, R.id.mainCard, R.id.title, R.id.discImage, R.id.understanding, R.id.understandingDesc, R.id.communicationStyle, R.id.communicationStyleDesc, R.id.temperament, R.id.temperamentDesc, R.id.conflictResolution, R.id.conflictResolutionDesc, R.id.recyclerView1, R.id.jobRoles, R.id.recyclerView2, R.id.meeting, R.id.meetingPoints, R.id.weakness, R.id.weaknessPoints, R.id.onThePhone, R.id.onThePhonePoints, R.id.feedback, R.id.feedbackPoints, R.id.email, R.id.emailPoints, R.id.behavior, R.id.behaviorPoints, R.id.stresser, R.id.stresserDesc, R.id.motivator, R.id.motivatorDesc};
        View[] views = new View[ids.length];
        // Checks all thirty-four in order and throws at the first null. Views found earlier are
        // discarded, and no binding is created.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // For example, with a layout missing R.id.email, the loop stops at i = 26 and the
                // message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Copies indexes 1 to 33 into a new array of length 33, which shifts each view down by one
        // so that rest[k] holds the view for ids[k + 1].
        View[] rest = java.util.Arrays.copyOfRange(views, 1, views.length);
        // The root must be a FrameLayout or the cast throws ClassCastException. The loader binding
        // is built before the constructor runs.
        return new FragmentDiscInsightTraitBinding((FrameLayout) root, GifItemBinding.bind(views[0]), rest);
    }
}
