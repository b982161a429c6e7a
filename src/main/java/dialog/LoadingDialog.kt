package dialog

/** The pages' loading dialog under the name the income records' frame imports: [app.loading.LoadingDialog]. */
typealias LoadingDialog = app.loading.LoadingDialog
