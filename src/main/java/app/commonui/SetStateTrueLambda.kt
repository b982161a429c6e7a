/*
 * Each call sets the held Boolean state to true, so repeated calls leave it true.
 */
package app.commonui

import g0.v0_2

internal class SetStateTrueLambda(
    private val flag: v0_2<Boolean>,
) : () -> Unit{

    override fun invoke() {
        flag.value = true
    }

}
