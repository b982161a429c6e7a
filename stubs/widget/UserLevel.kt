// The app's level badge (app.emo.compose.EmoLevelBadge) under the name and form the raw code calls it by: with an
// explicit Composer and the changed and default ints.
package widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

private val levelBadge = ComposableCall("app.emo.compose.EmoViewsKt", "EmoLevelBadge", Modifier::class.java, 6)

/** EmoLevelBadge(modifier, isSelected, level); bit 1 of [defaults] leaves the modifier at its default. */
fun UserLevel(modifier: Modifier?, isSelected: Boolean, level: Int, composer: Composer, changed: Int, defaults: Int) {
    levelBadge.call(modifier, isSelected, level, composer, changed, defaults)
}
