/*
 * Supplies the call-history pages: each loadPage fetches one page of video-call records from
 * AppApi, passing the requested page number and page size straight through.
 */
package videocall.history

import app.service2.AppApi
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

/**
 * 列表数据请求实现
 */
class VideoCallRecordPager : ListPagingUseCase<VideoCallRecordItemResDto>() {

    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(clazz = AppApi::class.java).getVideoCallRecordList(
            page = page,
            pageSize = pageSize,
        )

}
