/*
 * Shared composable lambdas for the media-selection screen.
 */
package app.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.HintTextColor
import com.hh.emo.R

/**
 * The placeholder lambda renders a string resource in body1 with the hint colour and serves as the
 * description field's placeholder in MediaSelectContent.
 */
object ImageSelectComposables {

    // 占位提示
    val emptyStateComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.res_str_desc5),
            modifier = Modifier,
            style = MaterialTheme.typography.body1.copy(color = HintTextColor)
        )
    }

    /**
     * Forwards the scaffold's padding unchanged to MediaSelectorContent.
     */
    val bottomBarComposable: @Composable (PaddingValues) -> Unit =
        { paddingValues -> MediaSelectorContent(paddingValues) }

}
