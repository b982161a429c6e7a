/*
 * Builds the invite page by emitting a stack of nested layout nodes into the composer passed to
 * invoke, and stores nothing between calls. Data comes from two places: vm.shareInvite feeds the
 * count and profit in the statistics row, and settingState supplies the shareRule text shown in
 * the rule box. Context goes to the three click objects; userInfoState and settingState reach only
 * InviteNowClick, apart from the settingOf read for the rule text. Each block follows the same
 * order: build a measure policy, read density, layout direction and view configuration through
 * composer.F, run the g0.d_2 guard, branch on composer.l(), then pass an updater to z on the
 * block's content.
 */
package app.invite

import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import androidx.fragment.app.x0_2
import com.hh.emo.lib.res.main.SettingResDto
import com.hh.emo.lib.res.user.ShareInviteResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.h0_2
import e0.n1_2
import e0.v6_2
import g0.*
import g0.g_2
import r0.*
import s1.a
import g0.j2_2
import g0.x1_2
import gr.o0_2
import hd.t_2
import kotlin.jvm.functions.Function4
import s1.x_2
import v.h1_2
import v.k1_2
import v.o1_2

/**
 * Content of the invite page: header background, invite statistics card,
 * invite button and the share rules.
 */
class InviteShareContent(
    val context: android.content.Context,
    val userInfoState: j2_2<UserInfoResDto>,
    val settingState: j2_2<SettingResDto>
) : Function4<v.k_2, CanSendCodeState, g_2, Int, Unit> {

    /**
     * Only the bits in 0x70 of changed are looked at for vm, and vm is used only for that test and
     * for reading shareInvite; the other three constructor values are read on every call
     * regardless of changed.
     */
    override fun invoke(commonContentView: v.k_2, vm: CanSendCodeState, composer: g_2, changed: Int) {
        var dirty = changed
        // When none of the 0x70 bits (16, 32, 64) is set, the result of composer.N(vm) decides
        // which bit is added: 32 for true, 16 for false. When any of them is set, dirty keeps
        // changed unchanged.
        if ((changed and 0x70) == 0) {
            dirty = changed or if (composer.N(vm)) 32 else 16
        }
        // Skip when the view model did not change and the composer allows skipping.
        if (((dirty and 0x2d1) xor 0x90) == 0 && composer.s()) {
            // Worked case: changed = 0x80 with composer.N(vm) false gives dirty = 0x90; 0x90 and
            // 0x2d1 is 0x90, and xor 0x90 is 0, so the method returns here if composer.s() is
            // true. With composer.N(vm) true, dirty = 0xA0, masking gives 0x80, xor gives 0x10,
            // and the page is built. Any of bits 0, 6 or 9 in changed also prevents the return.
            composer.z()
            return
        }

        // The second argument is null, and every read of this state below treats a null value as
        // no data. In that case the count shows "0" and the profit is formatted from 0.0f.
        val shareInviteState = r6.b_2.v(vm.shareInvite, null, composer)
        // Every modifier chain in the method starts from base, so the blocks differ only by the
        // calls chained onto it.
        val base = r0.h_2.a_2.b
        val fullSize = o1_2.g(base)
        // The same colour value is given to the root box and to the filler box under the header
        // image, so both change together.
        val pageBackground = dn.a_2.y0
        val rootModifier = o0_2.i(e.b_2.j(fullSize, pageBackground), o0_2.d(composer), 14)
        com.xiaojinzi.support.ktx.n_2.a

        // Root box
        composer.e(733328855)
        // The three locals read just below (densityLocal, layoutDirectionLocal,
        // viewConfigurationLocal) are read again by each later column and row block, rather than
        // those blocks reusing the root's values.
        val rootMeasurePolicy = v.i_2.d(r0.a_2.a_3.b, false, composer)
        composer.e(-1323940314)
        val densityLocal = s0_2.e_4
        val density = composer.F(densityLocal) as h2.b_2
        val layoutDirectionLocal = s0_2.k_3
        val layoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val viewConfigurationLocal = s0_2.o_2
        val viewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        // nodeCompanion is used again only by the rule box and the rule title. They take their
        // constructor from nodeCompanion.a() instead of nodeConstructor.
        val nodeCompanion = m1.a_2.L
        // This single nodeConstructor value is passed to composer.v by every block from the root
        // box through the invite button.
        val nodeConstructor = m1.a_2.a_3.b_4
        val rootContent = k1.q_2.b(rootModifier)
        // Every block repeats this guard. If composer.u() is not a g0.d_2, e.a_2.c0() runs and a
        // NullPointerException is thrown, so no later node is emitted.
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        // Whichever side of the composer.l() branch runs, the updater built after it is still
        // applied to the block's content, so the two paths converge before the children.
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        composer.t()
        // These four setter values are read once and reused by every later block. Each helper call
        // receives a value next to its setter, in the order measure policy, density, layout
        // direction, view configuration.
        val setMeasurePolicy = m1.a_2.a_3.e_4
        h0_2.o(composer, rootMeasurePolicy, setMeasurePolicy)
        val setDensity = m1.a_2.a_3.d_4
        h0_2.o(composer, density, setDensity)
        val setLayoutDirection = m1.a_2.a_3.f
        h0_2.o(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = m1.a_2.a_3.g
        val rootUpdater = be.i_2.b(composer, viewConfiguration, setViewConfiguration, composer)
        (rootContent as n0.b_2).z(rootUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)

        // Background layer column
        val backgroundLayerModifier = o1_2.g(base)
        composer.e(-483455358)
        v.d_2.a
        val top = v.d_2.d
        val start = r0.a_2.a_3.n
        val backgroundMeasurePolicy = v.q_2.a(top, start, composer)
        composer.e(-1323940314)
        val backgroundDensity = composer.F(densityLocal) as h2.b_2
        val backgroundLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val backgroundViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val backgroundContent = k1.q_2.b(backgroundLayerModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val backgroundUpdater = an.n_2.b(
            composer, composer, backgroundMeasurePolicy, setMeasurePolicy, composer, backgroundDensity, setDensity,
            composer, backgroundLayoutDirection, setLayoutDirection, composer, backgroundViewConfiguration,
            setViewConfiguration, composer
        )
        (backgroundContent as n0.b_2).z(backgroundUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        // The header image takes the full width from o1_2.h(base, 1.0f) and the ratio 0.9375f
        // through f1.c_2.t. The same f1.c_2.t call gets 1.5182186f for the top spacer of the
        // content column and 4.375f for the invite button.
        val headerImageModifier = f1.c_2.t(o1_2.h(base, 1.0f), 0.9375f)
        // This is the only image call with a non-null fifth argument (k1.f_2.a_2.g). It is also
        // the only one ending in 24632, 104 instead of 56, 120, so the trailing numbers have to
        // change whenever the arguments do.
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.emo_res_bg12, composer), null, headerImageModifier, null,
            k1.f_2.a_2.g, 0.0f, null, composer, 24632, 104
        )
        // This box takes the same o1_2.g modifier as the root box, coloured with pageBackground,
        // and is emitted after the header image inside the background column.
        v.i_2.a(e.b_2.j(o1_2.g(base), pageBackground), composer, 0)
        // A run of five calls, K, K, L, K, K, appears where a block's children end. Here it
        // follows the background column; later runs follow the invite button, the statistics card,
        // the rule title, the rule box, the content column and the root box. A run has to move
        // with its block.
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()

        // Foreground content column
        val contentModifier = o1_2.s(o1_2.h(base, 1.0f))
        val centerHorizontally = r0.a_2.a_3.o
        // x0_2.b receives the pair -483455358 and -1323940314, which the background and card
        // columns pass to composer.e separately, together with top and centerHorizontally for this
        // column.
        val contentMeasurePolicy = x0_2.b(composer, -483455358, top, centerHorizontally, composer, -1323940314)
        val contentDensity = composer.F(densityLocal) as h2.b_2
        val contentLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val contentViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val content = k1.q_2.b(contentModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val contentUpdater = an.n_2.b(
            composer, composer, contentMeasurePolicy, setMeasurePolicy, composer, contentDensity, setDensity,
            composer, contentLayoutDirection, setLayoutDirection, composer, contentViewConfiguration,
            setViewConfiguration, composer
        )
        (content as n0.b_2).z(contentUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        e.b_2.f(f1.c_2.t(o1_2.h(base, 1.0f), 1.5182186f), composer, 0)

        // Invite statistics card
        val cardBase = o1_2.s(o1_2.i(e.b_2.H(base, 10.0f)))
        // horizontalPadding (28) is passed to e.a_2.m0 for the card and again for the rule text.
        // The two stay aligned only while both read this value.
        val horizontalPadding = 28f
        // zeroPadding is the second e.a_2.m0 argument for the card, the statistics row, the invite
        // button and the rule text. It is also the first argument for statsModifier.
        val zeroPadding = 0f
        val cardModifier = e.b_2.j(
            f1.c_2.x(e.a_2.m0(cardBase, horizontalPadding, zeroPadding), h0_2.i(composer).small),
            h0_2.h(composer).background
        )
        composer.e(-483455358)
        val cardMeasurePolicy = v.q_2.a(top, start, composer)
        composer.e(-1323940314)
        val cardDensity = composer.F(densityLocal) as h2.b_2
        val cardLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val cardViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val cardContent = k1.q_2.b(cardModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val cardUpdater = an.n_2.b(
            composer, composer, cardMeasurePolicy, setMeasurePolicy, composer, cardDensity, setDensity,
            composer, cardLayoutDirection, setLayoutDirection, composer, cardViewConfiguration,
            setViewConfiguration, composer
        )
        (cardContent as n0.b_2).z(cardUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        // titleSpacing (20) does more than space the title. It is the first e.a_2.m0 argument of
        // the statistics row, the second argument of the rule text's p0 call, and the first
        // argument of the rule text's outer m0 call.
        val titleSpacing = 20f
        e.b_2.f(o1_2.j(base, titleSpacing), composer, 0)
        g1_2.a_5
        g1_2.a_5
        val titleModifier = v.y_2(centerHorizontally)
        val title = r6.b_2.V(com.hh.emo.R.string.res_str_desc87, composer)
        val titleBaseStyle = h0_2.j(composer).body1
        val textColor = dn.a_2.s
        // Here t_2.p(16) fills the third slot, and the call ends in 262140. Every x_2.a call that
        // passes 0L in that slot ends in 262142, so the last number changes with that argument.
        val titleStyle = x_2.a(titleBaseStyle, textColor, t_2.p(16), null, null, 0L, null, null, 0L, 262140)
        // Text calls that pass a modifier in the second slot end in 32252, and those that pass
        // null end in 32254. The rule holds for every v6_2.c call in this method.
        v6_2.c(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            titleStyle, composer, 0, 0, 32252
        )
        // sectionSpacing (32) is used after the card title and again after the statistics card,
        // just before the rule box.
        val sectionSpacing = 32f
        e.b_2.f(o1_2.j(base, sectionSpacing), composer, 0)

        // Row with invite count and profit
        val statsBase = e.b_2.j(
            f1.c_2.x(e.a_2.m0(o1_2.s(o1_2.h(base, 1.0f)), titleSpacing, zeroPadding), h0_2.i(composer).small),
            dn.a_2.v0
        )
        // mediumSpacing (18) is the second e.a_2.m0 argument of the statistics row and also the
        // spacer between the invite button and the end of the card.
        val mediumSpacing = 18f
        val statsModifier = e.a_2.m0(statsBase, zeroPadding, mediumSpacing)
        val centerVertically = r0.a_2.a_3.l
        composer.e(693286680)
        val rowStart = v.d_2.b
        val statsMeasurePolicy = h1_2.a(rowStart, centerVertically, composer)
        composer.e(-1323940314)
        val statsDensity = composer.F(densityLocal) as h2.b_2
        val statsLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val statsViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val statsContent = k1.q_2.b(statsModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val statsUpdater = an.n_2.b(
            composer, composer, statsMeasurePolicy, setMeasurePolicy, composer, statsDensity, setDensity,
            composer, statsLayoutDirection, setLayoutDirection, composer, statsViewConfiguration,
            setViewConfiguration, composer
        )
        (statsContent as n0.b_2).z(statsUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-678309503)

        // Invite count column
        val rowScope = k1_2.a
        // InviteCountClick(context) is attached with false and 7, the same arguments the detail
        // text uses. The count and profit columns both call rowScope.b(base, 1.0f, true), so they
        // keep the same share of the row only while both calls match.
        val countColumnModifier = io.a_2.c(o1_2.s(rowScope.b(base, 1.0f, true)), false, InviteCountClick(context), 7)
        composer.e(-483455358)
        val countColumnMeasurePolicy = v.q_2.a(top, centerHorizontally, composer)
        composer.e(-1323940314)
        val countColumnDensity = composer.F(densityLocal) as h2.b_2
        val countColumnLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val countColumnViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val countColumnContent = k1.q_2.b(countColumnModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val countColumnUpdater = an.n_2.b(
            composer, composer, countColumnMeasurePolicy, setMeasurePolicy, composer, countColumnDensity,
            setDensity, composer, countColumnLayoutDirection, setLayoutDirection, composer,
            countColumnViewConfiguration, setViewConfiguration, composer
        )
        (countColumnContent as n0.b_2).z(countColumnUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        val countLabelModifier = o1_2.t(base, null, 3)
        composer.e(693286680)
        val countLabelMeasurePolicy = h1_2.a(rowStart, centerVertically, composer)
        composer.e(-1323940314)
        val countLabelDensity = composer.F(densityLocal) as h2.b_2
        val countLabelLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val countLabelViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val countLabelContent = k1.q_2.b(countLabelModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val countLabelUpdater = an.n_2.b(
            composer, composer, countLabelMeasurePolicy, setMeasurePolicy, composer, countLabelDensity,
            setDensity, composer, countLabelLayoutDirection, setLayoutDirection, composer,
            countLabelViewConfiguration, setViewConfiguration, composer
        )
        (countLabelContent as n0.b_2).z(countLabelUpdater, composer, 0)
        // de.k_2.c receives the two numbers that other blocks pass to composer.e, together with
        // res_str_desc88. Its result is the label text for the count column.
        val countLabel = de.k_2.c(composer, 2058660585, -678309503, com.hh.emo.R.string.res_str_desc88, composer)
        val countLabelStyle = x_2.a(h0_2.j(composer).body2, textColor, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(
            countLabel, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            countLabelStyle, composer, 0, 0, 32254
        )
        // The arrow uses o1_2.o with 6f and 10f. The divider uses the same call with 1f and
        // dividerHeight.
        val arrowModifier = o1_2.o(base, 6f, 10f)
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.res_arrow_right2, composer), null, arrowModifier, null, null, 0.0f,
            null, composer, 56, 120
        )
        be.j_2.e(composer)
        val valueSpacing = 12f
        e.b_2.f(o1_2.j(base, valueSpacing), composer, 0)
        // currentInvite returns shareInviteState.value. When that value is null the text is "0";
        // otherwise it is invite.count turned to text, so a count of 12 shows "12".
        val invite = currentInvite(shareInviteState)
        val countText = (if (invite == null) 0 else invite.count).toString()
        val valueBaseStyle = h0_2.j(composer).subtitle2
        val valueColor = dn.a_2.w0_3
        val countStyle = x_2.a(valueBaseStyle, valueColor, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(
            countText, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            countStyle, composer, 0, 0, 32254
        )
        be.j_2.e(composer)

        // Divider between count and profit
        val dividerHeight = 50f
        // dividerHeight (50) is the divider's second o1_2.o argument and also the height of the
        // spacer after the rule box.
        val dividerModifier = o1_2.o(base, 1f, dividerHeight)
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.emo_res_line1, composer), null, dividerModifier, null, null, 0.0f,
            null, composer, 56, 120
        )

        // Profit column
        val profitColumnModifier = o1_2.s(rowScope.b(base, 1.0f, true))
        // Apart from having no click object, this column is built the same way as the count
        // column: same measure policy inputs, same locals, same guard.
        val profitColumnMeasurePolicy =
            x0_2.b(composer, -483455358, top, centerHorizontally, composer, -1323940314)
        val profitColumnDensity = composer.F(densityLocal) as h2.b_2
        val profitColumnLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val profitColumnViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val profitColumnContent = k1.q_2.b(profitColumnModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        val profitColumnUpdater = an.n_2.b(
            composer, composer, profitColumnMeasurePolicy, setMeasurePolicy, composer, profitColumnDensity,
            setDensity, composer, profitColumnLayoutDirection, setLayoutDirection, composer,
            profitColumnViewConfiguration, setViewConfiguration, composer
        )
        (profitColumnContent as n0.b_2).z(profitColumnUpdater, composer, 0)
        val profitLabel = de.k_2.c(composer, 2058660585, -1163856341, com.hh.emo.R.string.res_str_desc89, composer)
        val profitLabelStyle = x_2.a(h0_2.j(composer).body2, textColor, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(
            profitLabel, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            profitLabelStyle, composer, 0, 0, 32254
        )
        e.b_2.f(o1_2.j(base, valueSpacing), composer, 0)
        // This reads shareInviteState.value directly, which is the same value currentInvite
        // returns above. When it is null, 0.0f goes to jq.g1_2.f; otherwise latestInvite.profit
        // does.
        val latestInvite = shareInviteState.value
        val profitText = jq.g1_2.f(if (latestInvite == null) 0.0f else latestInvite.profit)
        val profitStyle = x_2.a(h0_2.j(composer).subtitle2, valueColor, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(
            profitText, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            profitStyle, composer, 0, 0, 32254
        )
        be.x1_2.g(composer)
        e.b_2.f(o1_2.j(base, 13f), composer, 0)
        // The detail text gets InviteDetailClick(context) with the same false and 7 arguments as
        // the count column.
        val detailModifier = io.a_2.c(v.y_2(centerHorizontally), false, InviteDetailClick(context), 7)
        val detailText = r6.b_2.V(com.hh.emo.R.string.res_str_desc90, composer)
        val detailStyle = x_2.a(h0_2.j(composer).body2, dn.a_2.o, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(
            detailText, detailModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            detailStyle, composer, 0, 0, 32252
        )
        e.b_2.f(o1_2.j(base, 35f), composer, 0)

        // Invite button
        val inviteButtonModifier = io.a_2.c(
            f1.c_2.t(o1_2.i(e.a_2.m0(base, 30f, zeroPadding)), 4.375f), false,
            InviteNowClick(userInfoState, settingState, context), 7
        )
        val center = r0.a_2.a_3.f
        // n1_2.b receives 733328855 and -1323940314, the numbers the root box passes to
        // composer.e, with center and false for the button box. The modifier built just above
        // carries InviteNowClick(userInfoState, settingState, context).
        val inviteButtonMeasurePolicy = n1_2.b(composer, 733328855, center, false, composer, -1323940314)
        val inviteButtonDensity = composer.F(densityLocal) as h2.b_2
        val inviteButtonLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
        val inviteButtonViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
        val inviteButtonContent = k1.q_2.b(inviteButtonModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeConstructor)
        } else {
            composer.D()
        }
        // As in the root box, and unlike the column and row blocks, the four values are applied
        // through separate h0_2.o calls here. composer.h() and x1_2.a follow.
        composer.t()
        h0_2.o(composer, inviteButtonMeasurePolicy, setMeasurePolicy)
        h0_2.o(composer, inviteButtonDensity, setDensity)
        h0_2.o(composer, inviteButtonLayoutDirection, setLayoutDirection)
        h0_2.o(composer, inviteButtonViewConfiguration, setViewConfiguration)
        composer.h()
        val inviteButtonUpdater = x1_2.a(composer)
        (inviteButtonContent as n0.b_2).z(inviteButtonUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)
        val buttonBackgroundModifier = v.h_2(center, true)
        base.m(buttonBackgroundModifier)
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.emo_res_bg14, composer), null, buttonBackgroundModifier, null, null,
            0.0f, null, composer, 56, 120
        )
        val inviteNowText = r6.b_2.V(com.hh.emo.R.string.res_str_immediately_invite, composer)
        val buttonBaseStyle = h0_2.j(composer).subtitle2
        val colorCompanion = w0.t_2.b
        // colorCompanion.c() gives the same colour to the button text, the rule text and the rule
        // title.
        val inviteNowStyle = x_2.a(buttonBaseStyle, colorCompanion.c(), 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(
            inviteNowText, null, 0L, 0L, null, null, null, 0L, null, d2.e_2.a(3), 0L, 0, false, 0, null,
            inviteNowStyle, composer, 0, 0, 32254
        )
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        e.b_2.f(o1_2.j(base, mediumSpacing), composer, 0)
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        e.b_2.f(o1_2.j(base, sectionSpacing), composer, 0)

        // Share rule box
        val ruleBoxModifier = o1_2.i(base)
        val ruleBoxMeasurePolicy = n1_2.b(composer, 733328855, r0.a_2.a_3.c, false, composer, -1323940314)
        val ruleBoxDensity: h2.b_2 = composer.F(s0_2.c())
        val ruleBoxLayoutDirection: h2.j_2 = composer.F(s0_2.d())
        val ruleBoxViewConfiguration: h2_2 = composer.F(s0_2.e())
        // Like the rule title that follows, the rule box takes its constructor from
        // nodeCompanion.a() and builds its updater with a3.d_2.a, passing nodeCompanion rather
        // than the setter values used above.
        val ruleBoxConstructor = nodeCompanion.a()
        val ruleBoxContent = k1.q_2.b(ruleBoxModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(ruleBoxConstructor)
        } else {
            composer.D()
        }
        val ruleBoxUpdater = a3.d_2.a(
            composer, composer, nodeCompanion, composer, ruleBoxMeasurePolicy, composer, ruleBoxDensity, composer,
            ruleBoxLayoutDirection, composer, ruleBoxViewConfiguration, composer, composer
        )
        (ruleBoxContent as n0.b_2).z(ruleBoxUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)
        // The outer e.a_2.m0 receives titleSpacing and 38f. The rule title box, which is 200 by 40
        // through o1_2.q and o1_2.j, is emitted after this text inside the same rule box.
        val ruleTextModifier = e.a_2.m0(
            e.b_2.j(
                f1.c_2.x(
                    o1_2.s(
                        o1_2.i(
                            e.a_2.m0(
                                e.a_2.p0(base, 0.0f, titleSpacing, 0.0f, 0.0f, 13), horizontalPadding, zeroPadding
                            )
                        )
                    ),
                    h0_2.i(composer).medium
                ),
                dn.a_2.n()
            ),
            titleSpacing, 38f
        )
        // settingOf reads the setting from settingState. If either the setting or its shareRule is
        // null, the rule text becomes empty instead of throwing.
        val setting = InviteScreenStates.settingOf(settingState)
        val shareRule = setting?.shareRule ?: ""
        val ruleStyle = x_2.a(h0_2.j(composer).h1, colorCompanion.c(), 0L, null, null, 0L, null, null, 0L, 262142)
        // This is the only text call that passes 5 to d2.e_2.a; every other text passes 3.
        v6_2.c(
            shareRule, ruleTextModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2.a(5), 0L, 0, false, 0, null,
            ruleStyle, composer, 0, 0, 32252
        )

        // Share rule title
        val ruleTitleModifier = o1_2.j(o1_2.q(base, 200f), 40f)
        // The rule title box uses the same measure policy inputs as the invite button: center,
        // false, and the pair 733328855 and -1323940314.
        val ruleTitleMeasurePolicy = n1_2.b(composer, 733328855, center, false, composer, -1323940314)
        val ruleTitleDensity: h2.b_2 = composer.F(s0_2.c())
        val ruleTitleLayoutDirection: h2.j_2 = composer.F(s0_2.d())
        val ruleTitleViewConfiguration: h2_2 = composer.F(s0_2.e())
        val ruleTitleConstructor = nodeCompanion.a()
        val ruleTitleContent = k1.q_2.b(ruleTitleModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(ruleTitleConstructor)
        } else {
            composer.D()
        }
        val ruleTitleUpdater = a3.d_2.a(
            composer, composer, nodeCompanion, composer, ruleTitleMeasurePolicy, composer, ruleTitleDensity,
            composer, ruleTitleLayoutDirection, composer, ruleTitleViewConfiguration, composer, composer
        )
        (ruleTitleContent as n0.b_2).z(ruleTitleUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)
        val ruleTitleBackground = o1_2.g(base)
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.emo_res_bg13, composer), null, ruleTitleBackground, null, null, 0.0f,
            null, composer, 56, 120
        )
        val ruleTitle = r6.b_2.V(com.hh.emo.R.string.res_str_desc92, composer)
        val ruleTitleBaseStyle = h0_2.j(composer).h1
        // 16 is also the font size of the card title. Changing one does not change the other,
        // because each builds its own t_2.p(16).
        val ruleTitleFontSize = t_2.p(16)
        val ruleTitleStyle = x_2.a(
            ruleTitleBaseStyle, colorCompanion.c(), ruleTitleFontSize, null, null, 0L, null, null, 0L, 262140
        )
        v6_2.c(
            ruleTitle, null, 0L, 0L, null, null, null, 0L, null, d2.e_2.a(3), 0L, 0, false, 0, null,
            ruleTitleStyle, composer, 0, 0, 32254
        )
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        // This spacer takes dividerHeight, so it changes whenever the divider height does.
        e.b_2.f(o1_2.j(base, dividerHeight), composer, 0)
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
    }

    companion object {
        @JvmStatic
        fun currentInvite(state: j2_2<ShareInviteResDto?>): ShareInviteResDto? = state.value
    }
}
