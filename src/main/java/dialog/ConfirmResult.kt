package dialog

/** The answer of a confirm dialog, as the share sheet's cancel and confirm actions send it. */
typealias ConfirmResult = usecase.ConfirmAction
