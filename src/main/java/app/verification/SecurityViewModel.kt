/*
 * Joins BaseViewModel with security validation by delegating SecurityValidateUseCase to a new
 * SecurityValidateUseCaseImpl.
 */
package app.verification

import app.mvvm.BaseViewModel
import app.validate.SecurityValidateUseCase
import app.validate.SecurityValidateUseCaseImpl

class SecurityViewModel : BaseViewModel(), SecurityValidateUseCase by SecurityValidateUseCaseImpl()
