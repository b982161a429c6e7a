package dialog

/** The answer of a confirm dialog, as the media picker's cancel and confirm actions send it. */
typealias DialogResult = usecase.ConfirmAction
