package app.imageselect.ui

import k2.d_2

object EmptyConstraintBlock : (d_2) -> Unit {
    /**
     * Used where a constraint block is required but the element needs no links.
     */
    override fun invoke(constrainAs: d_2) {
        // No constraints are added.
    }
}
