package viewmodel

import app.mvvm.BaseViewModel

/**
 * View model of the alert dialog page, which holds no state of its own.
 */
class AlertDialogViewModel : BaseViewModel()
