/*
 * Builds a chain of composable lambdas that puts the account top-bar preview inside AppTheme and
 * ContentWrapper. Each object's invoke calls the next lambda, so the nesting runs AppTheme, then
 * ContentWrapper, then the preview.
 */
package app.account

import androidx.compose.runtime.Composable

import app.theme.AppTheme
import app.widget.ContentWrapper

object AccountLambdas {

    /**
     * The outermost entry point: fallbackLambda goes to AccountDialogLambda, then dialogLambda,
     * AccountHintLambda, contentLambda and AccountContentLambda, which ends at
     * accountTopBarPreview.
     */
    val fallbackLambda: @Composable () -> Unit = {
        AccountDialogLambda()
    }

    val contentLambda: @Composable () -> Unit = {
        AccountContentLambda()
    }

    val dialogLambda: @Composable () -> Unit = {
        AccountHintLambda()
    }

    object AccountHintLambda {

        @Composable
        operator fun invoke() {
            ContentWrapper(
                content = contentLambda
            )
        }

    }

    object AccountContentLambda {

        @Composable
        operator fun invoke() {
            accountTopBarPreview()
        }

    }

    object AccountDialogLambda {

        @Composable
        operator fun invoke() {
            AppTheme(
                content = dialogLambda
            )
        }

    }

}
