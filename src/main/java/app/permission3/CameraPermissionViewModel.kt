/*
 * View model for the camera dialog. Its chat contract calls are forwarded to a
 * DelegatingChatViewModel instance.
 */
package app.permission3

import app.chat.base.ChatViewModelContract
import app.chat.base.DelegatingChatViewModel
import app.mvvm.BaseViewModel

class CameraPermissionViewModel : BaseViewModel(), ChatViewModelContract by DelegatingChatViewModel()
