/*
 * Sealed base for feedback list rows; each subclass supplies the optional text returned by
 * getContent.
 */
package feedbackrecord

sealed class FeedbackRecordBase(
    private val content: String?
){

    /**
     * 获取反馈内容
     */
    open fun getContent(): String?{
        return content
    }

}
