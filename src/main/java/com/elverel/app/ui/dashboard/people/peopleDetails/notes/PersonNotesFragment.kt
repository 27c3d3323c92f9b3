/*
 * Shows a paged list of notes about one person and lets the user add, edit and delete them. On
 * first view creation it reads the arguments, builds NotesAdapter over the shared notes list and
 * asks PeopleViewModel for the first page. Pages arrive through notesListLiveData into
 * handleNotes, and delete results through deleteNotesLiveData into handleAction. Adding and
 * editing both open the mention bottom sheet. The note it returns under the "note" key is merged
 * by selectedPosition: a row index means update that row, -1 means append.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.notes

import app.notes.CancelDialogListener
import app.notes.NotesAdapter
import app.notes.NotesDeleteListener
import adapters.NotesScrollListener
import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.data.model.NotesApiResponse
import com.elverel.app.data.model.NotesResult
import com.elverel.app.data.model.User
import com.elverel.app.databinding.FragmentPersonNotesBinding
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.db.migration.Resource

@AndroidEntryPoint
class PersonNotesFragment : Hilt_PersonNotesFragment<FragmentPersonNotesBinding>(FragmentPersonNotesBinding::inflate) {
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment, not the view.
     */
    val viewModel: PeopleViewModel by viewModels()
    /**
     * Starts at 1 and is sent as a string with the first load.
     */
    var page: Int = 1
    /**
     * This same list instance is handed to NotesAdapter. The click callback reads notes[position],
     * and handleAction removes entries from it by index before notifying the adapter.
     */
    val notes = arrayListOf<NotesResult>()
    lateinit var notesAdapter: NotesAdapter
    /**
     * -1 means no edit is in progress. It is set by an Edit tap and consumed when a note comes
     * back from the sheet.
     */
    var selectedPosition: Int = -1
    /**
     * -1 means no delete is pending. handleAction removes a row only when this is zero or more,
     * and nothing in this class sets it.
     */
    var pendingPosition: Int = -1
    /**
     * Set to true on Loading and back to false on Success, Error or Failure.
     */
    var isLoading = false
    var hasMorePages = false
    /**
     * Falls back to an empty string when the argument is absent, which then blocks every
     * navigation to the bottom sheet.
     */
    var currentUserId: String = ""
    /**
     * Must come from the "personId" argument. Otherwise the first read, in loadNotes below, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personId: String
    var user: User? = null

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only on the first onViewCreated for this fragment instance; later view
        // creations skip it, so arguments, adapter and observers are set up once. The observers
        // follow the fragment's lifecycle, not the view's, as they must outlive a view that is
        // destroyed and made again (BaseFragment keeps the binding).
        if (!this::notesAdapter.isInitialized) {
            arguments?.getString("personId")?.let { personId = it }
            user = arguments?.getParcelable<User>("user")
            currentUserId = arguments?.getString("currentPersonId") ?: ""

            notesAdapter = NotesAdapter(findNavController(), currentUserId, requireActivity(), notes
            ) { position, type, action ->
                if (notes.isNotEmpty()) {
                    if (type == "Edit") {
                        selectedPosition = position
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        // Skips navigation when the sheet is already the current destination, so a
                        // second tap does not open it again. It also requires all three values to
                        // be present.
                        if (currentDestination?.id != R.id.mentionPersonBottomSheet &&
                            personId.isNotEmpty() && user != null && currentUserId.isNotEmpty()
                        ) {
                            // Passing "note" makes the sheet edit this row. The add path in
                            // onOptionsItemSelected sends the same bundle without it.
                            val bundle = bundleOf(
                                "personId" to personId,
                                "user" to user,
                                "currentUserId" to currentUserId,
                                "note" to notes[position]
                            )
                            navController.navigate(
                                R.id.action_global_mentionPersonBottomSheet,
                                bundle,
                                null,
                                null
                            )
                        }
                    } else if (type == "Delete") {
                        val alertDialogBuilder = AlertDialog.Builder(requireContext())
                        alertDialogBuilder.setMessage("Are you sure you want to delete?")
                        alertDialogBuilder.setCancelable(true)
                        // NotesDeleteListener receives this fragment and the tapped position. "No"
                        // only dismisses the dialog.
                        alertDialogBuilder.setPositiveButton(
                            "Yes",
                            NotesDeleteListener(this, position)
                        )
                        alertDialogBuilder.setNegativeButton("No", CancelDialogListener.INSTANCE)

                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.show()
                    }
                }
            }

            binding.recyclerView.adapter = notesAdapter
            binding.recyclerView.addOnScrollListener(
                NotesScrollListener(this, binding.recyclerView.layoutManager)
            )
            // The spaceId parameter receives personId, with the type "person".
            this.loadNotes(
                page.toString(),
                personId, "person", resources.getString(R.string.one_signal_app_name)
            )

            // Observed with the fragment as owner, so they are registered once for this setup
            // block.
            viewModel.notesListLiveData.observe(this, notesObserver)
            viewModel.deleteNotesLiveData.observe(this, actionObserver)
            // The refresh gesture only hides the spinner; it does not reload notes.
            binding.swipeRefreshLayout.setOnRefreshListener {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // Listens for a result that another destination stores under "note" on this back stack
            // entry's SavedStateHandle.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("note")
                ?.observe(this) {
                    // Values of any other type are ignored.
                    if (it is NotesResult) {
                        // Example: tapping Edit on row 3 sets selectedPosition to 3, so the
                        // returned note replaces row 3 and the index is reset to -1. The next
                        // returned note is then appended through onItemAdded.
                        if (selectedPosition != -1) {
                            notesAdapter.onItemUpdated(selectedPosition, it)
                            selectedPosition = -1
                        } else {
                            notesAdapter.onItemAdded(it)
                        }
                    }
                }
        }
    }


    /**
     * Kept as fields so the same observer instances are passed to observe.
     */
    val notesObserver = Observer<Resource<NotesApiResponse>> { note ->
        run { handleNotes(note) }
    }

    val actionObserver = Observer<Resource<ApiResponse>> { item ->
        (handleAction(item))
    }

    fun handleNotes(state: Resource<NotesApiResponse>) {
        when (state) {
            is Resource.Success -> {
                isLoading = false
                val response: NotesApiResponse? = state.data
                // An empty page marks the last page.
                hasMorePages = !response?.response?.notesResult.isNullOrEmpty()
                // Example: a page with 10 notes sets hasMorePages true and hands the 10 to
                // updateItems. A null or empty page sets it false and calls onItemRemoved.
                if (response?.response?.notesResult.isNullOrEmpty()) {
                    notesAdapter.onItemRemoved()
                } else {
                    notesAdapter.updateItems(response?.response?.notesResult ?: arrayListOf())
                }
                if (!hasMorePages) {
                    notesAdapter.onItemRemoved()
                }
            }
            is Resource.Error, is Resource.Failure -> {
                // Errors only clear the loading flag; nothing is shown to the user.
                isLoading = false
            }
            is Resource.Loading -> {
                isLoading = true
            }
        }
    }

    fun handleAction(state: Resource<ApiResponse>) {
        // Runs for every state, including Loading, so the spinner is cleared as soon as any delete
        // update arrives.
        binding.swipeRefreshLayout.isRefreshing = false
        when (state) {
            is Resource.Success -> {
                // A successful delete removes the note that was confirmed in the dialog
                if (state.data?.status == true && pendingPosition >= 0) {
                    notes.removeAt(pendingPosition)
                    notesAdapter.notifyItemRemoved(pendingPosition)
                    pendingPosition = -1
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the host's search item before this fragment's own menu items are added.
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false
        inflater.inflate(R.menu.menu_notes, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notes -> {
                selectedPosition = -1 // a new note replaces no row, even after an edit was left unsaved
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination?.id != R.id.mentionPersonBottomSheet &&
                    personId.isNotEmpty() && user != null && currentUserId.isNotEmpty()
                ) {
                    val bundle = bundleOf(
                        "personId" to personId,
                        "user" to user,
                        "currentUserId" to currentUserId
                    )
                    navController.navigate(R.id.action_global_mentionPersonBottomSheet, bundle, null, null)
                }
            }
        }
        // The base class result is returned even when the add action was handled here.
        return super.onOptionsItemSelected(item)
    }

    fun loadNotes(page: String, spaceId: String, type: String, appName: String) {
        viewModel.loadNotesList(page, spaceId, type, appName)
    }
}
