/*
 * Composable lambdas: titleLambda shows an app bar with the my-invite string, and tabsLambda
 * ignores its argument and draws InviteScreen.
 */
package app.invite2

import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.stringItemDtoOf
import v.c1_2

object InviteTitleComposables {

    val titleLambda: @Composable () -> Unit = {
        AppBar(title = stringItemDtoOf(R.string.res_str_my_invite))
    }

    val tabsLambda: @Composable (c1_2) -> Unit = {
        InviteScreen()

    }

}
