/*
 * Renders one visitor row at full width with padding. isSelf comes from visitorState.value, read
 * during composition, so a change in that state recomposes rows with the new flag.
 */
package app.lock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.VisitorItemResDto
import v.o1_2
import w.g_2

internal class VisitorListContent(
    private val visitorState: State<Boolean>
) {
    @Composable
    operator fun invoke(
        itemsScope: g_2,
        index: Int,
        dto: VisitorItemResDto
    ) {
        VisitorItem(
            modifier = e.a_2.m0(o1_2.s(o1_2.h(Modifier, 1.0f)), 12f, 15f),
            isSelf = visitorState.value,
            dto = dto
        )
    }
}
