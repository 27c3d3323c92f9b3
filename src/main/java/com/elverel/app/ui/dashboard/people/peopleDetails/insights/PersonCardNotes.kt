/*
 * Opens the notes screen for a person card detail, using the first stored user's first person card
 * as the current person. Users are read from userDao before the main-thread coroutine starts.
 * Navigation happens only when the user list and that user's card list are both non-empty;
 * otherwise nothing happens.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.User
import com.elverel.app.util.Coroutines
import app.db.migration.AppUtils

/** Opens the person notes fragment from person card (uses first user in list). */
internal fun PersonalityInsightFragment.openNotesFromPersonCard(detail: Detail) {
    // The cast requires getUsers() to return an ArrayList; any other list type throws
    // ClassCastException here.
    val users = userDao.getUsers() as ArrayList<User>
    Coroutines.launchMain {
        if (users.isNotEmpty()) {
            var firstPersonCard = users[0].personCard
            if (!firstPersonCard.isNullOrEmpty()) {
                // The new notes indicator is hidden only on the path that actually navigates to
                // the notes screen.
                AppUtils.hide(binding.newNotesIndicator)
                // Both ids are turned into text with toString(), so a null id arrives as "null".
                val bundle = bundleOf(
                    Pair("personId", detail.personId.toString()),
                    Pair(
                        "currentPersonId",
                        firstPersonCard[0].personId.toString()
                    ),
                    Pair("user", users[0]),
                )
                findNavController().navigate(R.id.action_global_personNotesFragment, bundle)
            }
        }
    }
}
