/*
 * Feedback row for a reply, carrying the reply text and an optional reply time, with getContent
 * returning the reply text.
 */
package feedbackrecord

/**
 * 回复的反馈记录
 */
data class ReplyFeedbackRecord(
    val replyContent: String?,
    val replyTime: Long?
): FeedbackRecordBase(replyContent) {

    override fun getContent(): String? = replyContent

    override fun toString(): String =
        "FeedbackRecordReplyVoDto(content=$replyContent, replyTime=$replyTime)"

}
