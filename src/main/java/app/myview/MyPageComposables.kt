package app.myview

import androidx.compose.runtime.Composable
import scaffold.MainScaffoldNoInput
import widget.ProfileComponent

// Content of the My page, nested as scaffold -> profile area -> page view.
object MyPageComposables {

    val headerSlot: @Composable () -> Unit = {
        MyView()
    }

    val profileSlot: @Composable () -> Unit = {
        ProfileComponent(headerSlot)
    }

    /**
     * This is the root passed to setContent in MyActivity, and it wraps the profile slot in the
     * scaffold.
     */
    val contentSlot: @Composable () -> Unit = {
        MainScaffoldNoInput(content = profileSlot)
    }

}
