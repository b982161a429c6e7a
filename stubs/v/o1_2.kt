// Stands in for the obfuscated androidx.compose.foundation.layout SizeKt (v.o1_2).
package v

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.dp

/**
 * t always passes unbounded as false and uses Alignment.Center when bit 1 of mask is set or align
 * is null, while Compose's wrapContentSize accepts unbounded true, with Center and false only as
 * its defaults.
 */
object o1_2 {
    /** size(size dp). */
    fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(width dp, height dp). */
    fun o(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** width(width dp). */
    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentSize(align, unbounded); bit 1 of [mask] takes Center, bit 2 takes false. */
    fun t(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, false)

    /** fillMaxWidth(fraction). */
    fun h(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** wrapContentHeight(). */
    fun s(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** fillMaxHeight(). */
    fun f(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    /** fillMaxSize(). */
    fun g(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** fillMaxWidth(). */
    fun i(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** height(height dp). */
    fun j(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** requiredWidth(width dp). */
    fun m(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(width.dp)
    /** size(width, height). */
    fun o(modifier: Modifier, width: androidx.compose.ui.unit.Dp, height: androidx.compose.ui.unit.Dp): Modifier = modifier.size(width, height)

    /** wrapContentWidth(). */
    fun u(modifier: Modifier): Modifier = modifier.wrapContentWidth()

    /** size(size dp), the size given as an Int. */
    fun n(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
