/*
 * Adapts a three-argument click callback into onResultClick, tagged "Companies" and carrying the
 * bound position.
 */
package com.elverel.app.ui.dashboard.search

internal class SearchResultsCompanyAction(private val adapter: SearchResultsAdapter, private val position: Int) : Function3<Int, String, String, Unit> {
    override fun invoke(index: Int, action: String, value: String) {
        adapter.onResultClick(index, action, value, "Companies", position)
    }
}
