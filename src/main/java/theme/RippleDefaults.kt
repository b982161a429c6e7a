package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import f0.h_2
import f0.p_2
import w0.t_2

/**
 * 取消（禁用掉）水波纹效果
 */
object RippleDefaults : p_2 {
    /**
     * Returns t_2.h (transparent) on every call, whatever the state.
     */
    @Composable
    override fun a(): Color =
        t_2.h

    /**
     * All four values are zero, to match the disabled ripple.
     */
    @Composable
    override fun b(): h_2 =
        h_2(0f, 0f, 0f, 0f)
}
