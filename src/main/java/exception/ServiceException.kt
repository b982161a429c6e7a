package exception

/**
 * A failure that a service of the app (such as the IM) reports, with its [message].
 */
open class ServiceException(message: String? = null) : RuntimeException(message)
