/*
 * Links the element to four anchors taken from scope.c.
 */
package app.video

import k2.*
import k2.d_2

object PlayButtonConstraint : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        val parent = scope.c
        scope.linkTo(parent.b, parent.c, parent.d, parent.e)
    }
}
