/*
 * Loads feedback pages from the app API and flattens each record into display rows for a paged
 * list. loadPage fetches one page by number and size, and processItems turns it into
 * FeedbackRecordBase entries, putting a reply row before its feedback row.
 */
package feedbackrecord

import com.xiaojinzi.component.impl.service.ServiceManager
import feedback.FeedbackRecord
import usecase.PagedDataSource
import app.service2.AppApi

class FeedbackRecordPager: PagedDataSource<FeedbackRecord, FeedbackRecordBase>() {

    override suspend fun loadPage(
        pageNumber: Int,
        loadSize: Int
    ) = ServiceManager.requiredGet(AppApi::class.java).getFeedbackRecords(
        pageNumber,
        loadSize
    )

    override fun processItems(items: List<FeedbackRecord>): List<FeedbackRecordBase> {
        val list = mutableListOf<FeedbackRecordBase>()
        items.forEach {
            // A record with reply "ok" yields [reply, normal]; a null or empty reply yields only
            // the normal row.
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
