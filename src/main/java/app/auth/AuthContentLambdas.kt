/*
 * Builds the auth screen's composable pieces: a centered card with an icon, a description, a
 * confirm button, an app bar titled from res_str_certification_audit, and a content slot that
 * forwards the scaffold's padding to AuthContent. Clicking the confirm button dispatches the
 * "authAnchor" anchor through AnchorDispatcher.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.colorTextSecondary
import com.hh.emo.R
import com.xiaojinzi.support.ktx.AnchorDispatcher
import com.xiaojinzi.support.ktx.toStringItemDto
import app.dialog.ui.AppBar
import app.modifier.roundedClip
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import v.o1_2

internal object AuthContentLambdas {

    /**
     * The card's width is capped at 300 dp and its height wraps its children. The clip comes
     * before the background, so the surface color follows the medium shape's corners.
     */
    val contentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.widthIn(max = 300.dp).wrapContentHeight()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The spacers set the vertical rhythm of the card: 18 dp above the icon, 14 dp below
            // it, 22 dp before the button and 16 dp after it.
            Spacer(modifier = Modifier.height(18.dp))

            Image(
                painter = painterResource(R.drawable.res_ok2),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = stringResource(R.string.res_str_desc41),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = colorTextSecondary,
                    fontSize = 15.sp
                )
            )

            Spacer(modifier = Modifier.height(22.dp))

            // roundedClip comes before clickable and background, so the ripple and the primary
            // fill are both cut to the rounded shape. The padding comes last, so the 94 dp by 10
            // dp padding is filled with primary and also counts as tappable area.
            Text(
                text = stringResource(R.string.res_str_confirm),
                modifier = o1_2.t(Modifier, null, 3)
                    .roundedClip()
                    .clickable { AnchorDispatcher.dispatch("authAnchor") }
                    .background(MaterialTheme.colors.primary)
                    .padding(horizontal = 94.dp, vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.onPrimary)
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    val auditTextLambda: @Composable () -> Unit = {
        AppBar(title = R.string.res_str_certification_audit.toStringItemDto())
    }

    /**
     * Scaffold passes its inner padding here, and AuthContent applies it so the content stays
     * clear of the top bar.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AuthContent(paddingValues)
    }
}
