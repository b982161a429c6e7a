/*
 * Draws a top bar row with a navigation icon, a title text that takes the spare width, and up to
 * three trailing actions, inside a container colored by containerColor and contentColor. AppBar
 * first folds its three change masks into dirty and dirty1, one three-bit slot per argument. It
 * then either skips and keeps the arguments as given, or fills in defaults for those that changed2
 * marks. The resolved values feed two places: the row lambda `content`, which is handed to
 * e0.j_2.b, and the restart lambda registered at the end, which calls AppBar again with those same
 * values. TopBarTitle and OnClickRunner supply the trailing action icons and the click wrapper for
 * actionContent.
 */
package app.dialog.ui

import android.content.Context
import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import e0.r1_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.*
import g0.g_2
import r0.*
import s.s_2
import s1.a
import s1.x_2
import v.b0_2
import v.h1_2
import v.j1_2
import v.o1_2
import v.w0_2
import v.y1_2

fun AppBar(
    modifier: r0.h_2,
    containerColor: Long,
    contentColor: Long,
    navIconColor: Long,
    navIconRes: Int,
    navClick: (() -> Unit)?,
    titleDto: StringItemDto?,
    titleAlign: Int,
    actionRes: Int?,
    actionContent: ((g_2, Int) -> Unit)?,
    onAction: (() -> Unit)?,
    action1Res: Int?,
    onAction1: (() -> Unit)?,
    action2Res: Int?,
    onAction2: (() -> Unit)?,
    composer: g_2,
    changed: Int,
    changed1: Int,
    changed2: Int
) {
    // dirty and dirty1 start from the caller's masks and gain one three-bit slot per argument.
    // Slot n sits at shift 1 + 3n, so modifier uses 0xe, containerColor uses 0x70 and titleAlign,
    // slot 7, uses 0x1c00000. Bit 0 is left for the restart flag that the lambda at the end sets
    // with changed or 1.
    var dirty = changed
    var dirty1 = changed1
    // These copies start as the passed values and are overwritten only when changed2 marks the
    // argument as defaulted. Both the row lambda and the restart lambda capture them, so they must
    // hold the resolved values by the time either runs.
    var backgroundColor = containerColor
    var textColor = contentColor
    var iconColor = navIconColor
    var iconRes = navIconRes
    var align = titleAlign
    val current = composer.p(-472288386)
    // Record per argument whether it changed; changed2 marks the arguments left at their defaults
    val modifierDefault = changed2 and 1
    // A defaulted argument gets slot value 3 (6 once shifted) and is never compared. Otherwise the
    // slot is filled only when the caller left it at zero: 4 when current.N(modifier) is true, 2
    // when it is false.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (current.N(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        // For the color, icon and alignment arguments, a set bit in changed2 forces the lower
        // value without consulting current.j; for example, a defaulted containerColor gives 16
        // rather than 32.
        dirty = dirty or if ((changed2 and 2) == 0 && current.j(containerColor)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if ((changed2 and 4) == 0 && current.j(contentColor)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if ((changed2 and 8) == 0 && current.j(navIconColor)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if ((changed2 and 0x10) == 0 && current.i(navIconRes)) 16384 else 8192
    }
    val navClickDefault = changed2 and 0x20
    if (navClickDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (current.N(navClick)) 131072 else 65536
    }
    // titleDto is never compared: its slot (0x380000) only receives 0x80000 when it is defaulted.
    // This is why the skip test below also requires changed2 bit 0x40.
    val titleDtoDefault = changed2 and 0x40
    if (titleDtoDefault != 0) {
        dirty = dirty or 0x80000
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if ((changed2 and 0x80) == 0 && current.i(titleAlign)) 8388608 else 4194304
    }
    val actionResDefault = changed2 and 0x100
    if (actionResDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((0xe000000 and changed) == 0) {
        dirty = dirty or if (current.N(actionRes)) 67108864 else 33554432
    }
    val actionContentDefault = changed2 and 0x200
    if (actionContentDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (current.N(actionContent)) 536870912 else 268435456
    }
    val onActionDefault = changed2 and 0x400
    // onAction opens dirty1, which uses the same slot layout from bit 1 as dirty. dirty1 already
    // equals changed1 at this point, so assigning here instead of or-ing loses nothing.
    if (onActionDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or if (current.N(onAction)) 4 else 2
    }
    val action1ResDefault = changed2 and 0x800
    if (action1ResDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if (current.N(action1Res)) 32 else 16
    }
    val onAction1Default = changed2 and 0x1000
    if (onAction1Default != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or if (current.N(onAction1)) 256 else 128
    }
    val action2ResDefault = changed2 and 0x2000
    if (action2ResDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or if (current.N(action2Res)) 2048 else 1024
    }
    val onAction2Default = changed2 and 0x4000
    if (onAction2Default != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or if (current.N(onAction2)) 16384 else 8192
    }
    val modifierValue: r0.h_2
    val navClickValue: (() -> Unit)?
    val titleValue: StringItemDto?
    val actionValue: Int?
    val actionContentValue: ((g_2, Int) -> Unit)?
    val onActionValue: (() -> Unit)?
    val action1Value: Int?
    val onAction1Value: (() -> Unit)?
    val action2Value: Int?
    var onAction2Value: (() -> Unit)?
    // Skip when nothing changed and the composer allows it
    if ((changed2.inv() and 0x40) == 0 &&
        ((0x5b6db6db and dirty) xor 0x12492492) == 0 &&
        ((0xb6db and dirty1) xor 0x2492) == 0 &&
        current.s()
    ) {
        // The mask 0x5b6db6db keeps bit 0 plus the lowest and highest bit of every slot, and the
        // result must equal 0x12492492, which is just the lowest bit of each slot. A slot value of
        // 2 (the 4, 32, 256 and so on chosen when current.N or current.j is true) or a set bit 0
        // therefore prevents skipping, while slot values 1 and 3 allow it. dirty1 is tested the
        // same way with 0xb6db and 0x2492.
        current.z()
        modifierValue = modifier
        navClickValue = navClick
        titleValue = titleDto
        actionContentValue = actionContent
        onActionValue = onAction
        action1Value = action1Res
        onAction1Value = onAction1
        action2Value = action2Res
        onAction2Value = onAction2
        actionValue = actionRes
    } else {
        current.o()
        // onAction2Value starts as null so that it stays null when onAction2 is defaulted; the
        // default branch below assigns it only otherwise.
        onAction2Value = null
        // When bit 0 of changed is set and current.C() is false, the passed values are taken as
        // already resolved. The defaulted color, icon and alignment slots are cleared, but no
        // default is recomputed.
        if ((changed and 1) != 0 && !current.C()) {
            current.z()
            if ((changed2 and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((changed2 and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((changed2 and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((changed2 and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            dirty = if ((changed2 and 0x80) != 0) dirty and 0x1c00000.inv() else dirty
            modifierValue = modifier
            navClickValue = navClick
            titleValue = titleDto
            actionValue = actionRes
            actionContentValue = actionContent
            action1Value = action1Res
            onAction1Value = onAction1
            action2Value = action2Res
            onAction2Value = onAction2
            onActionValue = onAction
        } else {
            // On this path, each argument flagged in changed2 is replaced by its default. For the
            // colors, icon and alignment, the slot is also cleared so that it carries no
            // comparison result.
            modifierValue = if (modifierDefault != 0) r0.h_2.a_2.b else modifier
            if ((changed2 and 2) != 0) {
                // Order matters here: contentColor's default is derived from the resolved
                // backgroundColor, and navIconColor's default copies the resolved textColor.
                // Moving these blocks would derive the defaults from unresolved values.
                backgroundColor = e0.r_2.d(current.F(e0.r_2.a_5) as e0.q_2)
                dirty = dirty and 0x70.inv()
            }
            if ((changed2 and 4) != 0) {
                textColor = e0.r_2.b(backgroundColor, current)
                dirty = dirty and 0x380.inv()
            }
            if ((changed2 and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
                iconColor = textColor
            }
            if ((changed2 and 0x10) != 0) {
                // The defaults are res_back1 for the nav icon and 5 for titleAlign, which reaches
                // the title through d2.e_2. The navigation handler, the title and every action
                // default to null.
                iconRes = com.hh.emo.R.drawable.res_back1
                dirty = dirty and 0xe000.inv()
            }
            navClickValue = if (navClickDefault != 0) null else navClick
            titleValue = if (titleDtoDefault != 0) null else titleDto
            if ((changed2 and 0x80) != 0) {
                align = 5
                dirty = dirty and 0x1c00000.inv()
            }
            actionValue = if (actionResDefault != 0) null else actionRes
            actionContentValue = if (actionContentDefault != 0) null else actionContent
            onActionValue = if (onActionDefault != 0) null else onAction
            action1Value = if (action1ResDefault != 0) null else action1Res
            onAction1Value = if (onAction1Default != 0) null else onAction1
            action2Value = if (action2ResDefault != 0) null else action2Res
            if (onAction2Default == 0) {
                onAction2Value = onAction2
            }
        }
        current.M()
        // finish captures this Context and passes it to tryFinishActivity when it runs.
        val context = current.F(a0_2.b_4) as Context
        val finish: () -> Unit = { tryFinishActivity(context) }
        // Without a back handler the back button falls back to the context helper
        val onNav = navClickValue ?: finish
        current.e(-675090670)
        val insets = y1_2.v_3.c(current).f
        current.K()
        // The first lambda argument is ignored. The lambda reads only resolved locals, so any
        // defaults are already applied.
        val content: (j1_2, g_2, Int) -> Unit = { _, rowComposer, rowChanged ->
            if ((rowChanged and 0x51 xor 0x10) == 0 && rowComposer.s()) {
                rowComposer.z()
            } else {
                val verticalAlignment = r0.a_2.a_3.l
                rowComposer.e(693286680)
                val companion = r0.h_2.a_2.b
                v.d_2.a
                val rowMeasurePolicy = h1_2.a(v.d_2.b, verticalAlignment, rowComposer)
                rowComposer.e(-1323940314)
                // These locals, nodeFactory and the setters below are reused for the actionContent
                // box further down, so both layouts read the same density, layout direction and
                // view configuration.
                val densityLocal = s0_2.e_4
                val density = rowComposer.F(densityLocal) as h2.b_2
                val layoutDirectionLocal = s0_2.k_3
                val layoutDirection = rowComposer.F(layoutDirectionLocal) as h2.j_2
                val viewConfigurationLocal = s0_2.o_2
                val viewConfiguration = rowComposer.F(viewConfigurationLocal) as h2_2
                val nodeFactory = m1.a_2.a_3.b_4
                val rowSkippableUpdate = k1.q_2.b(companion)
                if (rowComposer.u() !is g0.d_2) {
                    e.a_2.c0()
                    throw NullPointerException()
                }
                rowComposer.r()
                if (rowComposer.l()) {
                    rowComposer.v(nodeFactory)
                } else {
                    rowComposer.D()
                }
                rowComposer.t()
                val setMeasurePolicy = m1.a_2.a_3.e_4
                // The measure policy, density and layout direction each go through h0_2.o with
                // their setter. The view configuration goes through be.i_2.b instead, and its
                // result is handed to rowSkippableUpdate.
                h0_2.o(rowComposer, rowMeasurePolicy, setMeasurePolicy)
                val setDensity = m1.a_2.a_3.d_4
                h0_2.o(rowComposer, density, setDensity)
                val setLayoutDirection = m1.a_2.a_3.f
                h0_2.o(rowComposer, layoutDirection, setLayoutDirection)
                val setViewConfiguration = m1.a_2.a_3.g
                val rowUpdater = be.i_2.b(rowComposer, viewConfiguration, setViewConfiguration, rowComposer)
                (rowSkippableUpdate as n0.b_2).z(rowUpdater, rowComposer, 0)
                rowComposer.e(2058660585)
                rowComposer.e(-678309503)
                // The navigation icon receives iconRes, iconColor and the whole dirty mask, and
                // clicking it runs onNav.
                r1_2.a(
                    onNav, null, false, null,
                    e.a_2.Q(rowComposer, -819892657, BackIcon(iconRes, dirty, iconColor)) as Function2<g_2, Int, Unit>,
                    rowComposer, 24576, 14
                )
                val zeroDp = 0f
                // This element, built from 12f and zeroDp, separates the navigation icon from the
                // title.
                e.b_2.f(o1_2.o(companion, 12f, zeroDp), rowComposer, 6)
                require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                g1_2.a_5
                g1_2.a_5
                // The weight 1.0 checked just above goes into w0_2 with true, letting the title
                // take the width the other items leave. 16f is the only nonzero of the four values
                // given with it.
                val titleModifier = e.a_2.p0(w0_2(1.0f, true), 0.0f, 0.0f, 16f, 0.0f, 11)
                rowComposer.e(-1753654739)
                // A null title skips the an.c_2.g lookup entirely and is then shown as the empty
                // string.
                val titleText: String? = if (titleValue == null) {
                    null
                } else {
                    an.c_2.g(titleValue, rowComposer)
                }
                rowComposer.K()
                val text = titleText ?: ""
                // subtitle1 is read through z6_2.a_5 and recolored with textColor, so the title
                // follows contentColor or its derived default.
                val style = x_2.a(
                    (rowComposer.F(z6_2.a_5) as y6_2).subtitle1, textColor, 0L, null, null, 0L, null, null, 0L, 262142
                )
                // The last flag moves the titleAlign slot to where v6_2.c expects it: 0x1c00000
                // shl 6 = 0x70000000. Every other slot is dropped.
                v6_2.c(
                    text, titleModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(align), 0L, 0, false, 0, null,
                    style, rowComposer, (dirty shl 6) and 0x70000000, 0, 32252
                )
                // The trailing items run in the order action2, action1, then action. A missing
                // action2 or action1 leaves an element sized with zeroDp in its place, while a
                // missing main action (with no actionContent) leaves one sized 24f.
                if (action2Value == null) {
                    rowComposer.e(-1753654491)
                    e.b_2.f(o1_2.q(companion, zeroDp), rowComposer, 6)
                    rowComposer.K()
                } else {
                    rowComposer.e(-1753654406)
                    // Remember the click handler keyed on the callback
                    rowComposer.e(1157296644)
                    val clickChanged = rowComposer.N(onAction2Value)
                    var remembered = rowComposer.f()
                    // The wrapper is rebuilt only when rowComposer.N reports true for the
                    // callback, or when the stored value is still the g_2.a_2.b marker, as on the
                    // first pass. Otherwise the stored instance is reused, so the button keeps
                    // receiving the same object.
                    if (clickChanged || remembered === g_2.a_2.b) {
                        remembered = ActionRunner(onAction2Value)
                        rowComposer.E(remembered)
                    }
                    rowComposer.K()
                    // Both secondary actions pass dirty1 as TopBarTitle's position, while the main
                    // action below passes dirty.
                    r1_2.a(
                        remembered as () -> Unit, null, false, null,
                        e.a_2.Q(rowComposer, -819893708, TopBarTitle(action2Value, dirty1)) as Function2<g_2, Int, Unit>,
                        rowComposer, 24576, 14
                    )
                    rowComposer.K()
                }
                if (action1Value == null) {
                    rowComposer.e(-1753653954)
                    e.b_2.f(o1_2.q(companion, zeroDp), rowComposer, 6)
                    rowComposer.K()
                } else {
                    rowComposer.e(-1753653869)
                    rowComposer.e(1157296644)
                    val clickChanged = rowComposer.N(onAction1Value)
                    var remembered = rowComposer.f()
                    if (clickChanged || remembered === g_2.a_2.b) {
                        remembered = ActionRunnerB(onAction1Value)
                        rowComposer.E(remembered)
                    }
                    rowComposer.K()
                    r1_2.a(
                        remembered as () -> Unit, null, false, null,
                        e.a_2.Q(rowComposer, -819894179, TopBarTitle(action1Value, dirty1)) as Function2<g_2, Int, Unit>,
                        rowComposer, 24576, 14
                    )
                    rowComposer.K()
                }
                // When both actionRes and actionContent are set, both are drawn. Both call
                // onActionValue, each through its own remembered wrapper.
                if (actionValue == null && actionContentValue == null) {
                    rowComposer.e(-1753653396)
                    e.b_2.f(o1_2.q(companion, 24f), rowComposer, 6)
                    rowComposer.K()
                } else {
                    rowComposer.e(-1753653310)
                    rowComposer.e(-1753653278)
                    if (actionValue != null) {
                        rowComposer.e(1157296644)
                        val clickChanged = rowComposer.N(onActionValue)
                        var remembered = rowComposer.f()
                        if (clickChanged || remembered === g_2.a_2.b) {
                            remembered = ActionRunnerC(onActionValue)
                            rowComposer.E(remembered)
                        }
                        rowComposer.K()
                        r1_2.a(
                            remembered as () -> Unit, null, false, null,
                            e.a_2.Q(rowComposer, -819890252, TopBarTitle(actionValue, dirty)) as Function2<g_2, Int, Unit>,
                            rowComposer, 24576, 14
                        )
                    }
                    rowComposer.K()
                    // actionContent sits in a box clipped with corner 2f. The box takes the
                    // remembered OnClickRunner, which does nothing when onActionValue is null.
                    if (actionContentValue != null) {
                        val wrapped = o1_2.t(companion, null, 3)
                        val corner = 2f
                        val clipped = f1.c_2.x(wrapped, b0.i_2.b(corner))
                        rowComposer.e(1157296644)
                        val clickChanged = rowComposer.N(onActionValue)
                        var remembered = rowComposer.f()
                        if (clickChanged || remembered === g_2.a_2.b) {
                            remembered = OnClickRunner(onActionValue)
                            rowComposer.E(remembered)
                        }
                        rowComposer.K()
                        val boxModifier = e.a_2.m0(s_2.d(clipped, false, remembered as () -> Unit, 7), corner, corner)
                        com.xiaojinzi.support.ktx.n_2.a
                        rowComposer.e(733328855)
                        val boxMeasurePolicy = v.i_2.d(r0.a_2.a_3.b, false, rowComposer)
                        rowComposer.e(-1323940314)
                        val boxDensity = rowComposer.F(densityLocal) as h2.b_2
                        val boxLayoutDirection = rowComposer.F(layoutDirectionLocal) as h2.j_2
                        val boxViewConfiguration = rowComposer.F(viewConfigurationLocal) as h2_2
                        val boxSkippableUpdate = k1.q_2.b(boxModifier)
                        if (rowComposer.u() !is g0.d_2) {
                            e.a_2.c0()
                            throw NullPointerException()
                        }
                        rowComposer.r()
                        if (rowComposer.l()) {
                            rowComposer.v(nodeFactory)
                        } else {
                            rowComposer.D()
                        }
                        val boxUpdater = an.n_2.b(
                            rowComposer, rowComposer, boxMeasurePolicy, setMeasurePolicy, rowComposer, boxDensity,
                            setDensity, rowComposer, boxLayoutDirection, setLayoutDirection, rowComposer,
                            boxViewConfiguration, setViewConfiguration, rowComposer
                        )
                        (boxSkippableUpdate as n0.b_2).z(boxUpdater, rowComposer, 0)
                        rowComposer.e(2058660585)
                        rowComposer.e(-2137368960)
                        // actionContent gets its own slot from dirty: 0x70000000 shr 27 = 0xe,
                        // which places the slot first in the mask it receives.
                        actionContentValue.invoke(rowComposer, dirty shr 27 and 0xe)
                        // These five closing calls match, in reverse order, the four e() calls and
                        // one r() made for the box, so keep the counts equal when editing.
                        rowComposer.K()
                        rowComposer.K()
                        rowComposer.L()
                        rowComposer.K()
                        rowComposer.K()
                    }
                    rowComposer.K()
                }
                // An 8f element ends the row. The calls after it close the row's own four e()
                // calls and one r(), in reverse order.
                e.b_2.f(o1_2.q(companion, 8f), rowComposer, 6)
                rowComposer.K()
                rowComposer.K()
                rowComposer.L()
                rowComposer.K()
                rowComposer.K()
            }
        }
        // The container call takes modifier, containerColor and contentColor in the same three
        // leading positions, so their slots (0xe, 0x70, 0x380) are forwarded from dirty unchanged.
        // The remaining bits come from the constant 0x30c00.
        e0.j_2.b(
            modifierValue, backgroundColor, textColor, 0f,
            b0_2(insets, current.F(s0_2.e_4) as h2.b_2),
            e.a_2.Q(current, -819892552, content) as Function3<j1_2, g_2, Int, Unit>,
            current,
            (dirty and 0x380) or (0x30c00 or (dirty and 0xe) or (dirty and 0x70)),
            0
        )
    }
    // The restart lambda captures the resolved locals rather than the original arguments, and
    // passes changed or 1 with the same changed1 and changed2. Bit 0 makes the skip test fail.
    // When current.C() is false, it also sends the rerun down the branch that keeps those values
    // instead of recomputing defaults.
    val scope = current.w()
    if (scope != null) {
        // Re-run with the resolved arguments when the group is recomposed
        scope.a { restartComposer: g_2, _: Int ->
            AppBar(
                modifierValue, backgroundColor, textColor, iconColor, iconRes, navClickValue, titleValue, align,
                actionValue, actionContentValue, onActionValue, action1Value, onAction1Value, action2Value,
                onAction2Value, restartComposer, changed or 1, changed1, changed2
            )
        }
    }
}
