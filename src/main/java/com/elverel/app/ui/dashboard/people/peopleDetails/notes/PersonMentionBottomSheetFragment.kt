/*
 * Runs a bottom sheet where the user writes a new note about a person, or edits an existing one,
 * with @-mentions of other people. The fragment tells reasonBox how to split typing into tokens.
 * Each token that contains "@" becomes a search in the view model, and the executives that come
 * back fill the suggestion RecyclerView, which setEnabled shows or hides. When a note is passed
 * in, its text and stored mention ranges are rebuilt in the edit box. Both the add and update
 * responses hand the first returned note to the previous back-stack entry under "note" and close
 * the sheet.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.notes

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elverel.app.R
import com.elverel.app.ui.base.BaseBottomSheetFragment
import com.elverel.app.data.model.Entities
import com.elverel.app.data.model.Executive
import com.elverel.app.data.model.NotesApiResponse
import com.elverel.app.data.model.NotesResult
import com.elverel.app.data.model.OrgListApiResponse
import com.elverel.app.data.model.PersonMentions
import com.elverel.app.data.model.User
import com.elverel.app.databinding.FragmentPersonMentionBottomSheetBinding
import com.elverel.app.databinding.LayoutOrgListItemBinding
import com.elverel.app.spyglass.suggestions.interfaces.Suggestible
import com.elverel.app.spyglass.tokenization.QueryToken
import com.elverel.app.ui.ClickHandler
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import app.ui.click.ActionClickListener
import app.db.migration.Resource
import app.db.migration.AppUtils
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogShowListener
import app.notes.MentionSaveListener
import app.notes.MentionTextWatcher
import app.notes.MentionTouchListener
import receivers.SuggestionsReceiver
import results.SuggestionsResult
import settings.ToggleState
import tokenizer.MentionTokenizer
import tokenizer.TokenizerAdapter

/**
 * Serves as reasonBox's query-token receiver and its suggestions visibility manager, so the edit
 * box calls back into onQueryTokenReceived, setEnabled and isEnabled.
 */
