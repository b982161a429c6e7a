/*
 * Builds the media menu shown below the chat input: a full-width column containing one row with a
 * picture entry and a video entry, followed by a 20f spacer. Each entry is its own centered column
 * holding a 45f clickable icon and a text whose string comes from LabelOutline.spacedString. A 30f
 * spacer separates the two entries. Clicks go to PictureClickAction and VideoClickAction, both
 * built from navigator and context, the only values the class holds. Every layout node uses the
 * same nodeFactory and the same four setters. The picture column is closed with
 * ColumnEndOutline.endColumn, the video column with LayoutEndOutline.endLayout, and the method
 * ends with the K, K, L, K, K sequence.
 */
package app.chat.onlineservice
import s1.a

import g0.*
import r0.*

import android.content.Context

import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import androidx.fragment.app.x0_2

import app.chat.ChatViewModelDelegate
import app.chat.ColumnEndOutline
import app.chat.LayoutEndOutline
import app.chat.NodeUpdateOutline

import com.xiaojinzi.support.ktx.h0_2

import e0.v6_2
import e0.y6_2
import e0.z6_2

import g0.Composer

import kotlin.jvm.internal.Lambda

import v.h1_2
import v.o1_2

/** Picture and video entries shown in the expandable part of the chat input. */
class MediaPickerMenu(
    @JvmField val navigator: ChatViewModelDelegate,
    @JvmField val context: Context,
) : Lambda<Unit>(3), Function3<q.d_2, Composer, Int, Unit> {
    /**
     * Reads density, layout direction and view configuration from the composer once for the outer
     * column, then again for each nested node.
     */
    override fun invoke(animatedVisibilityScope: q.d_2, composer: Composer, changed: Int) {
        val modifier = r0.h_2.a_2.b
        val fullWidth = o1_2.h(modifier, 1.0f)
        val menuModifier = o1_2.s(fullWidth)
        val supportConstant = com.xiaojinzi.support.ktx.n_2.a
        val navigator = navigator
        val context = context
        // Outer column layout node
        composer.e(-483455358)
        // topArrangement is kept in a local because the outer column and both entry columns use
        // it.
        val topArrangement = v.d_2.d
        val columnPolicy = v.q_2.a(topArrangement, r0.a_2.a_3.n, composer)
        composer.e(-1323940314)
        val localDensity = s0_2.e_4
        val density = composer.F(localDensity) as h2.b_2
        val localLayoutDirection = s0_2.k_3
        val layoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val localViewConfiguration = s0_2.o_2
        val viewConfiguration = composer.F(localViewConfiguration) as h2_2
        val nodeFactory = m1.a_2.a_3.b_4
        val columnMaterializer = k1.q_2.b(menuModifier)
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
        val columnUpdater = NodeUpdateOutline.finishUpdate(composer, viewConfiguration, setViewConfiguration, composer)
        columnMaterializer.invoke(columnUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        // Row holding both entries
        val rowModifier = bb.p_2.g(modifier, 26f, composer, 0, modifier, 1.0f)
        val centerVertically = r0.a_2.a_3.l
        composer.e(693286680)
        val rowPolicy = h1_2.a(v.d_2.b, centerVertically, composer)
        composer.e(-1323940314)
        val rowDensity = composer.F(localDensity) as h2.b_2
        val rowLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val rowViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val rowMaterializer = k1.q_2.b(rowModifier)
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
        // Picture entry
        val pictureColumnModifier = androidx.recyclerview.widget.b_2.c(modifier, 32f, composer, 0, modifier, null, 3)
        val centerHorizontally = r0.a_2.a_3.o
        // x0_2.b receives the same two numbers that the video column passes to composer.e around
        // v.q_2.a, along with topArrangement and centerHorizontally, so both entries get the same
        // column policy inputs.
        val pictureColumnPolicy = x0_2.b(composer, -483455358, topArrangement, centerHorizontally, composer, -1323940314)
        val pictureDensity = composer.F(localDensity) as h2.b_2
        val pictureLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val pictureViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val pictureMaterializer = k1.q_2.b(pictureColumnModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeFactory)
        } else {
            composer.D()
        }
        val pictureUpdater = an.n_2.b(composer, composer, pictureColumnPolicy, setMeasurePolicy, composer, pictureDensity, setDensity, composer, pictureLayoutDirection, setLayoutDirection, composer, pictureViewConfiguration, setViewConfiguration, composer)
        pictureMaterializer.invoke(pictureUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        val iconSize = 45f
        // The click action takes navigator and context, and the icon is sized with iconSize, which
        // the video icon shares.
        val pictureModifier = s.s_2.d(o1_2.n(modifier, iconSize), false, PictureClickAction(navigator, context), 7)
        s.o1_2.a(f1.c_2.V(com.hh.emo.R.drawable.res_image1, composer), null, pictureModifier, null, null, 0.0f, null, composer, 56, 120)
        val labelSpacing = 3f
        // labelSpacing of 3f is passed with the string resource to LabelOutline.spacedString, and
        // its result becomes the label text.
        val pictureLabel = LabelOutline.spacedString(modifier, labelSpacing, composer, 0, com.hh.emo.R.string.res_str_picture, composer)
        val localTypography = z6_2.a_5
        // The label style is body1 from the typography read through the composer, combined with
        // dn.a_2.s. The video label builds the same style again.
        val bodyStyle = (composer.F(localTypography) as y6_2).body1
        val labelColor = dn.a_2.s
        val pictureLabelStyle = s1.x_2.a(bodyStyle, labelColor, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(pictureLabel, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, pictureLabelStyle, composer, 0, 0, 32254)
        // Closes the picture column before the 30f spacer, so the spacer is emitted between the
        // two entries.
        ColumnEndOutline.endColumn(composer)
        e.b_2.f(o1_2.q(modifier, 30f), composer, 0)
        // Video entry
        val videoColumnModifier = o1_2.t(modifier, null, 3)
        composer.e(-483455358)
        val videoColumnPolicy = v.q_2.a(topArrangement, centerHorizontally, composer)
        composer.e(-1323940314)
        val videoDensity = composer.F(localDensity) as h2.b_2
        val videoLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val videoViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val videoMaterializer = k1.q_2.b(videoColumnModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeFactory)
        } else {
            composer.D()
        }
        val videoUpdater = an.n_2.b(composer, composer, videoColumnPolicy, setMeasurePolicy, composer, videoDensity, setDensity, composer, videoLayoutDirection, setLayoutDirection, composer, videoViewConfiguration, setViewConfiguration, composer)
        videoMaterializer.invoke(videoUpdater, composer, 0)
        // a1.i_2.h receives modifier and iconSize together with the two numbers that the picture
        // column passes to composer.e directly after materializing.
        val videoModifier = s.s_2.d(a1.i_2.h(composer, 2058660585, -1163856341, modifier, iconSize), false, VideoClickAction(navigator, context), 7)
        s.o1_2.a(f1.c_2.V(com.hh.emo.R.drawable.res_camera2, composer), null, videoModifier, null, null, 0.0f, null, composer, 56, 120)
        val videoLabel = LabelOutline.spacedString(modifier, labelSpacing, composer, 0, com.hh.emo.R.string.res_str_video, composer)
        val videoLabelStyle = s1.x_2.a((composer.F(localTypography) as y6_2).body1, labelColor, 0L, null, null, 0L, null, null, 0L, 262142)
        v6_2.c(videoLabel, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, videoLabelStyle, composer, 0, 0,
                32254)
        // The video column is closed with LayoutEndOutline.endLayout, where the picture column
        // uses ColumnEndOutline.endColumn.
        LayoutEndOutline.endLayout(composer)
        // The 20f spacer is emitted after endLayout and before the closing sequence.
        e.b_2.f(o1_2.j(modifier, 20f), composer, 0)
        // Same five-call sequence as the one after the input row in ChatInputPanel.
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
    }
}
