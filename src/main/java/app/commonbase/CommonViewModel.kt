/*
 * View model pairing BaseViewModel with desc-edit behavior delegated to a DescEditUseCaseImpl
 * instance.
 */
package app.commonbase

import app.mvvm.BaseViewModel
import user.desc.edit.DescEditUseCase
import user.desc.edit.DescEditUseCaseImpl

class CommonViewModel : BaseViewModel(), DescEditUseCase by DescEditUseCaseImpl()
