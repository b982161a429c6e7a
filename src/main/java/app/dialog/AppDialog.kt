package app.dialog

/** The page frame's loading dialog (what the frames keep in a MutableState and dismiss on dispose). */
typealias AppDialog = android.app.Dialog
