/*
 * Routes clicks from many screens through one View.OnClickListener, where the integer action picks
 * the behaviour and target is the object that behaviour acts on. Each branch casts target to the
 * one type it expects and then calls that object's own methods or edits its view binding, so an
 * action must always be paired with a target of the matching type. Two branches share the speech
 * state held in AppUtils: they check pendingState before touching textToSpeech, and the activity
 * branch flips its paused flag on every click. The other branches navigate, open fixed pages
 * through the activity, toggle filter selection, build a share object, switch charts or request
 * the next page of search results.
 */
package app.ui.clicks

import android.view.View
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.accountSettings.AccountSettingsFragment
import com.elverel.app.ui.accountSettings.ChangePasswordBottomSheet
import com.elverel.app.ui.auth.forgot.ForgotPasswordFragment
import com.elverel.app.ui.auth.forgot.ResetPasswordFragment
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.ui.auth.login.SSOLoginFragment
import com.elverel.app.ui.auth.signup.OTPCodeFragment
import com.elverel.app.ui.auth.signup.SignUpFragment
import app.ui.base.BaseBindingActivity as BaseActivity
import com.elverel.app.ui.dashboard.alert.filter.AlertTriggerFragment
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.swot.SWOTAnalysisFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CompanyFinancialsFragment
import com.elverel.app.ui.dashboard.search.SearchBottomSheet
import com.elverel.app.ui.detail.ArticleDetailFragment
import com.elverel.app.ui.onboarding.XIQOnboardingFragment
import androidx.core.content.ContextCompat
import com.elverel.app.databinding.FragmentAlertTriggerBinding as AlertTriggerBinding
import com.elverel.app.databinding.FragmentCompanyFinancialsBinding as CompanyFinancialsBinding
import app.databinding.ExtendedDetailBinding
import app.databinding.FragmentOnboardingBinding
import app.databinding.FragmentSWOTAnalysisBinding
import app.databinding.MainActivityBinding
import app.db.migration.hide
import app.db.migration.show
import listeners.DeferredListener
import androidx.navigation.fragment.NavHostFragment as NavUtils
import app.util.AppUtils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

