/*
 * Declares a single callback that receives a ChangePasswordBottomSheet instance.
 */
package app.ui.listeners2;

import com.elverel.app.ui.accountSettings.ChangePasswordBottomSheet;

public interface ChangePasswordCallback {
    void handleChangePassword(ChangePasswordBottomSheet changePasswordBottomSheet);
}
