/*
 * Adapts a person click into onResultClick, using the clicked person's type as the result
 * category.
 */
package com.elverel.app.ui.dashboard.search

import com.elverel.app.data.model.SearchResultsData

internal class SearchResultsPersonAction(
    private val adapter: SearchResultsAdapter,
    private val data: SearchResultsData,
    private val position: Int,
) : Function3<Int, String, String, Unit> {
    override fun invoke(
        index: Int,
        id: String,
        from: String,
    ) {
        // The category is read from data.persons at index, so an index outside that list throws
        // instead of forwarding the click.
        adapter.onResultClick(
            index,
            id,
            from,
            data.persons[index].personType.toString(),
            position,
        )
    }
}
