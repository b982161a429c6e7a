package app.search.ui

import androidx.compose.runtime.Composer
import g0.ComposableCall

private val userScreen = ComposableCall("app.search.ui.UserCardComponentsKt", "UserScreen", Composer::class.java, 2)

/** The compiled [UserScreen] called with an explicit [Composer], as its preview lambda calls it. */
fun UserScreen(composer: Composer, changed: Int) {
    userScreen.call(composer, changed)
}
