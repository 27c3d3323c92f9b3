/*
 * Adapts a three-argument click callback into onResultClick, tagged "News" with the bound
 * position.
 */
package com.elverel.app.ui.dashboard.search

internal class SearchResultsNewsAction(private val adapter: SearchResultsAdapter, private val position: Int) : Function3<Int, String, String, Unit> {
    override fun invoke(index: Int, type: String, from: String) {
        adapter.onResultClick(index, type, from, "News", position)
    }
}
