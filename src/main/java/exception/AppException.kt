package exception

/**
 * A failure of the app's own logic (not of the network call it made), such as a route step that
 * could not load what the page needs.
 */
open class AppException : RuntimeException()
