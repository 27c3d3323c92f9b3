/*
 * Forwards a two-argument click to onResultClick under "Buyer Groups", passing type and index
 * twice.
 */
package com.elverel.app.ui.dashboard.search

internal class SearchResultsDorneRexAction(private val adapter: SearchResultsAdapter) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, type: String) {
        adapter.onResultClick(index, type, "Buyer Groups", type, index)
    }
}
