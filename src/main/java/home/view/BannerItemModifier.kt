/*
 * Modifier for a 20dp-wide indicator bar, aligned to the bottom start of the full width and
 * shifted so it sits centered under the current banner item, with its width and offset animated
 * over 250ms.
 */
package home.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import indicator.BannerSize

/**
 * 指示器宽度为20dp，水平偏移至当前项的中间
 */
fun Modifier.BannerItemModifier(
    currentBannerSize: BannerSize
): Modifier = composed {
    val targetWidth = 20.dp
    val startPadding by animateDpAsState(
        targetValue = targetWidth,
        animationSpec = tween(250, easing = FastOutSlowInEasing),
    )
    // The offset is left plus half the spare width: width 100dp and left 10dp give
    // (100+10+10-20)/2 = 45dp, so the bar spans 45dp to 65dp and centers on 55dp, the item's
    // middle.
    val endPadding by animateDpAsState(
        targetValue = (currentBannerSize.width + currentBannerSize.left + currentBannerSize.left - targetWidth)/2,
        animationSpec = tween(250, easing = FastOutSlowInEasing),
    )
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = endPadding)
        .width(startPadding)
}
