/*
 * BaseViewModel whose SettingUseCase members delegate to its own SettingUseCaseImpl.
 */
package app.settings2

import app.mvvm.BaseViewModel
import app.setting.domain.SettingUseCase
import app.setting.domain.SettingUseCaseImpl

class CommonBaseViewModel : BaseViewModel(), SettingUseCase by SettingUseCaseImpl()
