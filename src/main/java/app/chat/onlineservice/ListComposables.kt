/*
 * Holds reusable composable lambdas: two fixed-height spacers for lazy list items, and a
 * start-aligned tip text drawn in the tip color.
 */
package app.chat.onlineservice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.TipTextColor
import com.hh.emo.R

object ListComposables {

    /**
     * Declared nullable but always assigned here, so callers still have to handle a null type.
     */
    val smallItem: (@Composable LazyItemScope.() -> Unit)? = @Composable {
        Spacer(Modifier.height(20.dp))
    }
    val largeItem: (@Composable LazyItemScope.() -> Unit)? = @Composable {
        Spacer(Modifier.height(60.dp))
    }

    /**
     * Unlike the spacers it has no LazyItemScope receiver, so it can be called outside a lazy list
     * item.
     */
    val tipItem: (@Composable () -> Unit)? = @Composable {
        Text(
            stringResource(R.string.res_str_tip14),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = TipTextColor),
        )
    }

}
