/*
 * View model that extends BaseViewModel and hands every IVideoCallResultViewModel member to its
 * own VideoCallResultViewModelImpl instance.
 */
package app.videocall.result2

import app.mvvm.BaseViewModel
import app.videocall.domain.IVideoCallResultViewModel
import app.videocall.result.VideoCallResultViewModelImpl

class VideoCallResultViewModel : BaseViewModel(), IVideoCallResultViewModel by VideoCallResultViewModelImpl()