/** Shared click listener; [action] selects which behaviour runs on [target]. */
class ClickHandler(val target: Any, val action: Int) : android.view.View.OnClickListener {
    /**
     * Runs exactly one branch per click, and each branch returns at its end. A target that is not
     * the type the action expects makes the cast throw ClassCastException, and any action outside
     * 0 to 15 falls to the else branch, which treats target as an onboarding fragment.
     */
    override fun onClick(view: View) {

        when (action) {
            0 -> {
                // Acts as a play/pause toggle driven by activity.paused: a paused activity is
                // resumed by the block below, otherwise the code after it pauses, and either way
                // the flag is inverted before returning.
                val activity = target as MainActivity
                if (activity.paused) {
                    val mainactivitybinding1 = activity.binding
                    // Resuming turns horizontal scrolling on for audioText, gives it focus and
                    // sets the button image to ic_play.
                    mainactivitybinding1.audioText.setHorizontallyScrolling(true)
                    (activity.binding).audioText.requestFocus()
                    (activity.binding).playButton.setImageResource(R.drawable.ic_play)
                    // Speech restarts from AppUtils.currentText only when pendingState is 0; with
                    // any other value the view changes and the flag flip still happen, but nothing
                    // is spoken.
                    if (AppUtils.pendingState == 0) {
                        AppUtils.textToSpeech.speak(AppUtils.currentText, 0, null, "speech")
                    }
                    activity.paused = false
                    return
                }
                val mainactivitybinding = activity.binding
                // Pausing mirrors the resume path: scrolling is turned off, the ic_pause image is
                // shown, and speech is stopped only when pendingState is 0.
                mainactivitybinding.audioText.setHorizontallyScrolling(false)
                (activity.binding).playButton.setImageResource(R.drawable.ic_pause)
                if (AppUtils.pendingState == 0) {
                    AppUtils.textToSpeech.stop()
                }
                activity.paused = true
                return
            }

            1 -> {
                val fragment = target as AccountSettingsFragment
                val navController = NavUtils.findNavController(fragment)
                // currentDestination can be null, and that case still navigates, since only a
                // matching destination id blocks the call.
                val destination = navController.currentDestination
                // Only open the sheet when the search sheet is not the current destination
                if (destination == null || destination.id != R.id.searchBottomSheet) {
                    NavUtils.findNavController(fragment).navigate(R.id.changePasswordFragment, null, null, null)
                }
                return
            }

            2 -> {
                (target as ChangePasswordBottomSheet).changeSettings()
                return
            }

            3 -> {
                val fragment = target as ForgotPasswordFragment
                NavUtils.findNavController(fragment).popBackStack()
                return
            }

            4 -> {
                (target as ResetPasswordFragment).getResetPassword()
                return
            }

            5 -> {
                (target as LoginFragment).login(view)
                return
            }

            6 -> {
                val fragment = target as SSOLoginFragment
                val navController = NavUtils.findNavController(fragment)
                navController.popBackStack()
                return
            }

            7 -> {
                val fragment = target as OTPCodeFragment
                // The hosting activity must be a BaseBindingActivity or this cast throws; the
                // fixed page is opened through its openUrl.
                val activity = fragment.activity as BaseActivity<*>
                activity.openUrl("https://vendor.example/wp-content/docs/terms-of-use.html")
                return
            }

            8 -> {
                val fragment = target as SignUpFragment
                // Same pattern as the previous branch, opening a different fixed page through the
                // activity's openUrl.
                val activity1 = fragment.activity as BaseActivity<*>
                activity1.openUrl("https://vendor.example/privacy-policy/")
                return
            }

            9 -> {
                val fragment = target as AlertTriggerFragment
                val binding = fragment.binding
                // The label's text holds the selection state. Unless it reads exactly "Select
                // All", every filter is cleared and the label becomes "Select All"; when it does
                // read that, every filter is selected and the label becomes "Unselect All". For
                // example, a label of "Select All" with three filters leaves all three selected.
                if (binding.tvSelectAll.text.toString() != "Select All") {
                    (fragment.binding).tvSelectAll.text = "Select All"
                    val iterator = fragment.filters.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().isSelected = false
                    }
                } else {
                    (fragment.binding).tvSelectAll.text = "Unselect All"
                    val iterator2 = fragment.filters.iterator()
                    while (iterator2.hasNext()) {
                        iterator2.next().isSelected = true
                    }
                }
                val filterAdapter = fragment.filterAdapter
                val list = fragment.filters
                // The same filters list, now changed in place, is passed back to the adapter so it
                // can show the new selection.
                filterAdapter.setFilters(list)
                return
            }

            10 -> {
                val fragment = target as CompanyHighlightsFragment
                // Each value goes through a safe call and then toString(), so a null response or a
                // null field becomes the text "null" rather than throwing.
                val companyId = (fragment.companyProfileModel.response?.companyId).toString()
                val companyName = (fragment.companyProfileModel.response?.companyName).toString()
                var description = (fragment.companyProfileModel.response?.description).toString()
                val branchUniversalObject = BranchUniversalObject()
                branchUniversalObject.g = companyId
                // Names longer than 30 characters are cut to their first 29; for example, a
                // 40-character name keeps characters 0 to 28, while a name of exactly 30 is kept
                // whole. The description below works the same way with 50 and 49.
                branchUniversalObject.i = if (companyName.length > 30) companyName.substring(
                    0,
                    29
                ) else companyName
                if (description.length > 50) {
                    description = description.substring(0, 49)
                }
                branchUniversalObject.j = description
                // The same index mode value is assigned to both m and p.
                branchUniversalObject.m = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
                branchUniversalObject.p = branchUniversalObject.m
                // The entity type, id and title are written into the map C of the object read from
                // l, and that object is then assigned back to l.
                val contentMetadata = branchUniversalObject.l
                contentMetadata.C["entity"] = "company"
                contentMetadata.C["id"] = companyId
                contentMetadata.C["title"] = companyName
                branchUniversalObject.l = contentMetadata
                // a() is called with the fragment's context, a new LinkProperties and a
                // DeferredListener built from the fragment and the code 8.
                branchUniversalObject.a(fragment.requireContext(), LinkProperties(), DeferredListener(fragment, 8))
                return
            }

            11 -> {
                val fragment = target as SWOTAnalysisFragment
                (fragment.binding).root.scrollTo(
                    0,
                    (fragment.binding).painCard.top
                )
                return
            }

            12 -> {
                val fragment = target as BGMembers
                val changeDialogCategory = fragment.categoryChangeDialog
                // categoryChangeDialog may be null, in which case the click does nothing.
                changeDialogCategory?.dismiss()
                return
            }

            13 -> {
                // Selects the annual view: the annual label turns green, the daily label turns the
                // grey heading colour, the first chart is shown and the second is removed from
                // layout with GONE.
                val fragment = target as CompanyFinancialsFragment
                (fragment.binding).tvAnnual.setTextColor(ContextCompat.getColor(fragment.requireActivity(), com.elverel.app.R.color.green))
                (fragment.binding).tvDaily.setTextColor(ContextCompat.getColor(fragment.requireActivity(), com.elverel.app.R.color.greyHeading))
                (fragment.binding).lineChart.setVisibility(View.VISIBLE)
                (fragment.binding).lineChart2.setVisibility(View.GONE)
                return
            }

            14 -> {
                val sheet = target as SearchBottomSheet
                sheet.closeSheet()
                return
            }

            15 -> {
                val fragment = target
                        as
                        ArticleDetailFragment
                // Speech is stopped only when pendingState is 0; the view changes below run in
                // every case, calling show on playAudio and hide on audioPlayer and resetting the
                // icon to ic_play.
                if (AppUtils.pendingState == 0) {
                    AppUtils.textToSpeech.stop()
                }
                (fragment.binding).playAudio.show()
                (fragment.binding).audioPlayer.hide()
                (fragment.binding).iconView.setImageResource(R.drawable.ic_play)
                return
            }

            else -> {
                val fragment = target as XIQOnboardingFragment
                // pageNumber is increased before it is sent, so a click while on page 1 requests
                // page "2". The query is "person:" followed by the current search text, and the
                // third argument is an empty string. isRestoring and activeSection are set before
                // the call, and the recommended-companies group and the show-more view are hidden.
                fragment.pageNumber++
                fragment.isRestoring = true
                fragment.activeSection = 1
                (fragment.binding).recommendedCompaniesGroup.hide()
                (fragment.binding).companiesShowMore.hide()
                fragment.searchContent("person:" + (fragment.binding).searchEditText.text, fragment.resources.getString(R.string.one_signal_app_name),
                                       "", fragment.pageNumber.toString())
                return
            }
        }
    }
}
