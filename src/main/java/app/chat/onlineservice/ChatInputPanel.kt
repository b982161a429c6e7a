/*
 * Builds the online-service chat screen as a composable function object. The screen is a column
 * holding a title bar, a box with the paged message list plus an overlay, an input row, and a
 * media menu at the bottom. The constructor's state holders are read during invoke and passed on:
 * messages, userInfo, nickname, tabs, listState, expanded and scope go to MessageListContent, and
 * inputText feeds the text field and decides whether the send button shows. The expanded state
 * goes to MessageListContent, to AddButtonClickAction and to the visibility check for
 * MediaPickerMenu, so all three get the same holder. Each layout node is set up by the same
 * sequence of composer calls, so the box and the input row both end up inside the outer column.
 */
package app.chat.onlineservice
import s1.a
import app.chat.SendButtonContent

import g0.*
import r0.*

import android.content.Context

import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import androidx.compose.ui.platform.x1_2

import app.chat.ChatViewModelDelegate
import app.chat.ColumnEndOutline
import app.chat.NodeUpdateOutline

import c0.l0_2
import c0.t0_2

import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.h0_2

import e0.f6_2
import e0.n1_2
import e0.y6_2
import e0.z6_2

import usecase.PagingCarrier
import usecase.PagingList

import g0.Composer
import g0.MutableState
import g0.State

import kotlin.jvm.internal.Lambda

import v.d1_2
import v.h1_2
import v.k1_2
import v.o1_2

import w.n0_2

/**
 * Holds the ten values the content needs. The State fields are read inside invoke rather than in
 * the constructor, so each call sees their current values.
 */
