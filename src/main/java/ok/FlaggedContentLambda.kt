/*
 * Adapts UserInfoScreen.Content to a composer lambda, passing the flags saved at construction with
 * the lowest bit set instead of the caller's flags; for example, a saved 4 becomes 5.
 */
package ok

import androidx.compose.runtime.Composer

class FlaggedContentLambda(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // 使用创建时保存的标记, 并强制重组
        UserInfoScreen
            .Content(
                composer,
                changed or 0x0000_0001,
            )
    }
}
