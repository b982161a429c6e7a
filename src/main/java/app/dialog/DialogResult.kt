package app.dialog

/** The answer of a confirm dialog, as the page frames' cancel and confirm actions send it. */
typealias DialogResult = usecase.ConfirmAction
