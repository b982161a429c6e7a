package usecase

/**
 * The answer to a confirm dialog under the name the withdrawal record page's dialog actions use:
 * it is [ConfirmAction], which the dialog's result flow carries.
 */
typealias ConfirmDialogResult = ConfirmAction
