/*
 * Graphics layer block that sets the layer's alpha to 0.99, slightly below fully opaque.
 */
package videocall.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object GraphicsLayerAlphaBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.alpha = 0.99F
    }
}
