/*
 * Contract for the combined login screen: the login use case and UI controller, plus submit,
 * agreement and message flows.
 */
package app.login.combine

import app.mvvm.UiController
import kotlinx.coroutines.flow.Flow
import login.usecase.LoginUseCase
import usecase.PagingStateUseCase

interface CombineLoginViewModelApi : PagingStateUseCase, UiController, LoginUseCase {
    val submitEnabled: Flow<Boolean>
    val agreementChecked: Flow<Boolean>
    val errorMessage2: Flow<String?>
}
