/*
 * Reusable composable lambdas for one screen: a centered title, two back icons and the scaffold
 * body. They are kept as object values, so the same instances are passed each time.
 */
package app.audition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.SayHelloColors as AppColors
import com.hh.emo.R

object HelloComposables {

    /**
     * Title text comes from a string resource and is centered, using h5 with the theme's title
     * color.
     */
    val titleTextContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.res_str_desc58),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(color = AppColors.titleTextColor)
        )
    }

    /**
     * Back icon padded by 20 dp, with no content description, tinted with the theme color.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.res_back1),
            null,
            modifier = Modifier.padding(20.dp),
            tint = AppColors.backIconTint
        )
    }

    /**
     * Same icon and padding, but always tinted white.
     */
    val tintedBackIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.res_back1),
            null,
            modifier = Modifier.padding(20.dp),
            tint = Color.White
        )
    }

    /**
     * Ignores the scaffold padding and shows the entry screen.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = {
        SayHelloScreen.SayHelloEntry()
    }
}
