/*
 * Nested composable lambdas. placeholderLambda wraps topBarLambda in a RoundedContainer,
 * topBarLambda applies the system bar style around bottomBarLambda, and bottomBarLambda draws
 * InviteScaffold.
 */
package app.invite2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object InviteComposables {

    val bottomBarLambda: @Composable () -> Unit = {
        InviteScaffold()
    }

    val topBarLambda: @Composable () -> Unit = {
        applySystemBarsStyle(bottomBarLambda)
    }

    val placeholderLambda: @Composable () -> Unit = {
        RoundedContainer(content = topBarLambda)
    }

}
