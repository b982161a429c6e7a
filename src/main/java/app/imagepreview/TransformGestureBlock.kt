/*
 * Gesture callback of shape (zoom, pan, rotation) that writes into scale and offset states owned
 * by the caller.
 */
package app.imagepreview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.math.max

/**
 * 缩放不小于 1 倍, 平移累加到 [offset], 忽略旋转
 */
class TransformGestureBlock(
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>,
) : (Float, Offset, Float) -> Unit {
    override fun invoke(zoomChange: Float, panChange: Offset, rotationChange: Float) {
        // For example, scale 1.2 with zoomChange 0.5 gives 0.6, which is raised to 1.
        scale.value = max(scale.value * zoomChange, 1f)
        offset.value = offset.value + panChange
    }
}
