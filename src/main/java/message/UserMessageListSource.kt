package message

import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto
import usecase.PagingFlowProvider

/**
 * The paged notices sent to the user.
 */
interface UserMessageListSource : PagingFlowProvider<UserMessageNotificationItemResDto>
