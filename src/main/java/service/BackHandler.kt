package service

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Handles the system back press on this screen: [onBack] runs first, then the screen finishes.
 */
fun ComponentActivity.setBackHandler(onBack: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
            finish()
        }
    })
}
