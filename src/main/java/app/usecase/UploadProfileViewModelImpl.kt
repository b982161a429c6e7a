package app.usecase

import app.mvvm.BaseViewModel
import usercover.upload.UserCoverUpload
import usercover.upload.UserCoverUploadImpl

/**
 * The cover upload page's view model: each one creates its own UserCoverUploadImpl and delegates
 * all use-case calls to it.
 */
class UploadProfileViewModelImpl(
    val delegate: UserCoverUpload = UserCoverUploadImpl(),
) : BaseViewModel(), UserCoverUpload by delegate
