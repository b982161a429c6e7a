/*
 * Merges Releasable, UiController and LoginUseCase into the single interface that the user center
 * view model implements.
 */
package user.center

import app.mvvm.Releasable
import app.mvvm.UiController
import login.usecase.LoginUseCase

interface UserCenterContract : Releasable, UiController, LoginUseCase
