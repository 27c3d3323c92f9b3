/*
 * Shows search tags, one text row each. onCreateViewHolder inflates the row and requires the
 * tvSearch view, throwing if it is absent. Each holder attaches its click handler once at
 * construction, through ClickDispatcher with code 11, passing both the adapter and the holder, and
 * onBindViewHolder only sets the text.
 */
package app.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LabelBinding;
import app.listeners.ClickDispatcher;

import com.elverel.app.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
Adapter for the tag search
 */
public final class TagAdapter extends RecyclerView.Adapter {
    
    /**
     * Not null-checked, unlike tagList.
     */
    public final NavController navController;
    /**
     * Holds the same list object the caller passed in, so later edits by the caller appear after a
     * notify call.
     */
    public final ArrayList<String> tags;

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public LabelBinding binding;

        public TagViewHolder(LabelBinding labelBinding) {
            super(labelBinding.root);
            this.binding = labelBinding;
            // Attached once per holder rather than on each bind, and given the holder itself
            // instead of a position, so it stays in place when the holder is rebound to another
            // row.
            labelBinding.labelText.setOnClickListener(new ClickDispatcher(TagAdapter.this, this, 11));
        }
    }

    public TagAdapter(ArrayList<String> tagList, NavController navController) {
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        this.tags = tagList;
        this.navController = navController;
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String str = this.tags.get(position);
        Intrinsics.checkNotNullExpressionValue(str, "tagList[position]");
        holder.binding.labelText.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_search_text, parent, false);

        // tvSearch is the only required child; the root is cast to LinearLayout, so the layout's
        // root must be one.
        TextView labelText = (TextView) ViewBindings.findChildViewById(layoutView, R.id.tvSearch);
        if (labelText != null) {
            LabelBinding binding = new LabelBinding((LinearLayout) layoutView, labelText);
            return new TagViewHolder(binding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(R.id.tvSearch)));
    }
}
