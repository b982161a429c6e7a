/*
 * Draws a VIP header: a background image, a back icon, a title image, and a card holding the
 * avatar, user name, level and a VIP status line. Placement uses references from listState.i(),
 * applied through listState.g with constraint objects; two of those objects are rebuilt only when
 * composer.N reports true for backgroundRef. User data is read through
 * currentUserInfo(stateHolder) at each use, and a null user falls back to an empty name, level 0
 * and the non-VIP text. listState.b is captured before composing and compared afterwards, and
 * onChanged runs when it differs.
 */
package app.recharge

import android.content.Context
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.h0_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.*
import g0.j2_2
import k2.*
import r0.*
import s1.a
import theme.UserNameTextColor
import theme.VipDescTextColor
import v.h1_2
import v.o1_2
import widget.AvatarContentView
import widget.UserLevel

class VipInfoPanel(
    val listState: k2.n_2,
    val onChanged: () -> Unit,
    val context: Context,
    val stateHolder: j2_2<UserInfoResDto?>,
) :
    Function2<g0.g_2, Int, Unit> {


    override fun invoke(composer: g0.g_2, state: Int) {
        // Drawing is skipped when state and 0xb equals 2 and composer.s() is true. For example,
        // state 2 gives 2 and 0xb = 2, and 2 xor 2 = 0, so composer.z() runs if s() allows. State
        // 3 gives 3, and 3 xor 2 = 1, so the panel is composed.
        if (((state and 0xb) xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            // Taken before listState.j() and listState.i(), so any change to b made during the
            // pass shows up in the final check.
            val helpersHashCode = listState.b
            listState.j()
            // Four references are taken, one each for the background, the back icon, the title and
            // the card.
            val refs = listState.i()
            val backgroundRef = refs.a()
            val backRef = refs.d()
            val titleRef = refs.e()
            val cardRef = refs.f()
            val modifier = r0.h_2.a_2.b
            val backgroundModifier = o1_2.f(o1_2.h(modifier, 1.0f))
            s.o1_2.a(
                f1.c_2.V(com.hh.emo.R.drawable.emo_res_vip3, composer), null, backgroundModifier, null, null,
                0.0f, null, composer, 56, 120,
            )
            // backgroundRef is attached to this v.i_2.a node, not to the image just drawn, and the
            // back and title constraints are built from that reference.
            v.i_2.a(e.a_2.A0(listState.g(modifier, backgroundRef, BackgroundConstraints)), composer, 0)

            // Back icon, constraints remembered per background reference
            val backBaseModifier = o1_2.j(o1_2.q(io.a_2.c(modifier, false, BackClickAction(context), 7), 11f), 20f)
            composer.e(1157296644)
            // BackButtonConstraints is rebuilt and stored with composer.E only when composer.N
            // reports true for backgroundRef or the slot still holds g0.g_2.a_2.b; otherwise the
            // stored instance is reused. On the first pass the slot holds g0.g_2.a_2.b, so a new
            // object is built, and a later pass with the same backgroundRef keeps that object.
            val backgroundChangedForBack = composer.N(backgroundRef)
            var backConstraints = composer.f()
            if (backgroundChangedForBack || backConstraints === g0.g_2.a_2.b) {
                backConstraints = BackButtonConstraints(backgroundRef)
                composer.E(backConstraints)
            }
            composer.K()
            // The cast relies on this slot having been filled only with BackButtonConstraints.
            val backModifier = listState.g(backBaseModifier, backRef, backConstraints as BackButtonConstraints)
            s.o1_2.a(
                f1.c_2.V(com.hh.emo.R.drawable.res_back1, composer), null, backModifier, null, null,
                0.0f, null, composer, 56, 120,
            )

            // Title image, constraints remembered per background reference
            val titleBaseModifier = o1_2.j(o1_2.q(modifier, 168f), 21f)
            composer.e(1157296644)
            // This is the same remember step as for the back icon, but in its own slot, so each
            // constraint object keeps its own stored instance.
            val backgroundChangedForTitle = composer.N(backgroundRef)
            var titleConstraints = composer.f()
            if (backgroundChangedForTitle || titleConstraints === g0.g_2.a_2.b) {
                titleConstraints = TitleConstraints(backgroundRef)
                composer.E(titleConstraints)
            }
            composer.K()
            val titleModifier = listState.g(titleBaseModifier, titleRef, titleConstraints as TitleConstraints)
            s.o1_2.a(
                f1.c_2.V(com.hh.emo.R.drawable.emo_res_vip4, composer), null, titleModifier, null, null,
                0.0f, null, composer, 56, 120,
            )

            // Card box
            val horizontalPadding = 12f
            // CardConstraints, like BackgroundConstraints, is passed as a value without the
            // remember step, since neither is built from backgroundRef.
            val cardModifier = listState.g(
                f1.c_2.t(e.a_2.m0(modifier, horizontalPadding, 0f), 4.68f),
                cardRef,
                CardConstraints,
            )
            composer.e(733328855)
            val cardPolicy = v.i_2.d(r0.a_2.a_3.b, false, composer)
            composer.e(-1323940314)
            // These three locals are declared here and read again by the profile row, the info
            // column and the name row.
            val localDensity = s0_2.e_4
            val cardDensity = composer.F(localDensity) as h2.b_2
            val localLayoutDirection = s0_2.k_3
            val cardLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val localViewConfiguration = s0_2.o_2
            val cardViewConfiguration = composer.F(localViewConfiguration) as h2_2
            val nodeFactory = m1.a_2.a_3.b_4
            val cardMaterializer = k1.q_2.b(cardModifier)
            // The same guard comes before each node here: if composer.u() is not a g0.d_2,
            // e.a_2.c0() runs and invoke ends with a NullPointerException.
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            composer.t()
            val setMeasurePolicy = m1.a_2.a_3.e_4
            // The four values are written in a fixed order, each with its setter; the profile,
            // info and name-row nodes pass the same pairs in the same order to an.n_2.b.
            h0_2.o(composer, cardPolicy, setMeasurePolicy)
            val setDensity = m1.a_2.a_3.d_4
            h0_2.o(composer, cardDensity, setDensity)
            val setLayoutDirection = m1.a_2.a_3.f
            h0_2.o(composer, cardLayoutDirection, setLayoutDirection)
            val setViewConfiguration = m1.a_2.a_3.g
            val cardUpdater = be.i_2.b(composer, cardViewConfiguration, setViewConfiguration, composer)
            cardMaterializer(cardUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // The card image is composed first inside the box, ahead of the profile row.
            val cardBackgroundModifier = o1_2.f(o1_2.h(modifier, 1.0f))
            s.o1_2.a(
                f1.c_2.V(com.hh.emo.R.drawable.emo_res_vip5, composer), null, cardBackgroundModifier, null, null,
                0.0f, null, composer, 56, 120,
            )

            // Avatar and user info row
            val profileModifier = o1_2.g(modifier)
            val centerVertically = r0.a_2.a_3.l
            composer.e(693286680)
            val startArrangement = v.d_2.b
            val profilePolicy = h1_2.a(startArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val profileDensity = composer.F(localDensity) as h2.b_2
            val profileLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val profileViewConfiguration = composer.F(localViewConfiguration) as h2_2
            val profileMaterializer = k1.q_2.b(profileModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val profileUpdater = an.n_2.b(
                composer, composer, profilePolicy, setMeasurePolicy, composer, profileDensity, setDensity,
                composer, profileLayoutDirection, setLayoutDirection, composer, profileViewConfiguration,
                setViewConfiguration, composer,
            )
            profileMaterializer(profileUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // This leading gap reuses horizontalPadding, so it matches the card's 12f side
            // padding.
            e.b_2.f(o1_2.q(modifier, horizontalPadding), composer, 0)
            val avatarModifier = io.a_2.a(o1_2.n(modifier, 45f))
            // userIconUrl is null when there is no user info, and AvatarContentView receives that
            // null as it is.
            val avatarInfo = currentUserInfo(stateHolder)
            AvatarContentView(avatarModifier, null, null, null, null, avatarInfo?.userIconUrl, null, 0, composer, 0, 222)

            // Name, level and VIP status column
            val infoModifier = androidx.recyclerview.widget.b_2.c(modifier, 9f, composer, 0, modifier, null, 3)
            val startAlignment = r0.a_2.a_3.n
            composer.e(-483455358)
            val infoPolicy = v.q_2.a(v.d_2.d, startAlignment, composer)
            composer.e(-1323940314)
            val infoDensity = composer.F(localDensity) as h2.b_2
            val infoLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val infoViewConfiguration = composer.F(localViewConfiguration) as h2_2
            val infoMaterializer = k1.q_2.b(infoModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val infoUpdater = an.n_2.b(
                composer, composer, infoPolicy, setMeasurePolicy, composer, infoDensity, setDensity,
                composer, infoLayoutDirection, setLayoutDirection, composer, infoViewConfiguration,
                setViewConfiguration, composer,
            )
            infoMaterializer(infoUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)

            // Name and level row
            val nameRowModifier = o1_2.t(modifier, null, 3)
            composer.e(693286680)
            val nameRowPolicy = h1_2.a(startArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val nameRowDensity = composer.F(localDensity) as h2.b_2
            val nameRowLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
            val nameRowViewConfiguration = composer.F(localViewConfiguration) as h2_2
            val nameRowMaterializer = k1.q_2.b(nameRowModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val nameRowUpdater = an.n_2.b(
                composer, composer, nameRowPolicy, setMeasurePolicy, composer, nameRowDensity, setDensity,
                composer, nameRowLayoutDirection, setLayoutDirection, composer, nameRowViewConfiguration,
                setViewConfiguration, composer,
            )
            nameRowMaterializer(nameRowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            val nameInfo = currentUserInfo(stateHolder)
            // expiredText starts empty and changes only in the status branch, when expiredAt is
            // non-null.
            var expiredText = ""
            // A null user or a null userName shows an empty name.
            val userName = nameInfo?.userName ?: ""
            val localTypography = z6_2.a_5
            val nameBaseStyle = (composer.F(localTypography) as y6_2).body1
            // Size 15 replaces the base body1 size, and UserNameTextColor sets the color.
            val nameFontSize = hd.t_2.p(15)
            val nameStyle = s1.x_2.a(nameBaseStyle, UserNameTextColor, nameFontSize, null, null, 0L, null, null, 0L, 262140)
            v6_2.c(
                userName, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, nameStyle,
                composer, 0, 0, 32254,
            )
            e.b_2.f(o1_2.q(modifier, 6f), composer, 0)
            val realVipInfo = currentUserInfo(stateHolder)
            // When user info is missing, the defaults are not a real VIP and level 0.
            val isRealVip = realVipInfo?.isRealVip ?: false
            val levelInfo = currentUserInfo(stateHolder)
            UserLevel(null, isRealVip, levelInfo?.level ?: 0, composer, 0, 1)
            be.j_2.e(composer)
            e.b_2.f(o1_2.j(modifier, 4f), composer, 0)

            // VIP status line
            val vipInfo = currentUserInfo(stateHolder)
            val vipDesc: String
            // There are three outcomes. No user, or isVip false, gives res_str_desc103. isVip with
            // vipInfo.state equal to expired gives res_str_desc77. Any other state formats
            // res_str_placeholder31 with expiredAt. For example, with isVip true, state active and
            // expiredAt null, the placeholder gets an empty string.
            if (vipInfo != null && vipInfo.isVip) {
                // Opened only on the isVip path. The composer.K after the inner if-else goes with
                // it, so both must stay inside this branch.
                composer.e(580890056)
                val vipStateInfo = currentUserInfo(stateHolder)
                val vipState = vipStateInfo?.vipInfo?.state
                // This is an exact, case-sensitive match; a null state, as when vipInfo is
                // missing, goes to the formatted text.
                if (vipState == "expired") {
                    vipDesc = g6.g_2.a(composer, 580890159, com.hh.emo.R.string.res_str_desc77, composer)
                } else {
                    // Opened only for the formatted text, and matched by the composer.K right
                    // after vipDesc is set.
                    composer.e(580890289)
                    // A one-slot array, filled with expiredText before formatting.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val expiredAtInfo = currentUserInfo(stateHolder)
                    val expiredAt = expiredAtInfo?.vipInfo?.expiredAt
                    if (expiredAt != null) {
                        expiredText = expiredAt
                    }
                    formatArgs[0] = expiredText
                    vipDesc = r6.b_2.W(com.hh.emo.R.string.res_str_placeholder31, formatArgs, composer)
                    composer.K()
                }
                composer.K()
            } else {
                vipDesc = g6.g_2.a(composer, 580890626, com.hh.emo.R.string.res_str_desc103, composer)
            }
            val descStyle = s1.x_2.a(
                (composer.F(localTypography) as y6_2).body2, VipDescTextColor, 0L, null, null, 0L, null, null, 0L, 262142,
            )
            v6_2.c(
                vipDesc, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, descStyle,
                composer, 0, 0, 32254,
            )

            // Close the info column, the profile row and the card box
            composer.K()
            // Counting the call just above, this is a run of twelve composer.K and three
            // composer.L calls. It must change whenever a node or keyed group above is added or
            // removed.
            composer.K()
            composer.L()
            composer.K()
            composer.K()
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
            // Notify when the constraint helpers changed during composition
            if (listState.b != helpersHashCode) {
                // Runs only after the whole closing run above, and at most once per pass.
                onChanged()
            }
        }
    }

}
