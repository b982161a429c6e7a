/*
 * A BaseViewModel that implements EditDataUseCase by delegating to an instance,
 * EditDataUseCaseImpl by default.
 */
package app.commonbase2

import app.mvvm.BaseViewModel
import user.editdata.EditDataUseCase
import user.editdata.EditDataUseCaseImpl

class UserProfileDelegate(
    val delegate: EditDataUseCase = EditDataUseCaseImpl(),
) : BaseViewModel(), EditDataUseCase by delegate
