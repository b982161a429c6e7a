package app.myview

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

// Content of the My page, nested as theme -> system-bar style -> page view.
object MyPageComposables {

    val headerSlot: @Composable () -> Unit = {
        Preview()
    }

    val profileSlot: @Composable () -> Unit = {
        applySystemBarsStyle(headerSlot)
    }

    /**
     * This is the root passed to setContent in MyActivity, and it wraps the profile slot in the
     * app theme.
     */
    val contentSlot: @Composable () -> Unit = {
        RoundedContainer(content = profileSlot)
    }

}
