/*
 * Composes the content of one media cell inside a constraint scope. It shows the item's uri
 * through hn.d_2.b for videos or hn.d_2.a otherwise, then a duration label for videos, a tint for
 * selected items, the selection number, an icon and an optional badge tint. Placement comes from
 * four references taken from callStore, and each one is passed with a constraint block to
 * aEpoch.g. callStore.b is read before composing and compared afterwards to decide whether
 * onLayoutChanged runs.
 */
package app.imageselect.ui

import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO
import e0.o3_2
import e0.p3_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.*
import k2.*
import r0.*
import s1.*
import g0.g_2
import g0.j2_2
import k2.n_2
import s1.x_2
import app.util2.formatDuration
import v.o1_2
import z0.c_2

class SelectionItemContent(
    private val callStore: n_2,
    private val onLayoutChanged: () -> Unit,
    private val item: CombineImageOrVideoItemDTO,
    private val textStyle: x_2,
    private val selectedIcon: c_2,
    private val unselectedIcon: c_2,
    private val showBadge: j2_2<Boolean>,
) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, changed: Int) {
        // Because of precedence this reads ((changed and 0xb) xor 2) == 0, that is changed & 0xb
        // equals 2. For example, changed 2 gives 2 xor 2 = 0, so composer.s() is checked and may
        // lead to composer.z(). Changed 3 gives 3 xor 2 = 1, so the body always composes.
        if ((changed and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            // b is read before j() and before any element is composed, so the check at the end
            // sees only changes made during this body.
            val aVersionBefore = callStore.b
            callStore.j()
            val aEpoch = callStore
            // Each of the four references goes to at most one element below. constrainStart is
            // used only when the item is a video.
            val references = aEpoch.i()
            val constrainStart = references.a()
            val constrainTop = references.d()
            val constrainEnd = references.e()
            val constrainBottom = references.f()
            if (item.core.isVideo) {
                // Each branch wraps its call between composer.e with its own key and composer.K(),
                // so the video and image paths use different keys.
                composer.e(1339179668)
                hn.d_2.b(
                    o1_2.g(r0.h_2.a_2.b), null, null, null, item.core.uri, k1.f_2.a_2.b,
                    composer, 229376, 14
                )
                composer.K()
            } else {
                composer.e(1339180261)
                hn.d_2.a(
                    o1_2.g(r0.h_2.a_2.b), null, null, null, null, item.core.uri, k1.f_2.a_2.b,
                    composer, 1835008, 30
                )
                composer.K()
            }
            // This e and K pair surrounds the duration block whether or not it runs, so the calls
            // stay paired for images too.
            composer.e(1339180844)
            if (item.core.isVideo) {
                val durationBackground = e.b_2.j(
                    f1.c_2.x(
                        o1_2.s(o1_2.u(r0.h_2.a_2.b)), (composer.F(p3_2.a_5) as o3_2).small
                    ), faintTint
                )
                val padding = 2f
                val durationModifier = aEpoch.g(
                    e.a_2.m0(durationBackground, padding, padding), constrainStart, TopBottomConstraint
                )
                // A null duration gives an empty label, and the text element is still composed.
                val durationText = item.core.duration
                    ?.let { formatDuration(it) } ?: ""
                val baseStyle = (composer.F(z6_2.a_5) as y6_2).body2
                val durationStyle = x_2.a(
                    baseStyle, w0.t_2.d, hd.t_2.p(10), null, null, 0L, null, null, 0L, 262140
                )
                v6_2.c(
                    durationText, durationModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(6), 0L, 0, false, 0,
                    null, durationStyle, composer, 0, 0, 32252
                )
            }
            composer.K()
            composer.e(1339182947)
            // mediumTint covers the cell only for selected items, and the badge condition below
            // excludes selected ones.
            if (item.isSelected) {
                v.i_2.a(e.b_2.j(o1_2.g(r0.h_2.a_2.b), mediumTint), composer, 0)
            }
            composer.K()
            val modifierCompanion = r0.h_2.a_2.b
            // A null selectNumber shows an empty string, so this text element is composed for
            // every item.
            v6_2.c(
                item.selectNumber?.toString() ?: "",
                aEpoch.g(o1_2.t(modifierCompanion, null, 3), constrainTop, LinkedConstraintUnused),
                0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, textStyle, composer,
                0, 0, 32252
            )
            // The icon follows item.isSelected, the same flag that controls the tint above.
            s.o1_2.a(
                if (item.isSelected) selectedIcon else unselectedIcon,
                null,
                aEpoch.g(
                    o1_2.n(e.a_2.l0(io.a_2.a(modifierCompanion), 6), 18),
                    constrainEnd, ConstrainTopStart,
                ),
                null, null, 0.0f, null, composer, 56, 120
            )
            // Both conditions are read on each composition, so toggling showBadge or the selection
            // changes whether this tint is composed.
            if (showBadge.value && !item.isSelected) {
                v.i_2.a(
                    e.b_2.j(
                        aEpoch.g(o1_2.g(modifierCompanion), constrainBottom, EmptyConstraintBlock),
                        softTint
                    ),
                    composer, 0
                )
            }
            // The scope changed while composing, so a new layout pass is requested.
            if (aEpoch.b != aVersionBefore) {
                onLayoutChanged()
            }
        }
    }
}
