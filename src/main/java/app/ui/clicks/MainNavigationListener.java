/*
 * Reconfigures the main screen's drawer, toolbar and bottom navigation when the navigation
 * controller reports a destination change. onDestinationChanged forwards to the static
 * adjustForDestination, which reads the activity's appBarConfiguration and binding views.
 * Top-level destinations unlock the drawer and show both bars with the drawer icon. Every other
 * destination locks the drawer closed, and some of them also hide one or both bars.
 */
package app.ui.clicks;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elverel.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.elverel.app.ui.MainActivity;

import app.db.migration.AppUtils;

public final class MainNavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainNavigationListener(
        MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(
        NavController controller,
        NavDestination destination,
        Bundle arguments
    ) {
        // The controller and the arguments are passed through, but adjustForDestination never
        // reads them.
        MainNavigationListener.adjustForDestination(
            this.activity, controller, destination, arguments
        );
    }

    // Adjusts drawer, toolbar and bottom navigation for the new destination.
    public static final void adjustForDestination(
        MainActivity activity,
        NavController controller
        ,NavDestination destination
        ,Bundle bundle
    ) {
        // Only activity and destination are null-checked; controller and bundle can be null
        // because they are never read.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(destination, "destination");

        AppBarConfiguration appBarConfiguration = activity.appBarConfiguration;
        // appBarConfiguration must be set on the activity before the first destination change;
        // otherwise this throws UninitializedPropertyAccessException.
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }

        BottomNavigationView bottomNavigationView;
        Toolbar toolbar;

        // Membership in the top-level set decides the layout: a listed destination gets an
        // unlocked drawer and visible bars, and any other destination gets a drawer locked closed.
        if (appBarConfiguration.getTopLevelDestinations().contains(destination.getId())) {
            activity.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // Only the alert destination turns the notifications badge on; nothing in this
            // listener turns it off.
            if (destination.getId() == R.id.alertFragment) {
                activity.toggleNotificationsBadge(true);
            }

            activity.getBinding().toolbar.setNavigationIcon(R.drawable.ic_nav_drawer);

            bottomNavigationView = activity.getBinding().bottomNavigationView;
            Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
            AppUtils.show(bottomNavigationView);
            toolbar = activity.getBinding().toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
            AppUtils.show(toolbar);
            // The empty title leaves the logo as the only toolbar heading on top-level screens.
            activity.setToolbarTitle("");
            activity.setLogoVisible(true);
        } else {
            // LOCKED_CLOSED keeps the drawer shut and blocks swipe-opening away from top-level
            // screens.
            activity.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            switch(destination.getId()) {
                // On onboarding, both the bottom bar and the toolbar are hidden.
                case R.id.onboardingFragment:
                    bottomNavigationView = activity.getBinding().bottomNavigationView;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
                    AppUtils.hide(bottomNavigationView);
                    toolbar = activity.getBinding().toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    AppUtils.hide(toolbar);
                    break;
                // On these screens the bottom bar is hidden and the toolbar is shown. Destinations
                // that match no case keep whatever visibility the bars already had.
                case R.id.accountSettingsFragment:
                case R.id.alertFilterContainerFragment:
                case R.id.articleDetailFragment2:
                case R.id.dorneRexDetail:
                case R.id.favoriteFragment:
                case R.id.searchResultsFragment:
                case R.id.filterFragment:
                case R.id.companyDashboardFragment:
                case R.id.peopleDashboardFragment:
                case R.id.newsSocialFragment:
                    activity.getBinding().toolbar.setNavigationIcon(R.drawable.ic_back_btn);
                    bottomNavigationView = activity.getBinding().bottomNavigationView;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
                    AppUtils.hide(bottomNavigationView);
                    toolbar = activity.getBinding().toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    AppUtils.show(toolbar);
            }

            // This runs after the switch for every non-top-level destination, so each of them ends
            // with the back icon, including destinations that matched no case.
            activity.getBinding().toolbar.setNavigationIcon(R.drawable.ic_back_btn);
        }

    }
}
