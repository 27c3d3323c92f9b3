package dornerex

import android.text.Editable
import android.text.TextWatcher
import com.elverel.app.R
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment

/** Keeps the member detail's category dialog counter and Done button in step with the reason. */
class CategoryTextWatcher(val fragment: PeopleDetailFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.categoryChangeDialogBinding.tvCount.text = "${s?.length ?: 0}/150"
        fragment.updateSaveButton(s.toString().trim().isNotEmpty(), fragment.getString(R.string.done))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
