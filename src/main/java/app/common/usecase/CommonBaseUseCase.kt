package app.common.usecase

import app.mvvm.BaseViewModel
import privacysetting.PrivacySettingUseCaseImpl
import privacysetting.SayHelloSettings

/**
 * Every member forwards to one PrivacySettingUseCaseImpl created per instance, so all dialog,
 * loading, result and setting state lives in that delegate; release (run when the view model is
 * cleared) is the delegate's.
 */
class CommonBaseUseCase : BaseViewModel(), SayHelloSettings by PrivacySettingUseCaseImpl()
