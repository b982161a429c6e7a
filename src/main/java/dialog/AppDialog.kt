package dialog

/** The page frame's loading dialog, as the customer-service page keeps it. */
typealias AppDialog = android.app.Dialog
