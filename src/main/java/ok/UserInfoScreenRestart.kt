package ok

import androidx.compose.runtime.Composer

/**
 * The wallet body ([UserInfoScreen.Content]) as its restart lambda ([FlaggedContentLambda]) calls
 * it, with an explicit Composer and changed flags: the compiled composable method.
 */
fun UserInfoScreen.Content(composer: Composer, changed: Int) {
    UserInfoScreen::class.java.getMethod("Content", Composer::class.java, Int::class.javaPrimitiveType)
        .invoke(this, composer, changed)
}
