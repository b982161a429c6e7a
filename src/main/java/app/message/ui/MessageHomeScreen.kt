/*
 * Draws the message home page as one composable tree: a header with a title and a clear action, a
 * row of shortcut entries, and a scrolling list of conversation rows. All of it is emitted by the
 * single method i0, which nests layouts as a root column holding the header row, the entry row and
 * the list column. The constructor values feed that tree directly. onItemClick and context are
 * captured by the click handlers. showBadge and conversations are read through .value while
 * drawing, and showNewUser and showOnlineService decide whether two optional entries appear.
 */
package app.message.ui

import android.content.Context
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import app.chat.q0_2
import com.hh.emo.home.module.message.view.MessageConversationVo
import com.xiaojinzi.support.ktx.h0_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.j2_2
import gr.o0_2
import hd.t_2
import s1.x_2
import v.h1_2
import v.k1_2
import v.o1_2
import yp.p_2
import zp.l_2
import g0.*
import r0.*
import s1.a

/**
 * 消息首页Screen
 */
class MessageHomeScreen(
    val onItemClick: AppUpdateViewModel,
    val showNewUser: Boolean,
    val showOnlineService: Boolean,
    val context: Context,
    val showBadge: j2_2<Boolean>,
    val conversations: j2_2<List<MessageConversationVo>>
) : l_2(2), p_2<g0.g_2, Int, Any?> {

    /**
     * Runs the whole layout in one pass and returns mp.n_2.a on both branches, so callers get no
     * result beyond the drawing itself.
     */
    override fun i0(composer: g0.g_2, changed: Int): mp.n_2 {
        // Takes the skip branch only when the masked changed bits equal 2 and composer.s() is
        // true. For example, changed = 2 gives 2 and 0xb = 2, then 2 xor 2 = 0, so it skips.
        // changed = 3 gives 3 xor 2 = 1, so it draws.
        if (((changed and 0xb) xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            // The same base modifier value is reused as the start of every child modifier below.
            // The conversation rows are built from it rather than from the padded header or entry
            // modifiers, so those paddings do not carry over.
            val companion = r0.h_2.a_2.b
            val rootModifier = e.a_2.A0(o1_2.g(companion))
            com.xiaojinzi.support.ktx.n_2.a

            // Root column
            composer.e(-483455358)
            v.d_2.a
            val top = v.d_2.d
            val start = r0.a_2.a_3.n
            val columnPolicy = v.q_2.a(top, start, composer)
            composer.e(-1323940314)
            // The density, layout direction and view configuration locals are resolved here once.
            // Each nested layout below reads them again through composer.F before it emits its
            // node.
            val densityLocal = s0_2.e_4
            val density = composer.F(densityLocal) as h2.b_2
            val layoutDirectionLocal = s0_2.k_3
            val layoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val viewConfigurationLocal = s0_2.o_2
            val viewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val nodeFactory = m1.a_2.a_3.b_4
            val columnMaterializer = k1.q_2.b(rootModifier)
            // The same guard on composer.u() comes before each of the five layouts in this method
            // (root, header, entries, badge box, list).
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            // Takes one of two paths: when l() is true a node is made with nodeFactory, otherwise
            // D() is called. The branch repeats unchanged for every nested layout.
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            composer.t()
            // Four setters are applied to the root node in a fixed order: measure policy, density,
            // layout direction, then view configuration. The nested layouts pass the same four
            // pairs in one an.n_2.b call instead.
            val setMeasurePolicy = m1.a_2.a_3.e_4
            h0_2.o(composer, columnPolicy, setMeasurePolicy)
            val setDensity = m1.a_2.a_3.d_4
            h0_2.o(composer, density, setDensity)
            val setLayoutDirection = m1.a_2.a_3.f
            h0_2.o(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = m1.a_2.a_3.g
            val columnUpdater = be.i_2.b(composer, viewConfiguration, setViewConfiguration, composer)
            (columnMaterializer as n0.b_2).z(columnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)

            // Header row: title and clear action
            val smallGap = 8f
            val modifier = companion
            // smallGap (8) is also the vertical padding of each conversation row.
            // horizontalPadding (12) is shared with the rows as well, so the title and the rows
            // line up on the same left inset.
            val headerModifier = bb.p_2.g(companion, smallGap, composer, 6, companion, 1.0f)
            val horizontalPadding = 12f
            val zero = 0f
            // Pads the header 12 horizontally and 0 vertically.
            val headerRowModifier = e.a_2.m0(headerModifier, horizontalPadding, zero)
            val centerVertically = r0.a_2.a_3.l
            composer.e(693286680)
            val rowStart = v.d_2.b
            val headerPolicy = h1_2.a(rowStart, centerVertically, composer)
            composer.e(-1323940314)
            val headerDensity = composer.F(densityLocal) as h2.b_2
            val headerLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val headerViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val headerMaterializer = k1.q_2.b(headerRowModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val headerUpdater = an.n_2.b(
                composer, composer, headerPolicy, setMeasurePolicy, composer, headerDensity, setDensity,
                composer, headerLayoutDirection, setLayoutDirection, composer, headerViewConfiguration,
                setViewConfiguration, composer
            )
            (headerMaterializer as n0.b_2).z(headerUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            val rowScope = k1_2.a
            // The title comes from the res_str_message resource. Its style starts from the theme's
            // h5 and overrides the colour dn.a_2.z and the size t_2.p(23).
            val title = r6.b_2.V(com.hh.emo.R.string.res_str_message, composer)
            val typographyLocal = z6_2.a_5
            val titleStyle = x_2.a(
                (composer.F(typographyLocal) as y6_2).h5,
                dn.a_2.z,
                t_2.p(23),
                null,
                null,
                0L,
                null,
                null,
                0L,
                262140
            )
            v6_2.c(
                title, null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, titleStyle,
                composer, 0, 0, 32766
            )
            // This call, with weight argument 1.0f and true, sits between the title and the clear
            // text. The same call recurs between the shortcut entries.
            e.b_2.f(rowScope.b(modifier, 1.0f, true), composer, 0)
            // The clear text is made clickable with OnClearClick wrapping onItemClick. The title
            // has no click handler.
            val clearModifier = io.a_2.c(modifier, false, OnClearClick(onItemClick), 7)
            v6_2.c(
                r6.b_2.V(com.hh.emo.R.string.res_str_clear, composer), clearModifier, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, null,
                x_2.a(
                    (composer.F(typographyLocal) as y6_2).body1, dn.a_2.s, 0L, null, null, 0L, null,
                    null, 0L, 262142
                ), composer, 0, 0, 32764
            )
            be.j_2.e(composer)

            // Entry row
            val entriesModifier = q0_2.b(modifier, 40f, composer, 6, modifier, 1.0f)
            val entriesPadding = 20f
            val entriesRowModifier = e.a_2.m0(entriesModifier, entriesPadding, zero)
            composer.e(693286680)
            val entriesPolicy = h1_2.a(rowStart, r0.a_2.a_3.k, composer)
            composer.e(-1323940314)
            val entriesDensity = composer.F(densityLocal) as h2.b_2
            val entriesLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val entriesViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val entriesMaterializer = k1.q_2.b(entriesRowModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val entriesUpdater = an.n_2.b(
                composer, composer, entriesPolicy, setMeasurePolicy, composer, entriesDensity, setDensity,
                composer, entriesLayoutDirection, setLayoutDirection, composer, entriesViewConfiguration,
                setViewConfiguration, composer
            )
            (entriesMaterializer as n0.b_2).z(entriesUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)

            // System message entry with its badge
            val badgeBoxModifier = o1_2.t(modifier, null, 3)
            composer.e(733328855)
            val boxPolicy = v.i_2.d(r0.a_2.a_3.b, false, composer)
            composer.e(-1323940314)
            val boxDensity = composer.F(densityLocal) as h2.b_2
            val boxLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val boxViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val boxMaterializer = k1.q_2.b(badgeBoxModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val boxUpdater = an.n_2.b(
                composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                setViewConfiguration, composer
            )
            (boxMaterializer as n0.b_2).z(boxUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // Each entry passes an icon, a label resolved by id and a click handler bound to
            // context, with 512 as the changed flags.
            MessageItems.entryRow(
                modifier, com.hh.emo.R.drawable.res_message4,
                com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_system_message),
                OnSystemMessageClick(context), composer, 512, 0
            )
            composer.e(394595014)
            // The badge is drawn only while showBadge.value is true. Because the value is read
            // during composition, a change to it redraws this part.
            if (showBadge.value) {
                // The badge is offset by 2 right and −2 up from the entry, aligned to the top end
                // of the box, and given a size of 9.
                val badgeModifier = androidx.activity.a_2.U(modifier, 2f, -2f)
                val topEnd = r0.a_2.a_3.d
                g1_2.a_5
                g1_2.a_5
                v.i_2.a(
                    e.b_2.j(io.a_2.a(o1_2.n(badgeModifier.m(v.h_2(topEnd, false)), 9f)), dn.a_2.p),
                    composer,
                    0
                )
            }
            // These closing calls follow the box's opening calls in reverse, ending the badge box
            // before the next entry is placed in the row.
            composer.K()
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            // Every entry after the first is preceded by the same weighted call. The spacing stays
            // consistent whichever optional entries are shown.
            e.b_2.f(rowScope.b(modifier, 1.0f, true), composer, 0)
            MessageItems.entryRow(
                modifier, com.hh.emo.R.drawable.res_telephone1,
                com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_call_records),
                OnCallRecordsClick(context), composer, 512, 0
            )
            e.b_2.f(rowScope.b(modifier, 1.0f, true), composer, 0)
            MessageItems.entryRow(
                modifier, com.hh.emo.R.drawable.res_people3,
                com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_list_of_chat_friend),
                OnFriendListClick(context), composer, 512, 0
            )
            composer.e(394596752)
            // The new-user entry appears only when showNewUser is true. Its weighted call sits
            // inside the same if, so no extra gap is left when it is hidden.
            if (showNewUser) {
                e.b_2.f(rowScope.b(modifier, 1.0f, true), composer, 0)
                MessageItems.entryRow(
                    modifier, com.hh.emo.R.drawable.emo_res_people2,
                    com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_new_user),
                    OnNewUserClick(context), composer, 512, 0
                )
            }
            composer.K()
            composer.e(-1049088232)
            // The online service entry follows the same pattern under showOnlineService. It reuses
            // the emo_res_people2 icon of the new-user entry.
            if (showOnlineService) {
                e.b_2.f(rowScope.b(modifier, 1.0f, true), composer, 0)
                MessageItems.entryRow(
                    modifier, com.hh.emo.R.drawable.emo_res_people2,
                    com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_online_service),
                    OnOnlineServiceClick(context), composer, 512, 0
                )
            }
            // These calls close the optional online-service entry, then the shortcut row and its
            // nested layouts, before the gap and the list are added to the root column.
            composer.K()
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            // entriesPadding (20) is reused here as the size of the gap under the shortcut row.
            e.b_2.f(o1_2.j(modifier, entriesPadding), composer, 0)
            zd.a_2.d(null, 5f, 0L, composer, 48, 5)

            // Scrollable conversation list
            val listModifier = o0_2.i(o1_2.s(o1_2.h(modifier, 1.0f)), o0_2.d(composer), 14)
            composer.e(-483455358)
            val listPolicy = v.q_2.a(top, start, composer)
            composer.e(-1323940314)
            val listDensity = composer.F(densityLocal) as h2.b_2
            val listLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val listViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val listMaterializer = k1.q_2.b(listModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            val listUpdater = an.n_2.b(
                composer, composer, listPolicy, setMeasurePolicy, composer, listDensity, setDensity,
                composer, listLayoutDirection, setLayoutDirection, composer, listViewConfiguration,
                setViewConfiguration, composer
            )
            (listMaterializer as n0.b_2).z(listUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)

            var count = 0
            // Iterates the list held by conversations.value while this pass runs. An empty list
            // leaves the column with no rows.
            val it = conversations.value.iterator()
            while (it.hasNext()) {
                val messageConversationVo = it.next()
                val i = count + 1
                if (count < 0) {
                    jq.g1_2.p()
                }
                // Each row gets a long-click handler capturing onItemClick, context and that
                // conversation, plus a click handler capturing context and the conversation. The
                // row is then padded 12 horizontally and 8 vertically.
                MessageItems.conversationRow(
                    e.a_2.m0(
                        s.s_2.e(
                            o1_2.s(o1_2.h(companion, 1.0f)),
                            OnConversationLongClick(onItemClick, context, messageConversationVo),
                            OnConversationClick(context, messageConversationVo),
                            47
                        ),
                        horizontalPadding,
                        smallGap
                    ),
                    messageConversationVo, composer, 0, 0
                )
                count = i
            }
            // Runs once after the loop, when every conversation row has been emitted.
            be.x1_2.g(composer)
        }
        return mp.n_2.a
    }
}
