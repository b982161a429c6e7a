/*
 * A composable invokable that renders FansListPage each time it is called.
 */
package app.follow3

import androidx.compose.runtime.Composable

class ContentRecomposeAction(changed: Int) {
    @Composable
    operator fun invoke() {
        FansListPage()
    }

}
