/*
 * Joins paging state, UI control and login into one contract for view models.
 */
package app.base.vm

import app.mvvm.UiController
import login.usecase.LoginUseCase
import usecase.PagingStateUseCase

interface ViewModelContract: PagingStateUseCase, UiController, LoginUseCase {
}
