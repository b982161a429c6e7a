/*
 * Zero-argument callback that does nothing, for use where a handler is required.
 */
package app.videocall.result2

internal object NoopAction : Function0<Unit> {
    override fun invoke() {}
}
