/*
 * Composes one video cell in the given scope. It draws a snapshot image of the item's storage.
 * When selectedState is true it adds a checkbox placed by CheckBoxConstraint. A play icon is
 * always placed by PlayButtonConstraint. scope.b is saved before the children are built and
 * compared at the end, and onClick runs if it changed.
 */
package app.video

import app.emo.compose.EmoCommonComponents
import com.hh.emo.R
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto
import f1.c_2
import g0.*
import g0.g_2
import k2.*
import r0.*
import g0.j2_2
import r0.h_2
import v.o1_2

class VideoItemRow(
    val scope: k2.n_2,
    val onClick: () -> Unit,
    val item: VideoItemCombineDto,
    val selectedState: j2_2<Boolean>
) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 11 xor 2) == 0 && composer.s()) {
            // Taken when (changed and 11) is exactly 2 and composer.s() is true, e.g. changed = 2;
            // nothing below is composed then.
            composer.z()
        } else {
            // Saved before scope.j() and the children so the final check can tell whether building
            // them changed scope.b.
            val revision0 = scope.b
            scope.j()
            val refStore = scope.i()
            // The checkBox ref goes with CheckBoxConstraint and the playButton ref with
            // PlayButtonConstraint.
            val checkBox = refStore.a()
            val playButton = refStore.d()
            val modifierCompanion = h_2.a_2.b
            val modifier0 = o1_2.g(modifierCompanion)
            com.xiaojinzi.support.ktx.n_2.a
            EmoCommonComponents.SnapshotImage(
                modifier0, null, null, null, null, item.core.storage, null, composer, 0, 94
            )
            // The e call here and the K call after the branch bracket the checkbox code, and both
            // run whether or not a checkbox is drawn.
            composer.e(-943448720)
            if (selectedState.value) {
                val modifier1 = scope.g(
                    o1_2.n(modifierCompanion, 18f),
                    checkBox,
                    CheckBoxConstraint,
                )
                s.o1_2.a(
                    c_2.V(
                        if (item.isSelected)
                            R.drawable.res_check_box1_selected
                        else
                            R.drawable.res_check_box1,
                        composer
                    ),
                    null,
                    modifier1,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    120,
                )
            }
            composer.K()
            // The same 18f is passed as both values to m0 before the 30f size is applied.
            val padding = 18f
            val modifier2 = scope.g(
                o1_2.n(e.a_2.m0(io.a_2.a(modifierCompanion), padding, padding), 30f),
                playButton,
                PlayButtonConstraint,
            )
            s.o1_2.a(
                c_2.V(R.drawable.res_play1, composer),
                null,
                modifier2,
                null,
                null,
                0f,
                null,
                composer,
                56,
                120,
            )
            // The layout scope changed while composing, so the caller is notified.
            if (scope.b != revision0) {
                // This runs during composition, not on a user tap, each time the check above finds
                // scope.b changed.
                onClick()
            }
        }
    }
}
