/*
 * Declares a single callback that receives an AccountSettingsFragment instance.
 */
package app.ui.listeners2;

import com.elverel.app.ui.accountSettings.AccountSettingsFragment;

public interface AccountSettingsCallback {
    void handleAccountSettings(AccountSettingsFragment accountSettingsFragment);
}
