/*
 * Writes a checkbox's checked state to the selected flag of the PeopleAdapter2 entry at an index
 * fixed when the listener is built.
 */
package people;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final PeopleAdapter2 owner;
    public final int position;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // The index is not re-read from a view holder, so it must still point at the same entry
        // when the box changes.
        this.owner.people.get(this.position).setSelected(isChecked);
    }

    public CheckBoxListener(final PeopleAdapter2 owner, final int position) {
        this.owner = owner;
        this.position = position;
    }
}
