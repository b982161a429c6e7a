package dialog

/** The page frame's loading dialog, as the match page keeps it. */
typealias MaterialDialog = android.app.Dialog
