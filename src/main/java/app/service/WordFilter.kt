package app.service

/**
 * initWordFilter suspends, so callers should let it finish before relying on isContains or filter.
 */
interface WordFilter {
    /**
     * initialize word files
     */
    suspend fun initWordFilter(wordText: String)

    /**
     * check if has dirty words
     */
    fun isContains(text: String): Boolean

    /**
     * filter out dirty words from the text
     * @param text the text
     */
    fun filter(text: String): String
}
