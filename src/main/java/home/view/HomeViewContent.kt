/*
 * Composable body that skips when its inputs are unchanged. Otherwise it picks a top bar (the
 * shared one or an item banner) and builds the refresh content. It passes both to
 * CommonRefreshView, then calls onDismiss if listState.b changed meanwhile.
 */
package home.view

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import e0.o3_2
import e0.p3_2
import kotlin.jvm.internal.Lambda
import usecase.CommonRefreshView
import v.o1_2
import k2.*
import r0.*
import e0.*

class HomeViewContent(
    val listState: k2.n_2,
    val onDismiss: () -> Unit,
    val modifier: c4.c_2<*>,
    val scaffoldState: w.n0_2,
    val items: List<*>,
    val changed: Int,
    val state: HomeViewModelDelegate,
    val context: Context
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Parsed as ((changedFlags and 0xb) xor 2) == 0. For example, changedFlags = 2 can skip,
        // while 3 gives 1 and recomposes.
        if (changedFlags and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Snapshot taken before listState.j() and the content run, and compared after
            // CommonRefreshView returns.
            val offset2 = listState.b
            listState.j()
            val contentModifier = f1.c_2.x(o1_2.g(r0.h_2.a_2.b), (composer.consume(p3_2.a_5) as o3_2).a)
            // Without items the shared top bar is used, otherwise the banner built from the items
            val topBar: n0.a_2 = if (items.isEmpty()) {
                HomeComposables.topBarComposable
            } else {
                e.a_2.Q(composer, -819901602, HomeBannerContent(items, state, context))
            }
            val refreshContent: n0.a_2 = e.a_2.Q(composer, -819898160, HomeRefreshEventContent(state, context))
            // The flag argument carries bits of changed. For example, changed = 0x40 gives 0x200
            // from the shift left and 0 from the shift right, so 0x6000240.
            CommonRefreshView(
                contentModifier,
                modifier,
                scaffoldState,
                null,
                null,
                topBar as Function3<*, *, *, *>,
                null,
                null,
                refreshContent,
                composer,
                ((changed shl 3) and 0x380) or (0x6000040 or ((changed shr 6) and 0x70)),
                216
            )
            // The counter of listState moved while composing the content
            if (listState.b != offset2) {
                onDismiss()
            }
        }
    }
}
