/*
 * Routes a tap to one of many screen actions, chosen by an integer code fixed at construction.
 * onClick casts the stored owner to the screen class that its code expects, then runs that
 * screen's logic directly on its binding, lists and adapters, so the handler and the screen share
 * that state. Several branches keep their toggle state only in a label's text and flip between two
 * strings on each tap. Codes without a branch of their own fall through to the onboarding search.
 */
package app.ui.clicks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.Window
import app.util.AppUtils as SpeechPlayer
import app.ui.base.BaseBindingActivity
import app.db.migration.AppUtils
import com.elverel.app.R
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.accountSettings.AccountSettingsFragment
import com.elverel.app.ui.auth.forgot.ForgotPasswordFragment
import com.elverel.app.ui.auth.forgot.ForgotPasswordVerificationFragment
import com.elverel.app.ui.auth.forgot.ResetPasswordFragment
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.ui.auth.login.SSOLoginFragment
import com.elverel.app.ui.auth.signup.SignUpFragment
import com.elverel.app.ui.dashboard.company.companyDetails.competitors.CompanyCompetitorsFragment
import com.elverel.app.ui.dashboard.company.companyDetails.swot.SWOTAnalysisFragment
import com.elverel.app.ui.dashboard.feed.pulse.PulseFragment
import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CareerFragment
import com.elverel.app.ui.dashboard.search.SearchBottomSheet
import com.elverel.app.ui.detail.ArticleDetailFragment
import com.elverel.app.ui.filter.FilterFragment
import com.elverel.app.ui.onboarding.XIQOnboardingFragment

/**
 * Click listener shared by several screens: [branch] selects the action and
 * [owner] is the screen the action works on.
 */
