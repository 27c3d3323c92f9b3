package app.news.list

/**
 * Highlights the row the audio player reads and clears the one it left: the row step before it when
 * moving forward, the row step after it when moving back.
 */
fun NewsAdapter.updateHighlightState(position: Int, step: Int, isBackward: Boolean) {
    val left = if (isBackward) position + step else position - step
    articles[position].isHighlight = true
    notifyItemChanged(position)
    if (left in articles.indices) {
        articles[left].isHighlight = false
        notifyItemChanged(left)
    }
}
