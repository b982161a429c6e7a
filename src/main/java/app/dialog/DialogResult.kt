package app.dialog

/** The answer to a confirm dialog under the name the nickname page's frame gives it: [usecase.ConfirmAction]. */
typealias DialogResult = usecase.ConfirmAction
