/*
 * A function object that only calls the onEmpty callback it was built with.
 */
package app.follow3

class InvokeSecondAction(private val onEmpty: () -> Unit) : () -> Unit {
    override fun invoke() {
        onEmpty()
    }

}
