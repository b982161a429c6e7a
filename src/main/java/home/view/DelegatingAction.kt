/*
 * Wraps a no-argument lambda as a class; invoking it runs that lambda.
 */
package home.view

class DelegatingAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
