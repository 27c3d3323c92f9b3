/*
 * Routes a click to one of nineteen numbered actions, chosen by an integer id fixed at
 * construction, so one View.OnClickListener type serves many screens, sheets and dialogs. On each
 * click, onClick casts owner to the type that id expects, then calls into it, moves along its
 * navigation graph, restyles views in its binding, or dismisses it. Pairing handlerId with the
 * right owner is a precondition: a mismatch throws ClassCastException at click time, not when the
 * listener is built. Any id outside 0 to 18, negative ones included, falls to the last branch and
 * treats owner as a ReadMoreTextView.
 */
package com.elverel.app.ui

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elverel.app.R
import com.elverel.app.data.model.Company
import com.elverel.app.ui.accountSettings.AccountSettingsFragment
import com.elverel.app.ui.auth.forgot.ForgotPasswordFragment
import com.elverel.app.ui.auth.forgot.ForgotPasswordVerificationFragment
import com.elverel.app.ui.auth.forgot.ForgotUsernameFragment
import com.elverel.app.ui.auth.forgot.ResetPasswordFragment
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.ui.auth.login.SSOLoginFragment
import com.elverel.app.ui.auth.signup.OTPCodeFragment
import com.elverel.app.ui.auth.signup.SignUpFragment
import com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment
import com.elverel.app.ui.dashboard.feed.pulse.PulseFragment
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CompanyFinancialsFragment
import com.elverel.app.ui.onboarding.XIQOnboardingFragment
import com.elverel.app.util.Coroutines
import app.ui.base.BaseBindingActivity as BaseActivity
import app.company.list.CompanyListAdapter
import app.databinding.FragmentLoginBinding
import app.databinding.FragmentCompanyFilterBinding
import app.databinding.PersonalityResultBinding as FragmentCompanyHighlightsBinding
import app.databinding.FragmentPulseBinding
import com.elverel.app.databinding.FragmentCompanyFinancialsBinding as CompanyFinancialsBinding
import androidx.navigation.fragment.FragmentNavigatorExtras
import kr.co.prnd.readmore.ReadMoreTextView
import androidx.navigation.fragment.NavHostFragment

/**
 * owner is typed Any because its real type depends on handlerId, and the listener keeps a
 * reference to it for as long as a view holds the listener.
 */
