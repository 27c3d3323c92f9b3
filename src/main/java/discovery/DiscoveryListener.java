package discovery;

import com.elverel.app.ui.onboarding.XIQOnboardingFragment;

/**
 * Entry point of the fragment component through which XIQOnboardingFragment is injected.
 */
public interface DiscoveryListener {
    void injectXIQOnboardingFragment(XIQOnboardingFragment xIQOnboardingFragment);
}
