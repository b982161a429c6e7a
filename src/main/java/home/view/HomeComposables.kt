/*
 * Holds two composable lambdas that emit nothing, used as fixed slot content.
 */
package home.view

import androidx.compose.runtime.Composable
import w.g_2

object HomeComposables {

    val topBarComposable: @Composable g_2.() -> Unit = {}

    val tabItemComposable: @Composable () -> Unit = {}

}
