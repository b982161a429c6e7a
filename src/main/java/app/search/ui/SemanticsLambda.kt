package app.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import k2.c0_2
import k2.e0_2

/**
 * semantics 配置 Lambda
 *
 * 把 semanticsConfig 交给 e0_2.a 写入 semantics 接收者。
 */
internal class SemanticsLambda(
    private val semanticsConfig: c0_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every call applies the same stored semanticsConfig; only the receiver differs.
        e0_2.a(receiver, semanticsConfig)
    }
}
