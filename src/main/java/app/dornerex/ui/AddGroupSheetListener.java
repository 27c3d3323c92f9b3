/*
 * A single-method callback that receives an AddGroupBottomSheet.
 */
package app.dornerex.ui;

import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet;

public interface AddGroupSheetListener {
    void onAddGroupSheetEvent(AddGroupBottomSheet sheet);
}