class ClickHandler(
    val owner: Any,
    val handlerId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only case 10 reads selectAll, and there it becomes the new value of
        // CompanyFilterFragment.isAllSelected.
        var selectAll = true
        when (handlerId) {
            0 -> {
                val activity = owner as MainActivity
                // playNext runs inside a coroutine, so onClick returns without waiting for
                // it.
                Coroutines.launchMain { activity.playNext() }
            }
            1 -> {
                val fragment = owner as AccountSettingsFragment
                // fragment.activity is null when the fragment is not attached, and the cast to
                // MainActivity then throws instead of opening the page.
                val activity = fragment.activity
                (activity as MainActivity).openUrl("https://company.example/wp-content/docs/terms-of-use.html")
            }
            // Cases 2, 3 and 7 pass the clicked view on, so those fragments can tell which of
            // their own views was tapped.
            2 -> (owner as ForgotPasswordFragment).forgotPassword(view)
            3 -> (owner as ForgotPasswordVerificationFragment).handleClick(view)
            4 -> {
                val fragment = owner as ForgotUsernameFragment
                // Cases 4, 5 and 8 only pop the current destination off the owning fragment's back
                // stack.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            5 -> {
                val fragment = owner as ResetPasswordFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            6 -> {
                val fragment = owner as LoginFragment
                val binding = fragment.binding as FragmentLoginBinding
                // Shared elements carried over to the SSO login screen
                val pairs = arrayOf<Pair<View, String>>(
                    Pair(binding.loginCard, "card"),
                    Pair(binding.xiqLogo, "xiqLogo"),
                    Pair(binding.loginBtn, "loginBtn"),
                    Pair(binding.textViewPrivacy, "textViewPrivacy"),
                    Pair(binding.pipeSign, "pipeSign"),
                    Pair(binding.loginSalogan, "salogan"),
                    Pair(binding.loginHeading, "loginHeading"),
                    Pair(binding.textViewTerms, "textViewTerms"),
                )
                // Each pair maps a view to a transition name, so views with matching names on the
                // destination animate from these positions.
                val extras = FragmentNavigatorExtras(*pairs)
                // No arguments or NavOptions are passed; only the shared-element extras go with
                // the navigation.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_SSOLoginFragment, null, null, extras)
            }
            7 -> (owner as SSOLoginFragment).handleClick(view)
            8 -> {
                val fragment = owner as OTPCodeFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            9 -> {
                val fragment = owner as SignUpFragment
                val activity = fragment.activity
                (activity as BaseActivity<*>).openUrl("https://company.example/wp-content/docs/terms-of-use.html")
            }
            10 -> {
                val fragment = owner as CompanyFilterFragment
                val binding = fragment.binding as FragmentCompanyFilterBinding
                // The button label holds the toggle state. For example, a label of "Select All"
                // becomes "Unselect All" and everything is marked. A label of "Unselect All"
                // becomes "Select All" and selectAll turns false.
                if (binding.selectAll.text.toString() == "Select All") {
                    binding.selectAll.text = "Unselect All"
                } else {
                    binding.selectAll.text = "Select All"
                    selectAll = false
                }
                // isAllSelected is set on the class rather than the instance, so every
                // CompanyFilterFragment shares the new value.
                CompanyFilterFragment.isAllSelected = selectAll
                // All three selection collections are emptied before any marking, so no choice
                // from before the click survives.
                fragment.selectedCompanies.clear()
                fragment.selectedIds.clear()
                fragment.selectedNames.clear()
                // While searching, the search results are marked as well as the full list, so both
                // agree once the search ends.
                if (fragment.isSearching) {
                    fragment.markAll(fragment.searchResults, CompanyFilterFragment.isAllSelected)
                }
                fragment.markAll(fragment.companies, CompanyFilterFragment.isAllSelected)
                val adapter: CompanyListAdapter
                val companies: ArrayList<Company>
                if (fragment.isSearching) {
                    adapter = fragment.adapter
                    companies = fragment.searchResults
                } else {
                    adapter = fragment.adapter
                    companies = fragment.companies
                }
                // The adapter gets the list the user currently sees: the search results while
                // searching, otherwise the full company list.
                adapter.setCompanies(companies)
            }
            11 -> {
                val fragment = owner as CompanyHighlightsFragment
                val binding = fragment.binding as FragmentCompanyHighlightsBinding
                val activity: FragmentActivity = fragment.requireActivity()
                // Cases 11 and 17 switch between two charts. Each colours the active label green
                // and the other grey, shows one chart and hides the other with GONE.
                binding.actionButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green))
                binding.retryButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireActivity(), R.color.greyHeading))
                binding.trendChart.visibility = View.VISIBLE
                binding.compareChart.visibility = View.GONE
            }
            12 -> {
                // Any Dialog can be the owner here; the click only closes it.
                val dialog = owner as Dialog
                dialog.dismiss()
            }
            13 -> {
                val fragment = owner as PulseFragment
                val binding = fragment.binding as FragmentPulseBinding
                // The daily page is selected first. Then textView1 gets the darker green and the
                // bg_pulse_button background, while textView7 and textView30 go grey and lose
                // their backgrounds.
                fragment.selectPage(fragment.dailyIndex)
                binding.textView1.setTextColor(fragment.resources.getColor(R.color.greenDarker))
                binding.textView30.setTextColor(fragment.resources.getColor(R.color.greyHeading))
                binding.textView7.setTextColor(fragment.resources.getColor(R.color.greyHeading))
                binding.textView7.background = null
                binding.textView30.background = null
                binding.textView1.background = fragment.resources.getDrawable(R.drawable.bg_pulse_button, null)
            }
            14 -> {
                val fragment = owner as DorneRexFragment
                // This opens the add-group bottom sheet destination with no arguments, options or
                // extras.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_peopleFragment_to_addGroupBottomSheet, null, null, null)
            }
            15 -> {
                val sheet = owner as ReasonsBottomSheet
                // editDialog may be null, and then nothing is dismissed.
                sheet.editDialog?.dismiss()
            }
            16 -> {
                // Typing the value as BottomSheetDialogFragment shows that only the base dismiss
                // is used, not anything specific to PersonMentionBottomSheetFragment.
                val sheet: BottomSheetDialogFragment = owner as PersonMentionBottomSheetFragment
                sheet.dismiss()
            }
            17 -> {
                val fragment = owner as CompanyFinancialsFragment
                val binding = fragment.binding as CompanyFinancialsBinding
                val activity: FragmentActivity = fragment.requireActivity()
                binding.tvAnnual.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.greyHeading))
                binding.tvDaily.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireActivity(), R.color.green))
                // Case 17 is the reverse of case 11's layout choice: it hides the first chart and
                // shows lineChart2 for the daily view.
                binding.lineChart.visibility = View.GONE
                binding.lineChart2.visibility = View.VISIBLE
            }
            18 -> {
                val fragment = owner as XIQOnboardingFragment
                // This advances the onboarding flow by one page. Whatever the fragment does on its
                // last page is left to showNextPage.
                fragment.showNextPage()
            }
            else -> (owner as ReadMoreTextView).toggle()
        }
    }
}
