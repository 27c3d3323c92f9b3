/*
 * Click listener whose kind 0 ignores clicks and whose other kinds post a ScrollViewPager event
 * tagged "SeeAllCompetitors" on the default EventBus.
 */
package app.ui.listeners2;

import android.view.View;

import com.elverel.app.data.model.ScrollViewPager;

import org.greenrobot.eventbus.EventBus;

public final class SeeAllClickListener
implements View.OnClickListener {
    public static final SeeAllClickListener NO_OP = new SeeAllClickListener(0);
    public static final SeeAllClickListener SEE_ALL = new SeeAllClickListener(1);
    public final int kind;

    public SeeAllClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                // Delivered to whatever is registered on the default bus; nothing comes back to
                // this listener.
                EventBus.getDefault().post(new ScrollViewPager("SeeAllCompetitors"));
                return;
            }
        }
    }
}
