package feedbackrecord

import com.xiaojinzi.component.impl.service.ServiceManager
import feedback.FeedbackRecord
import usecase.PagedDataSource
import app.service2.AppApi

class FeedbackRecordPager: PagedDataSource<FeedbackRecordBase>() {

    /**
     * The page index and page size are passed to the API unchanged.
     */
    override suspend fun loadPage(
        pageIndex: Int,
        pageSize: Int
    ) = ServiceManager.requiredGet(AppApi::class.java).getFeedbackRecords(
        pageIndex,
        pageSize
    )

    override fun processItems(data: List<FeedbackRecord>): List<FeedbackRecordBase> {
        val list = mutableListOf<FeedbackRecordBase>()
        // Each record adds its reply first, when there is one, then the record itself. So a page
        // of n records gives between n and 2n items.
        data.forEach {
            if (!it.reply.isNullOrEmpty()) {
                list.add(
                    ReplyFeedbackRecord(
                        it.reply,
                        it.repliedAt,
                    )
                )
            }
            list.add(
                NormalFeedbackRecord(
                    feedbackId = it.id,
                    contentText = it.content,
                    createdTime = it.createdAt,
                )
            )
        }
        return list
    }

}
