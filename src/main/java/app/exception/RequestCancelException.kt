package app.exception

/**
 * A request that the user or the page cancelled; no error is shown for it.
 */
class RequestCancelException(message: String? = null) : RuntimeException(message)
