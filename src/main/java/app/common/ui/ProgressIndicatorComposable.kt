/*
 * Wraps a Float and draws ProgressDeleteButton with it as its size.
 */
package app.common.ui

import androidx.compose.runtime.Composable
import app.emo.compose.ProgressDeleteButton

class ProgressIndicatorComposable(
    private val size: Float
) {

    @Composable
    fun Content() {
        ProgressDeleteButton(size)
    }

}
