/*
 * Declares one call that sets system bar color, icon darkness, contrast enforcement and a fallback
 * color transform.
 */
package app.systembar

import graphics.ColorValue

interface SystemBarsStyler {
    fun applyColors(
        barColor: Long,
        useDarkIcons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    )
}
