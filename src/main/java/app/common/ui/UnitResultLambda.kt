/*
 * A no-argument callback that does nothing, for handlers that must exist.
 */
package app.common.ui

class UnitResultLambda : () -> Unit {
    override fun invoke() {}
}
