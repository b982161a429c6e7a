package apierror

/**
 * An error answered by the app's server. [msg] is the server's text, shown to the user;
 * [messageRsd] names a string resource to show instead, when set.
 */
open class ApiException(
    cause: Throwable? = null,
    msg: String? = null,
    open val messageRsd: Int? = null,
) : RuntimeException(msg, cause)
