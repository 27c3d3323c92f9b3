/*
 * Long-click handler for a person row that reports a CategoryChange action, with the row's current
 * adapter position, to the owning adapter's onItemClick callback.
 */
package people;

import android.view.View;

public final class CategoryChangeListener implements View.OnLongClickListener
{
    public final PeopleAdapter2.PersonViewHolder viewHolder;
    public final PeopleAdapter2 adapter;
    
    public
    CategoryChangeListener(PeopleAdapter2.PersonViewHolder viewHolder, PeopleAdapter2 adapter)
    {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }
    
    @Override
    public final boolean onLongClick(View v)
    {
        PeopleAdapter2.PersonViewHolder holder = this.viewHolder;
        PeopleAdapter2 owner = this.adapter;
        int position = holder.getAdapterPosition();
        boolean handled = true;
        // getAdapterPosition is negative while the holder has no bound position; returning false
        // then leaves the long press unconsumed.
        if(position >= 0)
        {
            owner.onItemClick.invoke(holder.getAdapterPosition(), "OnClick", "CategoryChange");
        }
        else
        {
            handled = false;
        }
        
        return handled;
    }
}
