package com.elverel.app.ui.dashboard.search

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elverel.app.R
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import kotlinx.coroutines.launch

/**
 * Dispatches person row actions by the action string: open the profile, follow, or unfollow the
 * person at position in peopleList.
 */
internal class PeopleActionHandler(private val fragment: SearchResultsDetailFragment) : (Int, String, String) -> Unit {
    override fun invoke(position: Int, id: String, action: String) {

        when(action) {
            "People" -> {
                if (fragment.peopleList.size <= 0) return
                if (!fragment.peopleList.isNullOrEmpty()) {

                    val args = bundleOf(
                        "personId" to fragment.peopleList[position].personId.toString(),
                        "personType" to fragment.peopleList[position].personType.toString()
                    )
                    fragment.findNavController().navigate(
                        R.id.action_global_peopleDashboardFragment, args
                    )
                }
            }
            "FollowPeople" -> {
                if (fragment.peopleList.isNotEmpty()) {

                    // The following flag is set before the request is sent, so the list item
                    // carries the new state without waiting for a response.
                    fragment.peopleList[position].following = true

                    val map: MutableMap<String, String> = HashMap<String, String>()
                    val informationType = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type
                    val gson: Gson = Gson()

                    // person_data is a JSON array holding one object, e.g.
                    // [{"type":"<type>","query":"<name>","entity_id":"<id>"}].
                    val addPeopleDictionary: ArrayList<HashMap<String, String>> = ArrayList()
                    val hashmap: HashMap<String, String> = HashMap<String, String>()

                    hashmap["type"] = fragment.peopleList[position].personType.toString()
                    hashmap["query"] = fragment.peopleList[position].personName.toString()
                    hashmap["entity_id"] = fragment.peopleList[position].personId.toString()
                    addPeopleDictionary.add(hashmap)

                    //and stringify them:
                    val infoJson: String = gson.toJson(addPeopleDictionary, informationType)

                    map["person_data"] = infoJson


                    // group_id is sent only when DorneRexDetail.groupId is set and non-empty.
                    // Otherwise the map holds person_data alone.
                    if (!DorneRexDetail.groupId.isNullOrEmpty()) {
                        map["group_id"] = DorneRexDetail.groupId!!
                    }


                    fragment.log("hitFollowApi :" + map.toString())
                    fragment.viewModel.followPerson(
                        map,
                        position
                    )
                    fragment.log("FollowingPerson ID :" + fragment.peopleList[position].personId)

                    // The follow result is collected in the fragment's lifecycleScope, and every
                    // follow tap starts another collector.
                    fragment.lifecycleScope.launch {
                        fragment.FollowPersonAction()
                    }


                }
            }
            "UnFollowPeople" -> {

                if (fragment.peopleList.isNotEmpty()) {

                    fragment.peopleList[position].following = false

                    val hashMap = hashMapOf<String, String>(
                        "personId" to fragment.peopleList[position].personId.toString()
                    )

                    // feedids is the list's toString form, e.g. "[123]", not JSON.
                    val list = arrayListOf<String>(fragment.peopleList[position].personId.toString())

                    hashMap.put("feedids", list.toString())

                    fragment.log("unFollow api :" + hashMap.toString())
                    fragment.viewModel.unfollowPerson(
                        hashMap,
                        position
                    )

                    // The unfollow result is collected the same way, so every unfollow tap starts
                    // another collector.
                    fragment.lifecycleScope.launch {
                        fragment.UnFollowPersonAction()
                    }

                }

            }
        }
    }
}
