/*
 * Shared click handler for two controls on a person row, with the action code choosing the branch.
 * Both branches read the holder's adapter position at click time and do nothing when it is
 * negative, so clicks on a row without a bound position are dropped. Otherwise they report the
 * position to the adapter's onItemClick callback, with FollowPeople or ReasonSheet as the action
 * name.
 */
package people;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.db.migration.AppUtils;

public final class PeopleClickListener implements View.OnClickListener
{
    // 0: follow button, anything else: the "changed" marker
    public final int action;
    public final PeopleAdapter2.PersonViewHolder viewHolder;
    public final PeopleAdapter2 adapter;
    
    public PeopleClickListener(PeopleAdapter2.PersonViewHolder viewHolder, PeopleAdapter2 adapter, int action)
    {
        this.action = action;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v)
    {
        switch(this.action)
        {
            case 0:
            {
                PeopleAdapter2.PersonViewHolder holder = this.viewHolder;
                PeopleAdapter2 owner = this.adapter;
                int position = holder.getAdapterPosition();
                if(position >= 0)
                {
                    // Both buttons are hidden and pbFollow shown before the callback runs, so the
                    // row shows progress instead of either button until it is rebound, which
                    // restores one of them.
                    MaterialButton btnFollow = holder.binding.btnFollow;
                    AppUtils.hide(btnFollow);
                    MaterialButton btnUnFollow = holder.binding.btnUnFollow;
                    AppUtils.hide(btnUnFollow);
                    ProgressBar progressBar = holder.binding.pbFollow;
                    progressBar.setVisibility(View.VISIBLE);
                    owner.onItemClick.invoke(holder.getAdapterPosition(), "OnClick", "FollowPeople");
                }
                break;
            }
            default:
            {
                PeopleAdapter2.PersonViewHolder holder = this.viewHolder;
                PeopleAdapter2 owner = this.adapter;
                int position = holder.getAdapterPosition();
                if(position >= 0)
                {
                    owner.onItemClick.invoke(holder.getAdapterPosition(), "OnClick", "ReasonSheet");
                }
                break;
            }
        }
    }
}
