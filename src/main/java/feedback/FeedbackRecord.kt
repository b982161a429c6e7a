package feedback

/**
 * One feedback the user sent, with the reply when there is one. Times are in milliseconds.
 */
data class FeedbackRecord(
    val id: String,
    val content: String?,
    val reply: String?,
    val repliedAt: Long?,
    val createdAt: Long,
)
