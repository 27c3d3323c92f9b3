/*
 * Handles people-row actions keyed by the action string. People navigates to the person dashboard
 * with the person's id and type. FollowPeople and UnFollowPeople flip isFollowing locally and
 * build a request map. Each then launches a view model call and a separate collector in
 * lifecycleScope. The follow request wraps the person in a JSON array under person_data and can
 * carry the group id held in DorneRexDetail. The id argument is not read.
 */
package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elverel.app.R
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import kotlinx.coroutines.launch

internal class PeopleActionHandler(private val fragment: SearchResultsDetailFragment) : (Int, String, String) -> Unit {
    override fun invoke(position: Int, id: String, action: String) {

        when(action) {
            "People" -> {
                if (fragment.people.size <= 0) return
                if (!fragment.people.isNullOrEmpty()) {

                    // Both values are sent as strings; a null id or type would be sent as the text
                    // "null".
                    val args = bundleOf(
                        "personId" to fragment.people[position].personId.toString(),
                        "personType" to fragment.people[position].personType.toString()
                    )
                    fragment.findNavController().navigate(
                        R.id.action_global_peopleDashboardFragment, args
                    )
                }
            }
            "FollowPeople" -> {
                if (fragment.people.isNotEmpty()) {

                    fragment.people[position].isFollowing = true

                    val map = HashMap<String, String>()
                    // The TypeToken gives Gson the full generic type, so the list serialises as an
                    // array of string maps.
                    val informationType = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type
                    val gson: Gson = Gson()

                    val addPeopleDictionary: ArrayList<HashMap<String, String>> = ArrayList()
                    val hashmap: HashMap<String, String> = HashMap<String, String>()

                    hashmap["type"] = fragment.people[position].personType.toString()
                    hashmap["query"] = fragment.people[position].personName.toString()
                    hashmap["entity_id"] = fragment.people[position].personId.toString()
                    // For type T, name N and id 7, person_data becomes
                    // [{"type":"T","query":"N","entity_id":"7"}], with key order following HashMap
                    // iteration.
                    addPeopleDictionary.add(hashmap)

                    //and stringify them:
                    val infoJson: String = gson.toJson(addPeopleDictionary, informationType)

                    map["person_data"] = infoJson


                    // group_id is sent only when DorneRexDetail.groupId is set and non-empty.
                    // Otherwise the map holds person_data alone.
                    if (!DorneRexDetail.groupId.isNullOrEmpty()) {
                        map["group_id"] = DorneRexDetail.groupId!!
                    }


                    fragment.logWithTag("hitFollowApi :" + map.toString())
                    fragment.lifecycleScope.launch { fragment.viewModel.followPerson(
                        map,
                        position
                    ) }
                    fragment.logWithTag("FollowingPerson ID :" + fragment.people[position].personId)

                    // FollowPersonAction runs in its own coroutine, apart from the request
                    // launched above.
                    fragment.lifecycleScope.launch {
                        fragment.FollowPersonAction()
                    }


                }
            }
            "UnFollowPeople" -> {

                if (fragment.people.isNotEmpty()) {

                    fragment.people[position].isFollowing = false

                    val hashMap = hashMapOf<String, String>(
                        "personId" to fragment.people[position].personId.toString()
                    )

                    // The unfollow map carries the id twice: id 7 gives personId=7 and
                    // feedids=[7], the list rendered by toString.
                    val list = arrayListOf<String>(fragment.people[position].personId.toString())

                    hashMap.put("feedids", list.toString())

                    fragment.logWithTag("unFollow api :" + hashMap.toString())
                    fragment.lifecycleScope.launch { fragment.viewModel.unfollowPerson(
                        hashMap,
                        position
                    ) }

                    // collectUnFollowPerson runs in its own coroutine alongside the unfollow
                    // request.
                    fragment.lifecycleScope.launch {
                        fragment.collectUnFollowPerson()
                    }

                }

            }
        }
    }
}
