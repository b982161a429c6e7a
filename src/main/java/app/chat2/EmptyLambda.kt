/*
 * Does nothing when invoked; it is passed where a callback argument is required.
 */
package app.chat2

object EmptyLambda : Function0<Unit> {
    override fun invoke() {

    }
}
