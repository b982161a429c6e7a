/*
 * Adapts a composable that takes a BoxScope and a view model into AnimatedVisibility content by
 * passing the fixed BoxScopeInstance and the captured view model.
 */
package blacklist2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import v.BoxScopeInstance
import androidx.lifecycle.ViewModel

internal class AnimatedVisibilityContent(
    private val content: Function4<BoxScope, ViewModel, androidx.compose.runtime.Composer?, Int, Unit>,
    private val viewModel: ViewModel,
) : Function3<AnimatedVisibilityScope, androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * The AnimatedVisibilityScope p1 and the incoming flags p3 are ignored, so only the composer
     * is passed through.
     */
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: androidx.compose.runtime.Composer?,
        p3: Int,
    ) {
        // 390 is the compose changed mask for the content call
        content(
            BoxScopeInstance,
            viewModel,
            p2,
            390
        )
    }
}
