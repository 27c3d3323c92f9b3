/*
 * Shows a bottom sheet with a paged list of notes for one group and person, and lets the user edit
 * the text of one note in a pop-up dialog. When the view is first created, it reads the ids from
 * the arguments, asks the view model for page 1 and collects reasonFlow to fill reasonList and the
 * adapter. An "Edit" action from the adapter builds the dialog around the chosen note and
 * remembers it in notes and editDialog. onSubmitClick then reads that shared state, sends the edit
 * and collects editReasonFlow, patching the note in place and refreshing its row when the edit
 * succeeds.
 */
package com.elverel.app.ui.dashboard.people.dorneRex.reason

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.listeners3.FragmentClickListener
import app.ui.clicks.ViewClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elverel.app.R
import com.elverel.app.data.model.Notes
import com.elverel.app.databinding.EditReasonDailogBinding
import com.elverel.app.databinding.FragmentReasonsBottomSheetBinding
import com.elverel.app.ui.ClickHandler
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import listeners.DeferredListener
import reasons.DialogShowListener
import reasons.EditAdapter
import reasons.ReasonScrollListener
import reasons.ReasonTextWatcher
import reports.SubmitClickHandler

@AndroidEntryPoint
class ReasonsBottomSheet : Hilt_ReasonsBottomSheet<FragmentReasonsBottomSheetBinding>(FragmentReasonsBottomSheetBinding::inflate) {
    /**
     * Created only once, so its being set also marks that the list was already requested and wired
     * up.
     */
    lateinit var reasonAdapter: EditAdapter
    /**
     * Set to true while a page request is loading and back to false on success or error.
     */
    var loading=false
    /**
     * Set to true once a response brings no notes, whether that is the first page or a later one.
     */
    var endReached=false
    lateinit var groupId: String
    lateinit var groupName: String
    lateinit var personId: String
    /**
     * Page number sent with each request, and only page 1 clears the list before new notes are
     * added.
     */
    var page = 1
    lateinit var editReasonDailogBinding: EditReasonDailogBinding
    /**
     * The note being edited, and the same object as reasonList at that position, so writing its
     * text also changes the list item.
     */
    lateinit var notes: Notes
  var editDialog : Dialog?=null
    /**
     * Backing list handed to the adapter, and it grows by one response page at a time.
     */
    val reasonList = ArrayList<Notes>()
    /**
     * Row to refresh after a successful edit, where -1 means none is pending.
     */
    var selectedPosition = -1
    /**
     * Collector of editReasonFlow, and it is cancelled before each new submit so only one
     * collector reacts to results.
     */
    private var editReasonJob: Job? = null
    val viewModel by viewModels<PeopleViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips the whole setup when the view is created again for a fragment whose adapter
        // already exists, so no second request is made and the data is not reloaded.
        if (!this::reasonAdapter.isInitialized) {
            arguments?.getString("groupId")?.let { groupId = it }
            arguments?.getString("groupName")?.let { groupName = it }
            arguments?.getString("personId")?.let { personId = it }
            binding.apply {
                requestReasonList(
                    groupId, groupName, personId, page.toString(), getString(
                        R.string.one_signal_app_name
                    )
                )

                // The callback only reacts to the action "Edit" and ignores any call made while
                // the list is empty.
                reasonAdapter = EditAdapter(requireActivity(), reasonList) { position, _, action ->
                    if (reasonList.isNotEmpty() && action == "Edit") {
                        notes = reasonList[position]
                        editDialog = Dialog(requireContext(), R.style.MyAlertDialogTheme)
                        editDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        editDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        editReasonDailogBinding = EditReasonDailogBinding.bind(
                            layoutInflater.inflate(
                                R.layout.edit_reason_dailog, null, false
                            )
                        )
                        editDialog?.setCancelable(false)
                        editDialog?.setContentView(editReasonDailogBinding.root)
                        editReasonDailogBinding.reasonBox.addTextChangedListener(ReasonTextWatcher(this@ReasonsBottomSheet))
                        // The proceed button starts disabled with the done label until some later
                        // call passes true.
                        updateProceedButton(false, getString(R.string.done))
                        // Collects only the non-empty colours of the person's personality types.
                        val list = ArrayList<String>()
                        notes.comment?.person?.personalityTypes?.forEach {
                            if (!it.color.isNullOrEmpty()) list.add(it.color.toString())
                        }
                        AppUtils.loadShapeImage(
                            editReasonDailogBinding.ivPerson, notes.comment?.person?.personImage.toString()
                        )
                        // A single colour is repeated so the list holds two entries, for example
                        // ["#F00"] becomes ["#F00", "#F00"].
                        if (list.size == 1) {
                            list.addAll(list)
                        }
                        // With no colours at all, the triangle keeps whatever colours it already
                        // had.
                        if (list.isNotEmpty()) {
                            editReasonDailogBinding.imageViewTriangle.setColors(list)
                        }

                        editReasonDailogBinding.name.text = notes.comment?.person?.personName
                        editReasonDailogBinding.addReasonTxt.text = notes.comment?.heading
                        editReasonDailogBinding.reasonBox.setText(notes.comment?.text.toString())
                        editReasonDailogBinding.imageViewCancel.setOnClickListener(ClickHandler(this@ReasonsBottomSheet, 15))
                        editReasonDailogBinding.cancel.setOnClickListener(FragmentClickListener(this@ReasonsBottomSheet, 13))
                        // Passes the note and its row so the submit handler knows which item to
                        // refresh.
                        editReasonDailogBinding.proceed.setOnClickListener(SubmitClickHandler(this@ReasonsBottomSheet,
                            notes,position, 2))
                        editDialog?.show()
                    }

                }
                recyclerView.adapter = reasonAdapter
                val layoutManager = recyclerView.layoutManager
               // The scroll listener gets this fragment and the recycler's layout manager.
               binding.recyclerView.addOnScrollListener(ReasonScrollListener(this@ReasonsBottomSheet,layoutManager))

                binding.swipeRefreshLayout.setOnRefreshListener(DeferredListener(this@ReasonsBottomSheet, 13))
            }

        }

