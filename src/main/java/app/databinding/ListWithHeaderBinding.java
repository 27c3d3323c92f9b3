package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout with a header TextView, an included progress layout and a
 * RecyclerView. The included views are reached through includeBinding, not as fields here.
 */
public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ProgressBinding includeBinding;

    @NonNull
    public final RecyclerView recyclerView;

    public ListWithHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull ProgressBinding includeBinding,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.includeBinding = includeBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
