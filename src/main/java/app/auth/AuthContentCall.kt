package app.auth

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import g0.ComposableCall

private val authContent = ComposableCall("app.auth.AuthScreenKt", "AuthContent", PaddingValues::class.java, 4)

/**
 * [AuthContent] called with an explicit [composer] and its changed/default ints, as the page's
 * restart lambda ([ContentRenderer]) calls it: the compiled composable's own method.
 */
fun AuthContent(paddingValues: PaddingValues, composer: Composer, changed: Int, default: Int) {
    authContent.call(paddingValues, composer, changed, default)
}
