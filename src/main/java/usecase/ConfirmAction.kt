/*
 * Two outcomes a confirmation step can report: confirm or cancel.
 */
package usecase

enum class ConfirmAction {
    CONFIRM,
    CANCEL,
}
