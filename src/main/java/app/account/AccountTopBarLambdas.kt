/*
 * Supplies the top bar and body lambdas that accountTopBarPreview hands to its Scaffold: a titled
 * AppTopBar and accountScreen.
 */
package app.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto

import app.bar.AppTopBar

object AccountTopBarLambdas {

    val topBarContent: @Composable () -> Unit = {
        TopBarContentLambda()
    }

    /**
     * The Scaffold's inner PaddingValues argument is ignored, so accountScreen fills the body
     * without applying it.
     */
    val screenContent: @Composable (PaddingValues) -> Unit = {
        AccountScreenLambda()
    }

    object AccountScreenLambda {

        @Composable
        operator fun invoke() {
            accountScreen()
        }

    }

    object TopBarContentLambda {

        @Composable
        operator fun invoke() {
            AppTopBar(
                title = R.string.res_str_accounts_and_security.toStringItemDto()
            )
        }

    }

}
