package exception

import java.util.concurrent.CancellationException

/**
 * Thrown when the user leaves a confirm dialog without confirming; it ends the waiting job quietly.
 */
class NotConfirmedException : CancellationException("not confirmed")
