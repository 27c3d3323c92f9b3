package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.util.Log
import android.view.View
import com.elverel.app.R
import com.elverel.app.data.model.CreateGroupModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

class CreateGroupCollector(
  private val fragment: CompanyHighlightsFragment,
) : FlowCollector<Resource<CreateGroupModel>> {
  override suspend fun emit(value: Resource<CreateGroupModel>) {
    when (value) {
      is Resource.Success -> {
        // The label is reset on success and on error, so the button always returns to its idle
        // text.
        fragment.binding.primaryButton.text = "Create buyer group"
        fragment.logWithTag("createGroup success: ${value.data}")
        value.data?.let {
          AppUtils.showSnackbar(
            fragment.activity?.findViewById<View>(android.R.id.content)!!,
            it.message.toString(),
            fragment.activity?.applicationContext!!,
          )
          // Only the first group in the response is passed on and used as the navigation target
          // with its id and name.
          bf.b.b().g(it.response?.get(0))
          l6.e.n(fragment).o(
            R.id.action_global_dorneRexDetail,
            l6.e.m(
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
      is Resource.Error -> {
        fragment.binding.primaryButton.text = "Create buyer group"
        // Errors show the throwable's text in a red snackbar as well as the log.
        AppUtils.showRedSnackbar(
          fragment.activity?.findViewById<View>(android.R.id.content)!!,
          value.throwable.toString(),
          fragment.activity?.applicationContext!!,
        )
        Log.e("createGroup", "Error :${value.throwable}")
      }
    }
  }
}
