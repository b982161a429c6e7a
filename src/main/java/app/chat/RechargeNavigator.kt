/*
 * Callback that hides the soft keyboard, if a controller exists, before navigating from the
 * context to the user/recharge route.
 */
package app.chat

import android.content.Context
import androidx.compose.ui.platform.SoftwareKeyboardController

class RechargeNavigator(
    private val view: SoftwareKeyboardController?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        view?.hide()
        context.navigate("user/recharge")
    }
}
