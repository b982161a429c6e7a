package feedback

/**
 * content, reply and repliedTime may be null; createdTime is always set.
 */
data class FeedbackRecordItemResDto constructor(
    val id: String,
    val content: String?,
    val reply: String?,
    val repliedTime: Long?,
    val createdTime: Long,
)
