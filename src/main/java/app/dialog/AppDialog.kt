package app.dialog

/** A page's dialog (its loading dialog) under the name the withdrawal page's frame imports. */
typealias AppDialog = android.app.Dialog
