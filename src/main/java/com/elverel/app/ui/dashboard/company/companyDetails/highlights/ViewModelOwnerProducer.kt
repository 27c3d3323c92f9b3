/*
 * Function object returning the given fragment, for use as a view-model owner source.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(
  private val fragment: Fragment,
) : () -> Any {
  override fun invoke(): Any {
    return fragment
  }
}
