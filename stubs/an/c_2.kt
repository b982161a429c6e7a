// Stands in for an obfuscated outline holder of Compose helpers (an.c_2: g = the text of a StringItemDto).
package an

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.support.bean.StringItemDto

object c_2 {
    /** The text of [dto], read with the composition's Context. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun g(dto: StringItemDto, composer: Composer): String = dto.getString(composer.consume(LocalContext))

    /** rememberConstraintLayoutMeasurePolicy(scope, remeasure, measurer) ([constraintLayoutMeasurePolicy]). */
    fun u(
        scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
        remeasure: androidx.compose.runtime.MutableState<Boolean>,
        measurer: androidx.constraintlayout.compose.DesignInfoProvider,
        composer: Composer,
    ): Pair<androidx.compose.ui.layout.MeasurePolicy, () -> Unit> = constraintLayoutMeasurePolicy(scope, remeasure, measurer, composer)
}
