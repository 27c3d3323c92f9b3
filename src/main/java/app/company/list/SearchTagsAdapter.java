/*
 * Lists tag strings from tagList, one row per tag, and onBindViewHolder puts the string at the
 * bound position into the row's title text. Each holder's primary view gets a ViewClickListener
 * built with this adapter and the holder. Through those, the listener can reach the public tagList
 * and navController fields.
 */
package app.company.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ViewClickListener;
import app.databinding.RecyclerRowBinding;

import java.util.ArrayList;

public final class SearchTagsAdapter extends RecyclerView.Adapter {
    public ArrayList<String> tagList;
    public final NavController navController;


    public SearchTagsAdapter(ArrayList<String> tagList, NavController navController) {
        this.tagList = tagList;
        this.navController = navController;
    }

    // ViewHolder
    public final class SearchTagViewHolder extends RecyclerView.ViewHolder {
        public RecyclerRowBinding binding;

        public SearchTagViewHolder(RecyclerRowBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
            ((ConstraintLayout) binding.primaryView).setOnClickListener(new ViewClickListener(SearchTagsAdapter.this, this, 10));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerRowBinding binding = RecyclerRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchTagViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchTagViewHolder viewHolder = (SearchTagViewHolder) holder;
        // Each row shows exactly its string, so an empty or duplicate tag still gets its own row.
        String data = tagList.get(position);
        viewHolder.binding.titleText.setText(data);
    }


    @Override
    public int getItemCount() {
        // The count follows tagList live, so it must be the same list that onBindViewHolder
        // indexes.
        return tagList.size();
    }
}
