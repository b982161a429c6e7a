/*
 * Turns each value from an upstream flow into the list of share targets offered for it. Collecting
 * this flow collects the upstream through a new ShareItemsCollector. That collector casts each
 * value to ViewShareInfoDto, builds a fresh list and emits it downstream, so each upstream value
 * gives exactly one list.
 */
package share

import com.hh.emo.R
import com.xiaojinzi.lib.common.res.share.ViewShareInfoDto
import com.xiaojinzi.module.share.module.share.domain.CopyLinkShareItemDto
import com.xiaojinzi.module.share.module.share.domain.PlatformShareItemDto
import com.xiaojinzi.module.share.module.share.domain.ShareItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 转化为 [ShareItemDto] 的 [Flow]
 */
class ShareItemsFlow(
    private val upstream: Flow<Any?>
) : Flow<List<ShareItemDto>> {

    /**
     * The flow is cold: each call to collect starts its own upstream collection, and nothing runs
     * until then.
     */
    override suspend fun collect(collector: FlowCollector<List<ShareItemDto>>) {
        upstream.collect(
            collector = ShareItemsCollector(
                downstream = collector
            )
        )
    }

    /**
     * 转化的一个关键点
     */
    class ShareItemsCollector(
        /**
         * 下游
         */
        private val downstream: FlowCollector<List<ShareItemDto>>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Upstream values must be non-null ViewShareInfoDto instances; anything else makes
            // this cast throw and ends the collection.
            val shareInfo = value as ViewShareInfoDto
            // The two WeChat entries always come first, in this order, so the list holds two
            // items, or three when the copy-link entry is added.
            val itemList = mutableListOf<ShareItemDto>().apply {
                add(
                    element = PlatformShareItemDto(
                        R.drawable.res_wechat2,
                        R.string.res_str_weChat_friends,
                        "wxChat"
                    )
                )
                add(
                    element = PlatformShareItemDto(
                        R.drawable.res_wechat3,
                        R.string.res_str_weChat_moments,
                        "wxState"
                    )
                )
                // 只有分享类型为链接类型的时候才生效
                if (shareInfo.core.shareType == ShareType.WEBPAGE) {
                    add(
                        element = CopyLinkShareItemDto(
                            R.drawable.res_link1,
                            R.string.res_str_copy_the_link
                        )
                    )
                }
            }
            // A new list is emitted for every value, and only after it is fully built.
            downstream.emit(itemList)
        }
    }

}
