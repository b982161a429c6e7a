package app.notification.ui

import app.mvvm.BaseViewModel
import message.UserMessageListSource
import message.UserMessageViewModel

/**
 * 用户消息列表 ViewModel。
 *
 * UserMessageListSource 的实现全部委托给 UserMessageViewModel。
 */
class UserMessageNotificationDelegate : BaseViewModel(), UserMessageListSource by UserMessageViewModel()
