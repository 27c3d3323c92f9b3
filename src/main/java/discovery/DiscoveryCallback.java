package discovery;

import com.elverel.app.ui.onboarding.OnboardingFragment;

/**
 * Entry point of the fragment component through which OnboardingFragment is injected.
 */
public interface DiscoveryCallback {
    void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
