package videocall.ui

/**
 * No-op callback
 */
object NoOpAction : () -> Unit {
    /**
     * Shared singleton for callbacks that must be supplied but should do nothing.
     */
    override fun invoke() {
        // no-op
    }
}
