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

/**
 * Forwards every destination change, together with the owning activity, to the static handler.
 */
public final class MainNavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainNavigationListener(
        MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(
        NavController p0,
        NavDestination destination,
        Bundle p2
    ) {
        MainNavigationListener.onDestinationChanged$lambda$0(
            this.activity, p0, destination, p2
        );
    }

    // Adjusts drawer, toolbar and bottom navigation for the new destination.
    public static final void onDestinationChanged$lambda$0(
        MainActivity this$0,
        NavController controller
        ,NavDestination destination
        ,Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");

        AppBarConfiguration appBarConfiguration = this$0.appBarConfiguration;
        // appBarConfiguration must be set before the first destination change, or this path
        // throws.
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }

        BottomNavigationView bottomNavigationView;
        Toolbar toolbar;

        // Top-level destinations unlock the drawer and show both bars, with the logo and an empty
        // title. All other destinations lock the drawer closed.
        if (appBarConfiguration.getTopLevelDestinations().contains(destination.getId())) {
            this$0.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // Only the alert destination calls toggleNotificationsBadge, and always with true.
            if (destination.getId() == R.id.alertFragment) {
                this$0.toggleNotificationsBadge(true);
            }

            this$0.getBinding().toolbar.setNavigationIcon(R.drawable.ic_nav_drawer);

            bottomNavigationView = this$0.getBinding().bottomNavigationView;
            Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
            AppUtils.show(bottomNavigationView);
            toolbar = this$0.getBinding().toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
            AppUtils.show(toolbar);
            this$0.setToolbarTitle("");
            this$0.setLogoVisible(true);
        } else {
            this$0.getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Destinations not listed here leave both bars as the previous destination set them.
            // After the switch, every non-top-level destination, onboarding included, gets the
            // back icon.
            switch(destination.getId()) {
                // Onboarding hides both the bottom navigation and the toolbar.
                case R.id.onboardingFragment:
                    bottomNavigationView = this$0.getBinding().bottomNavigationView;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
                    AppUtils.hide(bottomNavigationView);
                    toolbar = this$0.getBinding().toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    AppUtils.hide(toolbar);
                    break;
                // These screens show the toolbar with a back icon and hide the bottom navigation.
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
                    this$0.getBinding().toolbar.setNavigationIcon(R.drawable.ic_back_btn);
                    bottomNavigationView = this$0.getBinding().bottomNavigationView;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomNavigationView");
                    AppUtils.hide(bottomNavigationView);
                    toolbar = this$0.getBinding().toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    AppUtils.show(toolbar);
            }

            this$0.getBinding().toolbar.setNavigationIcon(R.drawable.ic_back_btn);
        }

    }
}
