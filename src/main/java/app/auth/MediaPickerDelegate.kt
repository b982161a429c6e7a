package app.auth

import app.anchor.audit.JalveVelAuditUseCase
import app.anchor.audit.JalveVelAuditUseCaseImpl
import app.mvvm.BaseViewModel

/**
 * Audit use case calls go to a new JalveVelAuditUseCaseImpl made per delegate.
 */
class MediaPickerDelegate : BaseViewModel(), JalveVelAuditUseCase by JalveVelAuditUseCaseImpl()
