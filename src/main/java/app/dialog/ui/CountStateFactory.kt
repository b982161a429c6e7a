/*
 * Builds a new CountState from initial on every invoke call.
 */
package app.dialog.ui

class CountStateFactory(val initial: Int) : Function0<CountState> {
    override fun invoke(): CountState {
        return CountState(initial)
    }
}
