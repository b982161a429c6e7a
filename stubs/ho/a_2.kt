// Stands in for an obfuscated holder of the app's sheet composable (ho.a_2.a = widget.BottomView).
package ho

import androidx.compose.runtime.Composer
import g0.ComposableCall

object a_2 {
    private val bottomView = ComposableCall("widget.BottomViewKt", "BottomView", Function3::class.java, 3)

    /**
     * BottomView(content): [content] (a column-scoped composable lambda) at the bottom of the dimmed
     * page. The fraction, colour and modifier arguments are the compiled defaults ([default] marks
     * them), which BottomView has as its own.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        fraction: Float, color: Long, modifier: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) {
        bottomView.call(content, composer, 0)
    }
}
