/*
 * Composes a user detail card inside a constraint layout scope. One invoke pass creates fifteen
 * layout references, then emits the background, avatar, VIP images, name, level, a gender-and-age
 * row, state, subscriber and fans counts, video price and a follow button, each tied to its
 * reference through scope.g with a constraint object. Constraint objects that take other
 * references are kept through the composer and replaced when an anchor check reports a change or
 * the slot holds the g0.g_2.a_2.b marker; the rest are passed or built directly. Every
 * user-derived text falls back to "" or "---" when user is null. scope.b is sampled at the start
 * and compared at the end, and a difference calls onClose.
 */
package app.ui.compose

import android.content.Context
import colors.countColor
import colors.followedBackgroundColor
import colors.followedTextColor
import colors.highlightColor
import colors.labelColor
import colors.normalNameColor
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.h0_2
import components.NetworkImage
import components.UserStateView
import components.VipLevelView
import gender.UserGender
import typography.ageTextStyle
import typography.countTextStyle
import util.calculateAge
import g0.*
import r0.*
import k2.*
import e0.*
import e.*
import s1.a
import h2.*

class UserDetailContent(
    private val scope: k2.n_2,
    private val onClose: () -> Unit,
    private val user: UserInfoResDto?,
    private val context: Context,
    private val currentUser: UserInfoResDto?,
    private val navigator: IUserDetailNavigator,
) : (g0.g_2, Int) -> Unit {
    override fun invoke(composer: g0.g_2, changed: Int) {
        // The test is 0 only when the masked bits are exactly 2: changed = 2 gives 2 xor 2 = 0,
        // changed = 3 gives 3 xor 2 = 1, changed = 0 gives 2; only then is composer.s() consulted.
        if (((changed and 0xb) xor 2) == 0 && composer.s()) {
            // In that case only composer.z() runs and none of the layout below is emitted in this
            // call.
            composer.z()
        } else {
            // Read before scope.j() and the reference lookups, so the check at the end compares
            // against the value from the start of this pass.
            val helpersHashCode = scope.b
            scope.j()
            // refs supplies eleven references through its a to k methods; the four extra
            // references below come from separate scope.h() calls.
            val refs = scope.i()
            val backgroundRef = refs.a()
            val avatarRef = refs.d()
            val vipBadgeRef = refs.e()
            val vipIconRef = refs.f()
            val nameRef = refs.g()
            val levelRef = refs.h()
            val genderAgeRef = refs.i()
            val stateRef = refs.j()
            val attentionLabelRef = refs.k()
            val subscriberCountRef = refs.b()
            val fansLabelRef = refs.c()
            // All references are created before any element is placed because several constraints
            // point at elements emitted later, such as the fans label anchored to fansCountRef and
            // the video price anchored to priceLabelRef.
            val fansCountRef = scope.h()
            val videoPriceRef = scope.h()
            val priceLabelRef = scope.h()
            val followButtonRef = scope.h()
            // Every element's modifier chain starts from this shared base rather than from another
            // element's modifier.
            val modifier = r0.h_2.a_2.b

            // BackgroundConstraints, AvatarConstraints and PriceLabelConstraints are passed as
            // they are, with no composer caching, unlike the anchored constraint blocks further
            // down.
            val backgroundModifier = scope.g(modifier, backgroundRef, BackgroundConstraints)
            val cornerRadius = 15f
            // cornerRadius fills the first two radius arguments of b0.i_2.d and 0.0f the third;
            // the result then goes to e.b_2.j with h0_2.h(composer).l().
            val headerModifier = e.b_2.j(
                f1.c_2.x(backgroundModifier, b0.i_2.d(cornerRadius, cornerRadius, 0.0f, 12)),
                h0_2.h(composer).l()
            )
            v.i_2.a(headerModifier, composer, 0)

            val avatarModifier = scope.g(modifier, avatarRef, AvatarConstraints)
            val circleShape = b0.i_2.a
            // The click action is built from user and context on every pass and handed to io.a_2.c
            // together with false and 7.
            val avatarClickModifier = io.a_2.c(
                f1.c_2.x(avatarModifier, circleShape),
                false,
                AvatarClickAction(user, context),
                7
            )
            val defaultColor = w0.t_2.d
            val smallSpacing = 2f
            // The image modifier wraps the click modifier, so image and click share one chain:
            // defaultColor is applied first, then smallSpacing (2f), then circleShape outermost.
            val avatarImageModifier = f1.c_2.x(
                e.a_2.l0(e.b_2.j(avatarClickModifier, defaultColor), smallSpacing),
                circleShape
            )
            // A null user gives a null userIconUrl, which is passed to NetworkImage as is.
            NetworkImage(avatarImageModifier, null, null, null, null, user?.userIconUrl, null, 1, composer, 12582912, 94)

            // No condition here decides whether the badge image is emitted; user only reaches
            // VipBadgeConstraints, which is built anew on every pass.
            val vipBadgeModifier = scope.g(modifier, vipBadgeRef, VipBadgeConstraints(avatarRef, user))
            s.o1_2.a(
                f1.c_2.V(R.drawable.emo_res_vip9, composer),
                null,
                vipBadgeModifier,
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )

            // The constraint blocks are remembered and rebuilt only when their anchors change
            composer.e(1157296644)
            // Keyed on avatarRef: if composer.N reports a change or composer.f() returns the
            // g0.g_2.a_2.b marker, a new UserNameConstraints is stored through composer.E;
            // otherwise the earlier object is reused.
            val nameAnchorChanged = composer.N(avatarRef)
            var nameConstraints = composer.f()
            if (nameAnchorChanged || nameConstraints === g0.g_2.a_2.b) {
                nameConstraints = UserNameConstraints(avatarRef)
                composer.E(nameConstraints)
            }
            composer.K()
            // The cast assumes the cached slot holds a (k2.d_2) -> Unit; any other stored value
            // makes `as` throw ClassCastException.
            val nameModifier = scope.g(modifier, nameRef, nameConstraints as (k2.d_2) -> Unit)
            // A null user or a null userName gives an empty name.
            val userName = user?.userName ?: ""
            val nameBaseStyle = h0_2.j(composer).g
            val emphasisWeight = x1.o.j
            // highlightColor only when isRealVip is exactly true; false, null or a null user all
            // give normalNameColor. emphasisWeight is reused for the video price style.
            val nameStyle = s1.x_2.a(
                nameBaseStyle,
                if (user?.isRealVip == true) highlightColor else normalNameColor,
                0L,
                emphasisWeight,
                null,
                0L,
                null,
                null,
                0L,
                262138
            )
            e0.v6_2.c(
                userName, nameModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
                nameStyle, composer, 0, 0, 32252
            )

            // The icon is sized by v.o1_2.o with 35f and 14f before scope.g applies
            // VipIconConstraints(nameRef, user), which is rebuilt each pass like the badge
            // constraints.
            val vipIconModifier = scope.g(v.o1_2.o(modifier, 35f, 14f), vipIconRef, VipIconConstraints(nameRef, user))
            s.o1_2.a(
                f1.c_2.V(R.drawable.emo_res_vip8, composer),
                null,
                vipIconModifier,
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )

            composer.e(511388516)
            // Two anchors key this block; `or` does not short-circuit, so both composer.N calls
            // run on every pass, whereas || would skip the second one whenever the first returns
            // true.
            val levelAnchorsChanged = composer.N(avatarRef) or composer.N(nameRef)
            var levelConstraints = composer.f()
            if (levelAnchorsChanged || levelConstraints === g0.g_2.a_2.b) {
                levelConstraints = LevelConstraints(avatarRef, nameRef)
                composer.E(levelConstraints)
            }
            composer.K()
            val levelModifier = scope.g(modifier, levelRef, levelConstraints as (k2.d_2) -> Unit)
            // A null user gives isRealVip false and level 0.
            VipLevelView(levelModifier, user?.isRealVip ?: false, user?.level ?: 0, composer, 0, 0)

            // GenderAgeConstraints takes levelRef and StateConstraints later takes genderAgeRef,
            // so the level, gender-age and state blocks are linked in that order.
            composer.e(1157296644)
            val genderAgeAnchorChanged = composer.N(levelRef)
            var genderAgeConstraints = composer.f()
            if (genderAgeAnchorChanged || genderAgeConstraints === g0.g_2.a_2.b) {
                genderAgeConstraints = GenderAgeConstraints(levelRef)
                composer.E(genderAgeConstraints)
            }
            composer.K()
            val genderAgeModifier = f1.c_2.x(
                scope.g(modifier, genderAgeRef, genderAgeConstraints as (k2.d_2) -> Unit),
                circleShape
            )
            val ageColor = highlightColor
            // The background comes from ageColor through w0.t_2.c with 0.11f, then e.a_2.m0 gets
            // 4f and 1f; ageColor is highlightColor, the same color used for the age text.
            val genderAgeRowModifier = e.a_2.m0(e.b_2.j(genderAgeModifier, w0.t_2.c(ageColor, 0.11f)), 4f, 1f)
            val verticalAlignment = r0.a_2.a_3.l
            composer.e(693286680)
            // The measure policy is built from v.d_2.b and the vertical alignment before the block
            // that reads density, layout direction and view configuration.
            val rowMeasurePolicy = v.h1_2.a(v.d_2.b, verticalAlignment, composer)
            composer.e(-1323940314)
            val density = composer.F(androidx.compose.ui.platform.s0_2.e_4)
            val layoutDirection = composer.F(androidx.compose.ui.platform.s0_2.k_3)
            val viewConfiguration = composer.F(androidx.compose.ui.platform.s0_2.o_2)
            val nodeFactory = m1.a_2.a_3.b_4
            val rowContent = k1.q_2.b(genderAgeRowModifier)
            // If composer.u() is not a g0.d_2, e.a_2.c0() is called and a NullPointerException is
            // thrown, so no part of the row is emitted.
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            composer.r()
            // composer.l() chooses between composer.v(nodeFactory) and composer.D(); either path
            // is followed by composer.t() and the same three h0_2.o writes.
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            composer.t()
            // Measure policy, density and layout direction each go in with their own m1.a_2.a_3
            // key; view configuration goes through be.i_2.b, and its result is handed to
            // rowContent.
            h0_2.o(composer, rowMeasurePolicy, m1.a_2.a_3.e_4)
            h0_2.o(composer, density, m1.a_2.a_3.d_4)
            h0_2.o(composer, layoutDirection, m1.a_2.a_3.f)
            val updater = be.i_2.b(composer, viewConfiguration, m1.a_2.a_3.g, composer)
            rowContent(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // The gender icon, spacer and age text are emitted after composer.e(2058660585) and
            // composer.e(-678309503) and before the closing calls, which keeps them inside this
            // row.
            val genderIconModifier = v.o1_2.n(modifier, 10f)
            // Only UserGender.FEMALE picks the female drawable; any other gender, a null
            // userGender or a null user shows the male drawable.
            val userGender = user?.userGender
            s.o1_2.a(
                f1.c_2.V(
                    if (userGender == UserGender.FEMALE) R.drawable.res_gender_female1 else R.drawable.res_gender_male1,
                    composer
                ),
                null,
                genderIconModifier,
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            // A 2f element from v.o1_2.q is placed through e.b_2.f between the icon and the age
            // text.
            e.b_2.f(v.o1_2.q(modifier, smallSpacing), composer, 0)
            // A null user gives "---"; otherwise calculateAge works from
            // userBirthdayForMillisecond and its result is shown through toString().
            val ageText = user?.let { calculateAge(it.userBirthdayForMillisecond).toString() } ?: "---"
            val ageStyle = s1.x_2.a(
                ageTextStyle(h0_2.j(composer)), ageColor, 0L, null, null, 0L, null, null, 0L, 262142
            )
            e0.v6_2.c(
                ageText, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
                ageStyle, composer, 0, 0, 32254
            )
            // The four K calls match in number the four composer.e calls opened for the row, with
            // L between them; keep this sequence right after the last row child.
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()

            composer.e(1157296644)
            // StateConstraints depends only on genderAgeRef.
            val stateAnchorChanged = composer.N(genderAgeRef)
            var stateConstraints = composer.f()
            if (stateAnchorChanged || stateConstraints === g0.g_2.a_2.b) {
                stateConstraints = StateConstraints(genderAgeRef)
                composer.E(stateConstraints)
            }
            composer.K()
            val stateModifier = scope.g(modifier, stateRef, stateConstraints as (k2.d_2) -> Unit)
            // A null user passes a null state to UserStateView.
            UserStateView(stateModifier, user?.state, composer, 0, 0)

            composer.e(1157296644)
            // The attention label is anchored to subscriberCountRef before that count is placed,
            // which relies on every reference existing from the start; ConstrainWithMargin applies
            // the 8f margins.
            val attentionLabelAnchorChanged = composer.N(subscriberCountRef)
            var attentionLabelConstraints = composer.f()
            if (attentionLabelAnchorChanged || attentionLabelConstraints === g0.g_2.a_2.b) {
                attentionLabelConstraints = ConstrainWithMargin(subscriberCountRef)
                composer.E(attentionLabelConstraints)
            }
            composer.K()
            val attentionLabelModifier = scope.g(
                modifier,
                attentionLabelRef,
                attentionLabelConstraints as (k2.d_2) -> Unit
            )
            // labelBaseStyle and labelTextColor are used again for the fans label, so both labels
            // share the same style inputs.
            val attentionLabel = r6.b_2.V(R.string.res_str_attention, composer)
            val labelBaseStyle = h0_2.j(composer).i
            val labelTextColor = labelColor
            val attentionLabelStyle = s1.x_2.a(
                labelBaseStyle, labelTextColor, 0L, null, null, 0L, null, null, 0L, 262142
            )
            e0.v6_2.c(
                attentionLabel, attentionLabelModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false,
                0, null, attentionLabelStyle, composer, 0, 0, 32252
            )

            composer.e(511388516)
            // Rebuilt when levelRef or avatarRef reports a change; both checks run because `or` is
            // used.
            val subscriberCountAnchorsChanged = composer.N(levelRef) or composer.N(avatarRef)
            var subscriberCountConstraints = composer.f()
            if (subscriberCountAnchorsChanged || subscriberCountConstraints === g0.g_2.a_2.b) {
                subscriberCountConstraints = SubscriberCountConstraints(levelRef, avatarRef)
                composer.E(subscriberCountConstraints)
            }
            composer.K()
            val subscriberCountModifier = scope.g(
                modifier,
                subscriberCountRef,
                subscriberCountConstraints as (k2.d_2) -> Unit
            )
            // A null user gives "" here, unlike the "---" used for age and video price.
            val subscriberCountText = user?.let { it.subscriber.toString() } ?: ""
            val countBaseStyle = countTextStyle(h0_2.j(composer))
            val countTextColor = countColor
            val subscriberCountStyle = s1.x_2.a(
                countBaseStyle, countTextColor, 0L, null, null, 0L, null, null, 0L, 262142
            )
            e0.v6_2.c(
                subscriberCountText, subscriberCountModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0,
                false, 0, null, subscriberCountStyle, composer, 0, 0, 32252
            )

            composer.e(1157296644)
            // The fans label is anchored to fansCountRef, which in turn is anchored to
            // attentionLabelRef, so fans placement follows from the attention label through two
            // anchors.
            val fansLabelAnchorChanged = composer.N(fansCountRef)
            var fansLabelConstraints = composer.f()
            if (fansLabelAnchorChanged || fansLabelConstraints === g0.g_2.a_2.b) {
                fansLabelConstraints = FansLabelConstraints(fansCountRef)
                composer.E(fansLabelConstraints)
            }
            composer.K()
            val fansLabelModifier = scope.g(modifier, fansLabelRef, fansLabelConstraints as (k2.d_2) -> Unit)
            val fansLabelStyle = s1.x_2.a(
                h0_2.j(composer).i, labelTextColor, 0L, null, null, 0L, null, null, 0L, 262142
            )
            // The label is an escaped string literal rather than a string resource like the other
            // labels, and this call passes 6 where the others pass 0 in that argument.
            e0.v6_2.c(
                "\u7c89\u4e1d", fansLabelModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0,
                null, fansLabelStyle, composer, 6, 0, 32252
            )

            composer.e(1157296644)
            val fansCountAnchorChanged = composer.N(attentionLabelRef)
            var fansCountConstraints = composer.f()
            if (fansCountAnchorChanged || fansCountConstraints === g0.g_2.a_2.b) {
                fansCountConstraints = FansCountConstraints(attentionLabelRef)
                composer.E(fansCountConstraints)
            }
            composer.K()
            val fansCountModifier = scope.g(modifier, fansCountRef, fansCountConstraints as (k2.d_2) -> Unit)
            val fansCountText = user?.let { it.fans.toString() } ?: ""
            val fansCountStyle = s1.x_2.a(
                countTextStyle(h0_2.j(composer)), countTextColor, 0L, null, null, 0L, null, null, 0L, 262142
            )
            e0.v6_2.c(
                fansCountText, fansCountModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0,
                null, fansCountStyle, composer, 0, 0, 32252
            )

            composer.e(1157296644)
            // The price value is anchored to priceLabelRef, whose element is placed later with
            // PriceLabelConstraints.
            val videoPriceAnchorChanged = composer.N(priceLabelRef)
            var videoPriceConstraints = composer.f()
            if (videoPriceAnchorChanged || videoPriceConstraints === g0.g_2.a_2.b) {
                videoPriceConstraints = VideoPriceConstraints(priceLabelRef)
                composer.E(videoPriceConstraints)
            }
            composer.K()
            val videoPriceModifier = scope.g(modifier, videoPriceRef, videoPriceConstraints as (k2.d_2) -> Unit)
            // videoPrice goes through bq.b_2.d and the result's toString(); a null user shows
            // "---".
            val videoPriceText = user?.let { bq.b_2.d(it.videoPrice).toString() } ?: "---"
            val videoPriceStyle = s1.x_2.a(
                h0_2.j(composer).h, 0L, 0L, emphasisWeight, null, 0L, null, null, 0L, 262139
            )
            e0.v6_2.c(
                videoPriceText, videoPriceModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0,
                null, videoPriceStyle, composer, 0, 0, 32252
            )

            val priceLabelModifier = scope.g(modifier, priceLabelRef, PriceLabelConstraints)
            val priceLabel = r6.b_2.V(R.string.res_str_tip36, composer)
            val priceLabelStyle = h0_2.j(composer).j
            e0.v6_2.c(
                priceLabel, priceLabelModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
                priceLabelStyle, composer, 0, 0, 32252
            )

            // FollowButtonConstraints takes fansLabelRef, user and currentUser and is built on
            // every pass without composer caching.
            val followButtonModifier = f1.c_2.x(
                scope.g(modifier, followButtonRef, FollowButtonConstraints(fansLabelRef, user, currentUser)),
                circleShape
            )
            // The background choice sits inside a composer.e(-538242420) and K pair;
            // h0_2.h(composer).h() is evaluated only when the user is not subscribed.
            composer.e(-538242420)
            val followBackground = if (user?.isSubscribed == true) followedBackgroundColor else h0_2.h(composer).h()
            composer.K()
            // s.s_2.d adds FollowClickAction(navigator, context) over the background, then
            // e.a_2.m0 applies 26f and 5f around that.
            val followModifier = e.a_2.m0(
                s.s_2.d(e.b_2.j(followButtonModifier, followBackground), false, FollowClickAction(navigator, context), 7),
                26f,
                5f
            )
            // isSubscribed == true picks res_str_followed; false, null or a null user picks
            // res_str_attention, the same string as the attention label.
            val followText = r6.b_2.V(
                if (user?.isSubscribed == true) R.string.res_str_followed else R.string.res_str_attention,
                composer
            )
            // Text color follows the same isSubscribed test: followedTextColor when true,
            // otherwise defaultColor, which is also used behind the avatar; hd.t_2.p(16) fills the
            // third argument.
            val followStyle = s1.x_2.a(
                h0_2.j(composer).i,
                if (user?.isSubscribed == true) followedTextColor else defaultColor,
                hd.t_2.p(16),
                null,
                null,
                0L,
                null,
                null,
                0L,
                262140
            )
            e0.v6_2.c(
                followText, followModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
                followStyle, composer, 0, 0, 32252
            )

            // The layout helpers changed while composing
            if (scope.b != helpersHashCode) {
                // onClose is called from inside this pass, after every element has been emitted,
                // and only when scope.b differs from the value read at the start.
                onClose()
            }
        }
    }
}
