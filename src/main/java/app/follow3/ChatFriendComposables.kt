package app.follow3

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * The lambdas nest: emptyLambda puts fabLambda in RoundedContainer, and fabLambda passes
 * topBarLambda, which shows FriendsPage.
 */
object ChatFriendComposables {
    val topBarLambda: @Composable () -> Unit = {
        FriendsPage()
    }

    val fabLambda: @Composable () -> Unit = {
        applySystemBarsStyle(topBarLambda)
    }

    val emptyLambda: @Composable () -> Unit = {
        RoundedContainer(content = fabLambda)
    }

    /**
     * The page: the follow and fans tabs under the title, in the theme with transparent bars.
     */
    @Composable
    fun ChatFriendLayout() {
        RoundedContainer {
            applySystemBarsStyle { FansListPage() }
        }
    }
}
