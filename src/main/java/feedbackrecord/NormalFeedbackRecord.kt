/*
 * Feedback row for a submitted record, carrying its id, optional text and creation time, with a
 * custom toString.
 */
package feedbackrecord

data class NormalFeedbackRecord(
    val feedbackId: String,
    val contentText: String?,
    val createdTime: Long,
) : FeedbackRecordBase(contentText) {

    override fun getContent(): String? = contentText

    override fun toString(): String =
        "FeedbackRecordNormalVoDto(id=$feedbackId, content=$contentText, createdTime=$createdTime)"

}
