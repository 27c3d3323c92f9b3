package reasons;

import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;

/**
 * Entry point of the fragment component through which ReasonsBottomSheet is injected.
 */
public interface ReasonsBottomSheetComponent {
    void inject(ReasonsBottomSheet reasonsBottomSheet);
}