class ChatInputPanel(
    @JvmField val navigator: ChatViewModelDelegate,
    @JvmField val listState: n0_2,
    @JvmField val messages: State<PagingCarrier<ChatMessageVo>>,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val scope: x1_2,
    @JvmField val userInfo: State<UserInfoResDto?>,
    @JvmField val nickname: State<String?>,
    @JvmField val tabs: State<Map<String, l0_2>>,
    @JvmField val inputText: State<String?>,
    @JvmField val context: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips building only when the bits of changed selected by 0xb equal exactly 2 and
        // composer.s() is true. With changed = 2, 2 and 0xb gives 2 and 2 xor 2 gives 0, so it may
        // skip; with changed = 3, 3 and 0xb gives 3 and 3 xor 2 gives 1, so the content is built.
        if (((changed and 0xb) xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            val modifier = r0.h_2.a_2.b
            val screenModifier = e.a_2.h0(e.a_2.b0(o1_2.g(modifier)))
            // edgePadding is used twice: as one side of the screen column's padding and as the
            // first padding value of the input bar.
            val edgePadding = 12f
            val columnModifier = e.a_2.p0(screenModifier, 0.0f, 0.0f, 0.0f, edgePadding, 7)
            val supportConstant = com.xiaojinzi.support.ktx.n_2.a
            val navigator = navigator
            val context = context
            // Screen column layout node
            composer.e(-483455358)
            // The column policy and the density, layout direction and view configuration read next
            // are each passed to h0_2.o with their matching m1 setter below, in this order.
            val columnPolicy = v.q_2.a(v.d_2.d, r0.a_2.a_3.n, composer)
            composer.e(-1323940314)
            val localDensity = s0_2.e_4
            val density = composer.F(localDensity) as h2.b_2
            val localLayoutDirection = s0_2.k_3
            val layoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val localViewConfiguration = s0_2.o_2
            val viewConfiguration = composer.F(localViewConfiguration) as h2_2
            val nodeFactory = m1.a_2.a_3.b_4
            val columnMaterializer = k1.q_2.b(columnModifier)
            // Each layout node here repeats this check, then either passes nodeFactory to
            // composer.v or calls composer.D(), depending on composer.l().
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            composer.t()
            val setMeasurePolicy = m1.a_2.a_3.e_4
            h0_2.o(composer, columnPolicy, setMeasurePolicy)
            val setDensity = m1.a_2.a_3.d_4
            h0_2.o(composer, density, setDensity)
            val setLayoutDirection = m1.a_2.a_3.f
            h0_2.o(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = m1.a_2.a_3.g
            // The view configuration goes through NodeUpdateOutline.finishUpdate, and its result
            // is handed to the materializer built from the column modifier.
            val columnUpdater = NodeUpdateOutline.finishUpdate(composer, viewConfiguration, setViewConfiguration, composer)
            columnMaterializer.invoke(columnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val columnScope = v.t_2.a
            // The title background is the theme's surface color read from the composer, converted
            // to a Long.
            val titleBackground = (composer.F(e0.r_2.a_5) as e0.q_2).surface.value.toLong()
            val titleColor = dn.a_2.s
            val title = com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_online_service)
            val textColor = dn.a_2.n
            // TitleBarAction receives navigator, so the title bar's action goes through the same
            // delegate as the input, send and media actions.
            hn.o.a(null, titleBackground, textColor, titleColor, 0, TitleBarAction(navigator), title, 3, null, null, null, null, null, null, null, composer, 2097152, 0,
                    32529)
            // Message list box
            val boxModifier = columnScope.a(modifier, true)
            // The box reuses nodeFactory and the same setters as the column. Only the policy and
            // the modifier differ, and an.n_2.b takes all four values in one call instead of
            // separate h0_2.o calls.
            val boxPolicy = n1_2.b(composer, 733328855, r0.a_2.a_3.c, false, composer, -1323940314)
            val boxDensity = composer.F(localDensity) as h2.b_2
            val boxLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val boxViewConfiguration = composer.F(localViewConfiguration) as h2_2
            val boxMaterializer = k1.q_2.b(boxModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val boxUpdater = an.n_2.b(composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity, composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration, setViewConfiguration, composer)
            boxMaterializer.invoke(boxUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // The list and MessageListContent get the same listState instance. messages reaches
            // the list through ChatStateReaders.Messages.pagingOf and reaches the content
            // unchanged.
            PagingList.render(o1_2.s(o1_2.h(modifier, 1.0f)), ChatStateReaders.Messages.pagingOf(messages), listState,
                    e.a_2.Q(composer, -819888283, MessageListContent(expanded, scope, listState, messages, userInfo, nickname, tabs)), composer, 3136, 0)
            val overlayModifier = e.b_2.j(o1_2.s(o1_2.h(modifier, 1.0f)), dn.a_2.c1)
            val noSpace = 0f
            val paddedOverlay = e.a_2.m0(overlayModifier, noSpace, 10f)
            // The overlay is emitted after the list inside the same box node, with noSpace as the
            // first padding value and 10f as the second.
            i2.b_2.a(ListOverlayContent, paddedOverlay, null, composer, 6, 4)
            // The same five-call sequence closes the input row further down and the menu row in
            // MediaPickerMenu.
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            // Input bar row
            val inputBarModifier = e.b_2.j(f1.c_2.x(e.a_2.m0(o1_2.h(modifier, 1.0f), edgePadding, noSpace), b0.i_2.b(36)), dn.a_2.H)
            val inputBarPadding = 6f
            val paddedInputBar = e.a_2.m0(inputBarModifier, inputBarPadding, inputBarPadding)
            val centerVertically = r0.a_2.a_3.l
            composer.e(693286680)
            val rowPolicy = h1_2.a(v.d_2.b, centerVertically, composer)
            composer.e(-1323940314)
            val rowDensity = composer.F(localDensity) as h2.b_2
            val rowLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val rowViewConfiguration = composer.F(localViewConfiguration) as h2_2
            val rowMaterializer = k1.q_2.b(paddedInputBar)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val rowUpdater = an.n_2.b(composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration, setViewConfiguration, composer)
            rowMaterializer.invoke(rowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            val rowScope = k1_2.a
            val inputModifier = o1_2.s(rowScope.b(modifier, 1.0f, true))
            val textFieldDefaults = f6_2.a
            val cursorColor = dn.a_2.u
            val transparent = w0.t_2.g
            val fieldColors = textFieldDefaults.b(cursorColor, transparent, transparent, transparent, transparent, composer, 2096922)
            val currentInput = inputText.value
            // A null inputText shows as an empty field.
            val text = currentInput ?: ""
            val keyboardOptions = t0_2.a(0, 4, 7)
            // InputImeAction and SendImeAction(navigator) fill the second and third argument
            // slots, and only the latter gets navigator.
            val keyboardActions = c0.s0_2(null, InputImeAction, SendImeAction(navigator), 27)
            val inputStyle = s1.x_2.a((composer.F(z6_2.a_5) as y6_2).body1, textColor, 0L, null, null, 0L, null, null, 0L, 262142)
            val horizontalPadding = 16f
            val verticalPadding = 8f
            val contentPadding = d1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val placeholder = ChatComposableSingletons.placeholder
            val valueChange = InputValueChange(navigator)
            // The field shows inputText's value on each call and reports edits to InputValueChange
            // with navigator. This method keeps no text state of its own.
            hn.d_2.d(inputModifier, fieldColors, text, inputStyle, 0, keyboardOptions, keyboardActions, null, placeholder, null, false, 5, contentPadding, valueChange, composer, 100663296, 438, 656)
            val addIconModifier = f1.c_2.x(o1_2.n(modifier, 24f), b0.i_2.a)
            composer.e(511388516)
            // Using or instead of || evaluates both checks every time. A new AddButtonClickAction
            // is built and passed to composer.E only when either check reports true or
            // composer.f() returned the Composer.a_2.b marker. Otherwise the object from
            // composer.f() is reused.
            val inputsChanged = composer.N(expanded) or composer.N(scope)
            var addClick = composer.f()
            if (inputsChanged || addClick == Composer.a_2.b) {
                addClick = AddButtonClickAction(scope, expanded)
                composer.E(addClick)
            }
            composer.K()
            @Suppress("UNCHECKED_CAST")
            val addButtonModifier = s.s_2.d(addIconModifier, false, addClick as Function0<Unit>, 7)
            s.o1_2.a(f1.c_2.V(com.hh.emo.R.drawable.res_add1, composer), null, addButtonModifier, null, null, 0.0f, null, composer, 56, 120)
            val typedText = inputText.value
            // hasText is false for null or "" and true for any other string, including " ".
            val hasText = !(typedText == null || typedText.length == 0)
            // Send button only shows while there is text
            q.c_2.c(rowScope, hasText, null, null, null, null, e.a_2.Q(composer, -819911233, SendButtonContent(navigator)), composer, 1572870, 30)
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            // The media menu is emitted in the outer column after the input row. Its visibility
            // follows ChatStateReaders.isExpanded on the same expanded holder that
            // AddButtonClickAction receives.
            q.c_2.b(columnScope, ChatStateReaders.isExpanded(expanded), null, null, null, null, e.a_2.Q(composer, -819912606, MediaPickerMenu(navigator, context)), composer,
                    1572870, 30)
            // Closes the outer column opened at the top of this branch.
            ColumnEndOutline.endColumn(composer)
        }
    }
}