        binding.imageViewCancel.setOnClickListener(ViewClickHandler(this@ReasonsBottomSheet, 14))
    }
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
    /**
     * Sends the request first and then starts collecting reasonFlow while the fragment is started,
     * so each Resource state updates the views and the loading and endReached flags.
     */
    fun requestReasonList(
        id: String?, name: String?,personId:String?, page: String, packageName: String,
    ) {
        // Request the reasons, then observe the result
        viewModel.loadReasonList(id.toString(), name.toString(), personId.toString(), page, packageName)
        lifecycleScope.launchWhenStarted {
            viewModel.reasonFlow.collect { state ->
                when (state) {
                    is Resource.Success -> {
                        // A finished load stops both the pull-to-refresh spinner and the footer
                        // progress bar.
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.pbFooter.visibility = View.GONE
                        loading = false
                        // A null response or notes list changes nothing but the progress image
                        // hidden below.
                        state.data?.response?.notes?.let { newNotes ->
                            if (newNotes.isNotEmpty()) {
                                AppUtils.hide(binding.noResultFound)
                                AppUtils.show(binding.recyclerView)
                                // Page 1 is a fresh load, so the old items are dropped


                                if (this@ReasonsBottomSheet.page == 1) {
                                    reasonList.clear()

                                }
                                // Add new notes to the existing list
                                reasonList.addAll(newNotes)

                                reasonAdapter.notifyDataSetChanged(reasonList)

                            } else if (newNotes.isEmpty() && this@ReasonsBottomSheet.page == 1) {
                                AppUtils.hide(binding.recyclerView)
                                AppUtils.show(binding.noResultFound)
                                endReached = true

                            } else {
                                // Handle end of pagination or no new data to load


                                endReached = true
                            }
                        }

                      AppUtils.hide(binding.progressBar.imageView1)
                    }

                    is Resource.Failure -> {}
                    is Resource.Error -> {
                          AppUtils.hide(binding.progressBar.imageView1)
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.pbFooter.visibility = View.GONE
                        loading = false
                    }
                    is Resource.Loading -> {
                        // The full-screen progress image is shown only for the first page, and
                        // later pages rely on the footer bar.
                        if (this@ReasonsBottomSheet.page == 1) {
                            AppUtils.show(binding.progressBar.imageView1)


                        }
                        loading = true
                    }

                }
            }
        }

    }
    /**
     * Gives the dialog fragment the DialogStyle style with the normal dialog look.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }
    /**
     * The dialog is cast to BottomSheetDialog so a show listener can be added when it first
     * appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(
        savedInstanceState
    ).apply {
        (this as BottomSheetDialog).setOnShowListener(DialogShowListener(this@ReasonsBottomSheet, 0))
    }
    /**
     * Sets the proceed button label and toggles it between enabled green and disabled light green,
     * keeping the text white in both cases.
     */
    fun updateProceedButton(status: Boolean, string: String) {
        editReasonDailogBinding.proceed.text = string
        editReasonDailogBinding.proceed.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(), if (status) R.color.green else R.color.greenDisable
        )
        editReasonDailogBinding.proceed.setTextColor(resources.getColor(R.color.white))
        editReasonDailogBinding.proceed.setStrokeColorResource(
            if (status) R.color.green else R.color.greenDisable
        )
        editReasonDailogBinding.proceed.isEnabled = status
    }

    companion object {

        // Sends the edited reason when it changed and tracks the update result
        @JvmStatic
        fun onSubmitClick(fragment: ReasonsBottomSheet, notes: Notes, position: Int, view: View?) {
            // Only sends when the trimmed text is non-empty and differs from the trimmed original,
            // for example an original of "Late " and input "Late" sends nothing.
            if (fragment.editReasonDailogBinding.reasonBox.text.toString().trim()
                    .isNotEmpty() && fragment.editReasonDailogBinding.reasonBox.text
                    .toString().trim() != notes.comment?.text.toString().trim()
            ) {
                // Remembers the row now so the success branch can refresh it later.
                fragment.selectedPosition = position
                fragment.viewModel.editReason(
                    notes.comment?.reasonId.toString(),
                    fragment.editReasonDailogBinding.reasonBox.text.toString().trim(),
                    fragment.getString(
                        R.string.one_signal_app_name
                    )
                )
                // Stops the collector from the last submit, or each result would be handled more
                // than once.
                fragment.editReasonJob?.cancel()
                fragment.editReasonJob = fragment.lifecycleScope.launchWhenStarted {
                    fragment.viewModel.editReasonFlow.collect { result ->
                        when (result) {
                            is Resource.Loading -> {
                                // While saving, the button is disabled and shows the progress
                                // label, which also blocks repeated submits.
                                fragment.updateProceedButton(
                                    false, fragment.getString(
                                        R.string.progress
                                    )
                                )
                            }

                            is Resource.Failure -> {}
                    is Resource.Error -> {
                                // On error the button is enabled again with the done label, so the
                                // user can retry without retyping.
                                fragment.updateProceedButton(
                                    true, fragment.getString(
                                        R.string.done
                                    )
                                )

                            }

                            is Resource.Success -> {
                                fragment.context?.let {
                                    AppUtils.showToast(
                                        it,
                                        "Reason successfully updated"
                                    )
                                }
                                // Writes the saved text into the shared note object so the adapter
                                // row shows it without reloading.
                                fragment.notes.comment?.text = fragment.editReasonDailogBinding.reasonBox.text.toString().trim()
                                    if(fragment.selectedPosition!=-1)
                                fragment.reasonAdapter.notifyItemChanged(fragment.selectedPosition)
                                // Resets the pending row to -1 so a later success cannot refresh a
                                // stale position.
                                fragment.selectedPosition=-1
                                fragment.editDialog?.dismiss()

                            }
                        }

                    }

                }

            }


        }
    }
}
