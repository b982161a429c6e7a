package app.imageselect.ui

import k2.d_2

/**
 * The constraint block of a picker item's pick number (SelectionItemContent): it adds no links, so
 * the number sits at the layout's top start.
 */
object LinkedConstraintUnused : (d_2) -> Unit {
    override fun invoke(constrainAs: d_2) {
    }
}
