/*
 * Supplies two composable slots for a privacy settings screen: an AppBar titled from a string
 * resource, and a body that shows SettingsScreen.
 */
package app.common.usecase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto

object PrivacySettingsViews {

    /**
     * toStringItemDto turns the resource id into the DTO that AppBar takes.
     */
    @JvmField
    val titleContent: @Composable () -> Unit = {
        AppBar(
            title = R.string.res_str_privacy_settings.toStringItemDto(),
        )
    }

    @JvmField
    val dialogContent: @Composable (PaddingValues) -> Unit = {
        SettingsScreen()
    }
}
