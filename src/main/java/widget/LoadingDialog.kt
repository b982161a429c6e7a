package widget

/** The app's loading dialog ([app.loading.LoadingDialog]). */
typealias LoadingDialog = app.loading.LoadingDialog
