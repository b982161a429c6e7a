package exception

/**
 * Wraps an error of a step whose failure ends the caller's flow; showErrorToast and
 * realThrowable look through it to [cause].
 */
class WrapperException(cause: Throwable) : RuntimeException(cause)
