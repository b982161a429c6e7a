package action

/**
 * The app-update listener that the Application registers on [CallActions.registry].
 */
class AppUpdateViewModel