@AndroidEntryPoint
class PersonMentionBottomSheetFragment :

    Hilt_PersonMentionBottomSheetFragment<FragmentPersonMentionBottomSheetBinding>(FragmentPersonMentionBottomSheetBinding::inflate), SuggestionsReceiver, ToggleState {
    var personId: String? = null

    /**
     * Source of the person card at the top of the sheet; while it is null the card views are left
     * unfilled.
     */
    var user: User? = null
    /**
     * Non-null only when a note arrived in the arguments; its presence puts the sheet in update
     * mode through updateNote in onViewCreated.
     */
    var note: NotesResult? = null
    /**
     * The latest token from the edit box, kept so a later search response can be paired with it in
     * SuggestionsResult.
     */
    var queryToken: QueryToken? = null
    val viewModel: PeopleViewModel by viewModels()
    private var people = arrayListOf<Executive>()
    /**
     * Bucket name returned for every token and passed with each result to onSuggestionsResult.
     */
    private val app = "people-network"

    /**
     * Created near the end of onViewCreated; onSuggestionsResult and the error branch of
     * orgListObserver use it, so neither may run before then.
     */
    lateinit var orgListAdapter: OrgListAdapter

    /**
     * Wrapped in TokenizerAdapter for reasonBox; its "@" matches the symbol onQueryTokenReceived
     * looks for and strips.
     */
    private var tokenizer = MentionTokenizer(
        System.getProperty("line.separator"),
        4,
        1,
        "@",
        " ." + System.getProperty(
            "line.separator"
        ),
        null
    )

    var personMentions : ArrayList<PersonMentions> = arrayListOf()
    var entities : Entities = Entities()

    override fun onQueryTokenReceived(queryToken: QueryToken): List<String> {
        this.queryToken = queryToken

        if (queryToken.tokenString.contains("@")) {
            val searchString: String = queryToken.tokenString.replace("@", "")
            viewModel.loadDorneRexNotes("1",
                searchString, resources.getString(R.string.one_signal_app_name)
            )
        }
        return listOf(app).toList()
    }

    /**
     * Observes updateNotesLiveData; Loading, Error and Failure do nothing, so the sheet stays open
     * in those cases.
     */
    private val notesObserver: Observer<Resource<NotesApiResponse>> =
        Observer { response: Resource<NotesApiResponse> ->
            when (response) {
                is Resource.Loading -> {
                }

                is Resource.Error -> {
                }

                is Resource.Success -> {
                    // An updated note goes back to the notes screen, which replaces the edited row; then the sheet closes.
                    response.data.response?.notesResult?.firstOrNull()?.let { findNavController().previousBackStackEntry?.savedStateHandle?.set("note", it) }
                    dismiss()
                }
                is Resource.Failure -> {}
            }
        }

    /**
     * On Success the executives become suggestions for the stored queryToken. A missing list
     * becomes an empty one, which hides the suggestion list through setEnabled(false).
     */
    private val orgListObserver: Observer<Resource<OrgListApiResponse>> =
        Observer { response: Resource<OrgListApiResponse> ->

            when (response) {

                is Resource.Loading -> {
                }

                is Resource.Error -> {
                    // Only redraws the list the adapter already holds, so the suggestions on
                    // screen stay as they were.
                    orgListAdapter.notifyDataSetChanged()
                }

                is Resource.Success -> {
                    onSuggestionsResult(SuggestionsResult(queryToken, response.data.response?.executives ?: arrayListOf()), app)
                }
                is Resource.Failure -> {}

            }
        }

    /**
     * Observes addNotesLiveData for a newly added note. An error hides the suggestion list;
     * success hides it as well, passes the first returned note back and closes the sheet.
     */
    private val saveNoteObserver: Observer<Resource<NotesApiResponse>> =
        Observer { response: Resource<NotesApiResponse> ->
            when (response) {

                is Resource.Loading -> {
                }

                is Resource.Error -> {
                    binding.orgList.visibility = View.GONE

                }

                is Resource.Success -> {

                    setEnabled(false)
                    response.data.response?.notesResult?.firstOrNull()?.let { findNavController().previousBackStackEntry?.savedStateHandle?.set("note", it) }
                    dismiss()

                    binding.back.visibility = View.GONE
                    binding.orgList.visibility = View.GONE

                }
                is Resource.Failure -> {}
            }
        }

    /**
     * The adapter gets a new list instead of a changed old one, and swapAdapter with true discards
     * the views already shown. The cast requires suggestions to be an ArrayList of Suggestible.
     * The list is shown only when at least one suggestion came back, so a search with zero
     * executives hides it.
     */
    fun onSuggestionsResult(result: SuggestionsResult, bucket: String) {
        val suggestions = result.suggestions
        // the adapter gets a fresh list holding the new suggestions
        val newPeople = ArrayList<Suggestible>()
        // Assigned before it is filled: the adapter holds this same list object, so the addAll
        // below lands in its data.
        orgListAdapter.people = newPeople
        newPeople.addAll(result.suggestions as ArrayList<Suggestible>)
        orgListAdapter.notifyDataSetChanged()
        binding.orgList.swapAdapter(orgListAdapter, true)

        setEnabled(suggestions.isNotEmpty())
    }

    /**
     * Arguments are read first because the card, the update mode and the save listener all depend
     * on user and note. The adapter and tokenizer are attached only after the edit box holds any
     * restored text.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getData()
        addObservers()

       // A lambda that re-reads note on each call; every call here comes after getData, so each
       // one gives the same answer.
       val updateNote = {note != null}


        // Together these keep the edit box out of the state saving and restoring that its parent
        // dispatches, while leaving its own saving switched on.
        binding.reasonBox.apply {
            setSaveFromParentEnabled(false)
            isSaveEnabled = true
        }

        binding.reasonBox.addTextChangedListener(
            MentionTextWatcher(
                this,
                updateNote()
            ))
        // Save starts greyed out and disabled; it becomes active only through a later call to
        // updateProceedButton.
        updateProceedButton(false, getString(R.string.save))

        //-------------------------Person Card--------------------------

        val colors = arrayListOf<String>()

        // Only the first card is shown. Colors come from its personality types, skipping null or
        // empty values; a single color is doubled, so ["a"] becomes ["a","a"], and with no colors
        // the triangle is left untouched.
        user?.personCard?.let { cards ->
            if (cards.isNotEmpty()) {
                cards[0]?.personalityTypes?.forEach { type ->
                    type.color?.takeIf(String::isNotEmpty)?.let { colors.add(it) }
                }


                val card = cards[0]
                AppUtils.loadShapeImage(binding.ivPerson, card?.personImage.toString())
                if (colors.size == 1) colors.addAll(colors) // repeat a single color so the list holds two
                if (colors.isNotEmpty())
                    binding.imageViewTriangle.setColors(colors)
                binding.name.text = card?.personName
                // Shows the designation alone when there is no company, otherwise "<designation>
                // @<company>"; in that form a null designation prints as "null".
                if (card?.companyName.isNullOrEmpty()) {
                    binding.designation.text = card?.personDesignation
                } else {
                    binding.designation.text = "${card?.personDesignation} @${card?.companyName}"
                }
            }
        }
        //-------------------------Person Card--------------------------


        if (updateNote()) {
            // The text goes through toString(), so a missing comment text inserts the word "null".
            binding.reasonBox.setText("${note?.comment?.text.toString()}")

            // Each stored mention is put back as a bare Executive that carries only name, id (as a
            // string) and type, over its saved start and end. The ranges are used as stored, so
            // they must fit the text just set.
            note?.comment?.entities?.personMentions?.forEachIndexed { index, i ->
                binding.reasonBox.insertMentionInternal(Executive(0, null, null, null, null, null, null, null, null, personImage = null, personName = i.params.personName, personId = i.params.personId.toString(), personType = i.params.personType, personalityTypes = null), binding.reasonBox.editableText, i.indexes.start,i.indexes.end )
            }
        }

        // The listener receives the note and the mode once, here; replacing note later does not
        // reach it.
        binding.proceed.setOnClickListener(MentionSaveListener(this,note,updateNote()))

        // Starts on the empty people list; each onSuggestionsResult call gives it a new list.
        orgListAdapter = OrgListAdapter(requireContext(), people)
        binding.orgList.adapter = orgListAdapter

        binding.reasonBox.tokenizer = TokenizerAdapter(tokenizer)
        binding.reasonBox.setQueryTokenReceiver(this)
        binding.reasonBox.setSuggestionsVisibilityManager(this)

        binding.reasonBox.setOnTouchListener(MentionTouchListener(this))

        binding.back.setOnClickListener(ClickHandler(this, 16))
    }

    /**
     * The fragment, not its view lifecycle, owns all three registrations: update, mention search
     * and add.
     */
    private fun addObservers() {
        viewModel.updateNotesLiveData.observe(this, notesObserver)
        viewModel.dorneRexNotesLiveData.observe(this, orgListObserver)
        viewModel.addNotesLiveData.observe(this, saveNoteObserver)
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves the field at its
     * earlier value, null at first.
     */
    private fun getData() {
        arguments?.getString("personId")?.let { personId = it }
        arguments?.getParcelable<User>("user")?.let { user = it }
        arguments?.getString("currentPersonId")
        arguments?.getParcelable<NotesResult>("note")?.let { note = it }
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * The show listener is attached before the dialog is returned, so it is in place for the first
     * show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog


        bottomSheetDialog.setOnShowListener(DialogShowListener(this, 1))
        return bottomSheetDialog

    }

    /**
     * Label, fill and stroke all follow isActive: green when active, greenDisable otherwise, with
     * white text either way. The second argument is used as the label exactly as given.
     */
    fun updateProceedButton(isActive: Boolean, number: String?) {
        binding.proceed.text = number
        binding.proceed.backgroundTintList =
            ContextCompat.getColorStateList(
                requireContext(),
                if (isActive) R.color.green else R.color.greenDisable
            )
        binding.proceed.setTextColor(requireContext().getResources().getColor(R.color.white))
        binding.proceed.setStrokeColorResource(if (isActive) R.color.green else R.color.greenDisable)
        binding.proceed.setEnabled(isActive)
    }


    /**
     * Showing or hiding only changes the list's visibility; the adapter's data stays as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.orgList.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Counts as shown only when VISIBLE, so INVISIBLE is reported the same as GONE.
     */
    override fun isEnabled(): Boolean {
        return binding.orgList.visibility == View.VISIBLE
    }




    /**
     * people is a var so that onSuggestionsResult can hand the adapter a new list.
     */
    inner class OrgListAdapter(context: Context, var people: ArrayList<out Suggestible>) :
        RecyclerView.Adapter<OrgListAdapter.OrgListViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OrgListViewHolder {

            val view: View =
                LayoutInflater.from(parent.context).inflate(com.elverel.app.R.layout.layout_org_list_item, parent, false)
            return OrgListViewHolder(LayoutOrgListItemBinding.bind(view))
        }

        override fun onBindViewHolder(
            holder: OrgListViewHolder,
            position: Int
        ) {
            val suggestion: Suggestible = people[position]

            // Only Executive suggestions are drawn; a row for any other Suggestible is left as it
            // is.
            if (suggestion is Executive) {
                val executive = suggestion
                // Same color rule as the person card: empty colors are skipped and a single one is
                // doubled.
                val colors = arrayListOf<String>()
                executive.personalityTypes?.forEach { type ->
                    type?.color?.takeIf(String::isNotEmpty)?.let { colors.add(type?.color.toString()) }
                }
                AppUtils.loadShapeImage(holder.itemBinding.ivPerson, executive.personImage.toString())
                if (colors.size == 1) colors.addAll(colors) // repeat a single color so the list holds two
                if (colors.isNotEmpty())
                    holder.itemBinding.imageViewTriangle.setColors(colors)
                holder.itemBinding.name.text = executive.personName
                holder.itemBinding.designation.text = executive.personDesignation
                holder.itemBinding.company.text = executive.companyName
                // Tapping a row hands the chosen executive back to this fragment through
                // ActionClickListener.
                holder.itemBinding.root.setOnClickListener(ActionClickListener(this@PersonMentionBottomSheetFragment, executive, 15))

            }
        }

        override fun getItemCount(): Int {
            return people.size
        }

        inner class OrgListViewHolder(val itemBinding: LayoutOrgListItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
    }

}
