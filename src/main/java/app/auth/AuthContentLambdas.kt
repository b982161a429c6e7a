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
import colors.DescTextColor
import com.hh.emo.R
import com.xiaojinzi.support.ktx.AnchorDispatcher
import com.xiaojinzi.support.ktx.toStringItemDto
import io.buttonShape
import titlebar.TitleBar
import v.o1_2

internal object AuthContentLambdas {

    /**
     * Card layout with spacers of 18, 14, 22 and 16 between icon, description and confirm button.
     */
    val contentLambda: @Composable () -> Unit = {
        Column(
            modifier = o1_2.s(o1_2.i(o1_2.r(Modifier, 0.0f, 300f, 1)))
                .clip(MaterialTheme.shapes.b)
                .background(MaterialTheme.colors.l()),
            horizontalAlignment = Alignment.o
        ) {

            Spacer(modifier = o1_2.j(Modifier, 18f))

            // Decorative icon; a null description makes accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.res_ok2),
                contentDescription = null,
                modifier = o1_2.n(Modifier, 28f)
            )

            Spacer(modifier = o1_2.j(Modifier, 14f))

            Text(
                text = stringResource(R.string.res_str_desc41),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.i.copy(
                    color = DescTextColor,
                    fontSize = 15.sp
                )
            )

            Spacer(modifier = o1_2.j(Modifier, 22f))

            // Clickable comes before background and padding, so the whole 94dp by 10dp padded area
            // is tappable and dispatches "authAnchor".
            Text(
                text = stringResource(R.string.res_str_confirm),
                modifier = o1_2.t(Modifier, null, 3)
                    .buttonShape()
                    .clickable { AnchorDispatcher.dispatch("authAnchor") }
                    .background(MaterialTheme.colors.h())
                    .padding(horizontal = 94.dp, vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.k.copy(color = MaterialTheme.colors.e())
            )

            Spacer(modifier = o1_2.j(Modifier, 16f))
        }
    }

    val auditTextLambda: @Composable () -> Unit = {
        TitleBar(text = R.string.res_str_certification_audit.toStringItemDto())
    }

    /**
     * Passes the scaffold's inner padding on to AuthContent.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AuthContent(paddingValues)
    }
}
