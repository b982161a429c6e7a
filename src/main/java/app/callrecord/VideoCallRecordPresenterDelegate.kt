package app.callrecord

import app.mvvm.BaseViewModel
import videocall.history.VideoCallHistoryUseCase
import videocall.history.VideoCallHistoryUseCaseImpl

/**
 * 通话记录页面的 ViewModel，功能全部委托给 VideoCallHistoryUseCaseImpl
 */
class VideoCallRecordPresenterDelegate : BaseViewModel(),
    VideoCallHistoryUseCase by VideoCallHistoryUseCaseImpl()
