/*
 * Callback that receives a person mention bottom sheet fragment.
 */
package app.notes;

import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment;

public interface PersonMentionCallback {
    void onMentionSheet(PersonMentionBottomSheetFragment sheet);
}
