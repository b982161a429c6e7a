package message

import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import usecase.PagingFlowProvider

/**
 * The paged system notices.
 */
interface SystemMessageListSource : PagingFlowProvider<SystemMessageNotificationItemResDto>
