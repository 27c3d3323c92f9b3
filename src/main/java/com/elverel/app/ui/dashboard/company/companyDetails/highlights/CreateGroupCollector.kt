/*
 * Handles each result of a create-buyer-group request for the highlights fragment. Success and
 * Error both reset the primary button label. On success, data drives a snackbar, an EventBus post
 * of the first returned group and a navigation to the group detail screen. Error shows the message
 * in a red snackbar, Loading is only logged and Failure is ignored.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elverel.app.R
import com.elverel.app.data.model.CreateGroupModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class CreateGroupCollector(
  private val fragment: CompanyHighlightsFragment,
) : FlowCollector<Resource<CreateGroupModel>> {
  override suspend fun emit(value: Resource<CreateGroupModel>) {
    when (value) {
      is Resource.Success -> {
        // Puts back the button label whether or not data is present.
        fragment.binding.primaryButton.text = "Create buyer group"
        fragment.logMessage("createGroup success: ${value.data}")
        value.data?.let {
          AppUtils.INSTANCE.showSnackbar(
            fragment.activity?.findViewById<View>(android.R.id.content)!!,
            it.message.toString(),
            fragment.activity?.applicationContext!!,
          )
          // Posts the first group before navigating, so subscribers receive it ahead of the new
          // destination.
          EventBus.getDefault().post(it.response?.get(0))
          // A missing group id is sent as the string "null", since toString is applied to the
          // nullable value.
          NavHostFragment.findNavController(fragment).navigate(
            R.id.action_global_dorneRexDetail,
            bundleOf(
              "groupId" to it.response?.get(0)?.groupId.toString(),
              "groupName" to it.response?.get(0)?.groupName,
            ),
            null,
            null,
          )
        }
      }
      is Resource.Loading -> {
        Log.e("creatleGroup", "Loading")
      }
      is Resource.Failure -> {}
      is Resource.Error -> {
        // Resets the label here too, so a failed request leaves the button usable.
        fragment.binding.primaryButton.text = "Create buyer group"
        AppUtils.INSTANCE.showRedSnackbar(
          fragment.activity?.findViewById<View>(android.R.id.content)!!,
          value.message.toString(),
          fragment.activity?.applicationContext!!,
        )
        Log.e("createGroup", "Error :${value.message}")
      }
    }
  }
}