class ViewClickHandler(val owner: Any, val branch: Int): View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts owner without a check, so owner must be an instance of the class
        // paired with branch, or the cast throws ClassCastException when the view is tapped.
        when(branch) {
            0 -> (owner as MainActivity).apply {
                // The button is disabled before playNext so that a second tap cannot start another
                // step while this one runs.
                binding.nextButton.isEnabled = false
                playNext()
            }
            1 -> (owner as AccountSettingsFragment).apply {
                // Enabling the field is not enough on its own; making it focusable and calling
                // requestFocus moves the cursor into it straight away.
                binding.emailEditText.isEnabled = true
                binding.emailEditText.isFocusable = true
                binding.emailEditText.requestFocus()
            }
            // Codes 2 through 6 share this action: the hosting activity, which must be a
            // BaseBindingActivity, opens the same document.
            2 -> (owner as ForgotPasswordFragment).apply {
                (activity as BaseBindingActivity<*>).openUrl("https://vendor.example/wp-content/docs/terms-of-use.html")
            }
            3 -> (owner as ForgotPasswordVerificationFragment).apply {
                (activity as BaseBindingActivity<*>).openUrl("https://vendor.example/wp-content/docs/terms-of-use.html")
            }
            4 -> (owner as ResetPasswordFragment).apply {
                (activity as BaseBindingActivity<*>).openUrl("https://vendor.example/wp-content/docs/terms-of-use.html")
            }

            5 -> (owner as LoginFragment).apply {
                (activity as BaseBindingActivity<*>).openUrl("https://vendor.example/wp-content/docs/terms-of-use.html")
            }

            6 -> (owner as SSOLoginFragment).apply {
                (activity as BaseBindingActivity<*>).openUrl("https://vendor.example/wp-content/docs/terms-of-use.html")
            }

            7 -> (owner as SignUpFragment).apply {
                onSignUpClick(view)
            }

            8 -> (owner as CompanyCompetitorsFragment).apply {
                // The label text holds the toggle state: "See Less" means the full list is
                // showing, so this tap collapses it.
                if(binding.tvTopExeCompetitorsSeeAll.text.equals("See Less")) {
                    // Only a list with at least two entries is cut back to the first two of
                    // allExecutives; a shorter list keeps its items and only the label flips.
                    if(topExecutives.size>=2) {
                        topExecutives.clear()
                        topExecutives.addAll(allExecutives.subList(0, 2))
                        companyExecCompetitorsAdapter.appendCompanies(topExecutives)
                    }
                    binding.tvTopExeCompetitorsSeeAll.setText("See All")
                } else {
                    topExecutives.clear()
                    // Expanding copies every item of allExecutives into the shown list before it
                    // is handed to the adapter.
                    topExecutives.addAll(allExecutives)
                    companyExecCompetitorsAdapter.appendCompanies(topExecutives)
                    binding.tvTopExeCompetitorsSeeAll.setText("See Less")
                }
            }

            9 -> (owner as SWOTAnalysisFragment).apply {
                // A new dialog is built on every tap. Its cancel image is wired to dismiss it, and
                // setCancelable also lets back or outside taps close it.
                val dialog = Dialog(requireContext(), R.style.MyAlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.tooltip_dialog)
                val text = dialog.findViewById(R.id.imageView_cancel) as View
                text.setOnClickListener {
                    dialog.dismiss()
                }

                dialog.show()
            }
            10 -> (owner as PulseFragment).apply {
                // Switches to the monthly page, then highlights textView30 and resets the other
                // two tabs to grey text with no background.
                selectPage(monthlyIndex)
                binding.textView7.setTextColor(resources.getColor(R.color.greyHeading))
                binding.textView1.setTextColor(resources.getColor(R.color.greyHeading))
                binding.textView30.setTextColor(resources.getColor(R.color.greenDarker))

                binding.textView30.setBackground(resources.getDrawable(R.drawable.bg_pulse_button,null))
                binding.textView1.setBackground(null)
                binding.textView7.setBackground(null)

            }

            11 -> (owner as AddGroupBottomSheet).apply {
                createGroup(view)
            }
            12 -> (owner as PeopleDetailFragment).apply {
                // The ?. call does nothing when categoryDialog is null.
                categoryDialog?.dismiss()
            }
            13 ->  (owner as BGMembers).apply {
                categoryChangeDialog?.dismiss()
            }
            14 -> (owner as ReasonsBottomSheet).apply {
                dismiss()
            }
            15 ->  (owner as CareerFragment).apply {
                // "Show less" marks the expanded state. Collapsing keeps the first three entries;
                // for example, with eight entries the label becomes "Show 5 more".
                if(binding.tvWorkSeeAll.text.equals("Show less")) {
                    if (workHistory.size > 3) {
                        workHistory.clear()
                        workHistory.addAll(workHistoryAll.subList(0, 3))
                        workHistoryAdapter.notifyDataSetChanged()
                        if(workHistoryAll.isNotEmpty())
                            binding.tvWorkSeeAll.setText("Show ${workHistoryAll.size - 3} more")

                    } else {
                        // With three or fewer entries there is nothing to collapse, so the whole
                        // see-all row is hidden.
                        AppUtils.hide(binding.layWorkSeeAll)
                    }
                } else {
                    workHistory.clear()
                    // Expanding shows every entry of workHistoryAll and tells the adapter that all
                    // of its data changed.
                    workHistory.addAll(workHistoryAll)
                    workHistoryAdapter.notifyDataSetChanged()
                    binding.tvWorkSeeAll.setText("Show less")
                }
            }
            16 -> (owner as SearchBottomSheet).apply {
                dismiss()
            }
            17 -> (owner as ArticleDetailFragment).apply {
                // While isAudioPlaying is false, the tap shows the pause icon and stops speech.
                // Otherwise it shows the play icon, lets the caption scroll again and speaks
                // currentText, replacing anything already queued.
                if(!isAudioPlaying) {
                    binding.captionView.setHorizontallyScrolling(false)
                    binding.iconView.setImageResource(R.drawable.ic_pause)
                    // Speech is only touched when pendingState is 0; in any other state, only the
                    // icon and the caption change.
                    if (SpeechPlayer.pendingState==0) SpeechPlayer.textToSpeech.stop()
                } else {
                    binding.captionView.setHorizontallyScrolling(true)
                    binding.captionView.requestFocus()
                    binding.iconView.setImageResource(R.drawable.ic_play)
                    if (SpeechPlayer.pendingState==0) SpeechPlayer.textToSpeech.speak(SpeechPlayer.currentText, TextToSpeech.QUEUE_FLUSH, null, "speech")
                }
                // The flag flips after both paths, so consecutive taps alternate between the two
                // branches.
                isAudioPlaying = !isAudioPlaying
            }
            18 -> (owner as FilterFragment).apply {
                // The label decides the action: "Select All" marks every company as selected and
                // renames itself, and any other text clears every selection.
                if(binding.tvSelectAll2.text.toString()=="Select All") {
                    binding.tvSelectAll2.text = "Unselect All"
                    for (company in companies) {
                        company.isSelected=true
                    }
                } else {
                    binding.tvSelectAll2.text = "Select All"
                    for (company in companies) {
                        company.isSelected=false
                    }
                }
                // One full adapter refresh redraws every row after the bulk change.
                companyAdapter.notifyDataSetChanged()
            }
            else ->  (owner as XIQOnboardingFragment).apply {
                // Any code outside 0–18 lands here. The page number advances before the request so
                // that searchContent fetches the next page.
                pageNumber += 1
                isRestoring = true
                activeSection = 0
                AppUtils.hide(binding.recommendedPeopleGroup)
                AppUtils.hide(binding.recommendedPeopleShowMore)
                // The query is the search box text with "company:" in front of it, and pageNumber
                // is sent as a string; for example, page 2 is sent as "2".
                searchContent("company:${binding.searchEditText.text}",resources.getString(R.string.one_signal_app_name), "", pageNumber.toString())
            }
        }
    }

}
