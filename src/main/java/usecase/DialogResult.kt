package usecase

/** The answer to a confirm dialog under the name the consumption records' frame gives it: [ConfirmAction]. */
typealias DialogResult = ConfirmAction
