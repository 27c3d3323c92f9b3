/*
 * Holds the views of the main activity: the drawer root, toolbar, bottom and side navigation, the
 * fragment host, a news alert card, and an audio player with play, previous and next controls.
 * Unlike the other bindings it has no bind method and no null checks. inflate hands the whole job
 * to MainActivityInflater, which returns the finished binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_main; com.elverel.app.ui.MainActivityInflater looks them up.
 */
public final class MainActivityBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final FrameLayout audioPlayer;
    public final TextView audioText;
    public final ImageView previousButton;
    public final BottomNavigationView bottomNavigationView;
    public final ImageView menuButton;
    public final CardView cardAlert;
    public final ImageView nextButton;
    public final Guideline leftGuideline;
    public final NavigationView navViewSecondary;
    public final FragmentContainerView navHost;
    public final NavigationView nv;
    public final ImageView playButton;
    public final Group playActionGroup;
    public final Guideline rightGuideline;
    public final Toolbar toolbar;
    public final TextView tvNewsAlertTitle;

    /**
     * Several parameters are renamed on the way in: backward becomes previousButton, close
     * menuButton, cvNewsTitle cardAlert, forward nextButton, logout navViewSecondary,
     * navHostFragment navHost and play playButton. Callers must pass arguments by this parameter
     * order, not by the field names.
     */
    public MainActivityBinding(DrawerLayout rootView, DrawerLayout drawerLayout, FrameLayout audioPlayer,
                               TextView audioText, ImageView backward, BottomNavigationView bottomNavigationView,
                               ImageView close, CardView cvNewsTitle, ImageView forward, Guideline leftGuideline,
                               NavigationView logout, FragmentContainerView navHostFragment, NavigationView nv,
                               ImageView play, Group playActionGroup, Guideline rightGuideline, Toolbar toolbar,
                               TextView tvNewsAlertTitle) {
        // rootView and drawerLayout are separate arguments of the same type, and the caller
        // decides whether they are the same view.
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.audioPlayer = audioPlayer;
        this.audioText = audioText;
        this.previousButton = backward;
        this.bottomNavigationView = bottomNavigationView;
        this.menuButton = close;
        this.cardAlert = cvNewsTitle;
        this.nextButton = forward;
        this.leftGuideline = leftGuideline;
        this.navViewSecondary = logout;
        this.navHost = navHostFragment;
        this.nv = nv;
        this.playButton = play;
        this.playActionGroup = playActionGroup;
        this.rightGuideline = rightGuideline;
        this.toolbar = toolbar;
        this.tvNewsAlertTitle = tvNewsAlertTitle;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Takes only the inflater. No parent or attach flag is passed on, so this method attaches
     * nothing itself.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return com.elverel.app.ui.MainActivityInflater.INSTANCE.invoke(inflater);
    }
}
