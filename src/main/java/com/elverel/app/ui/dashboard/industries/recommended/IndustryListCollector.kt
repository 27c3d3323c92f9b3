/*
 * Appends locally stored recommended industries to the fragment's shared list and passes the whole
 * list to the adapter. Errors and loading are only logged.
 */
package com.elverel.app.ui.dashboard.industries.recommended

import app.db.migration.Resource
import com.elverel.app.data.model.Industry
import kotlinx.coroutines.flow.FlowCollector

class IndustryListCollector(private val fragment: RecommendedFragment) :
    FlowCollector<Resource<List<Industry>>> {
    override suspend fun emit(value: Resource<List<Industry>>) {
        when(value) {
            is Resource.Success -> {value.data?.let {
                // Items are appended, not replaced, so the caller clears the list beforehand to
                // avoid repeats.
                fragment.industries.addAll(it)
                fragment.industryAdapter.setIndustries(fragment.industries)
            }
            }
            is Resource.Error -> {
                fragment.log("getSocialData Error Locally:${value.message}")
            }
            is Resource.Loading -> {
                fragment.log("getSocialData Loading Locally")
            }
            else -> Unit
        }
    }
}
