/*
 * Declares a single entry point that receives a MyAccountsFragment instance so its members can be
 * injected.
 */
package app.company.accounts;

import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment;

public interface MyAccountsFragmentMembersInjector {
    void injectMyAccountsFragment(MyAccountsFragment myAccountsFragment);
}
