/*
 * Lays out six user cards and one clickable refresh text inside a constraint-layout scope given by
 * contentState. Each element gets a reference and a constraint block, and the element is placed
 * through contentState.g. Several blocks point at other references, and one points at a barrier
 * built from two of them. Cards take users at indexes 0 to 5 of userItems. The revision is read
 * first and checked again at the end, and onStateChanged fires only if laying out changed it.
 */
package app.emo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.hh.emo.lib.res.user.UserInfoResDto
import e0.v6_2
import jq.g1_2
import k2.a0_2
import k2.f0_2
import k2.n_2
import k2.u_2
import k2.v_2
import k2.z_2
import k2.*
import r0.*
import w0.b0_2
import w0.t_2
import x1.o

@Composable
fun UserListContent(
    contentState: n_2,
    onStateChanged: () -> Unit,
    userItems: State<List<UserInfoResDto>>,
    viewModel: UserListViewModel
) {
    // 用来指示当前是否有更新
    val currentRevision = contentState.b
    contentState.j()

    // All six references are taken here, before any block uses them, so tagInfoBlock can point at
    // lineInfo even though lineInfo is placed later.
    val refs = contentState.i()
    val topGuideline = refs.a()
    val yGuideline = refs.d()
    val heaterGuideline = refs.e()
    val containerInfo = refs.f()
    val cardInfo = refs.g()
    val tagInfo = refs.h()
    val lineInfo = refs.i()

    // 由 heaterGuideline 与 containerInfo 生成的屏障
    val topEndBarrier = contentState.a(arrayOf(heaterGuideline, containerInfo), 0f)

    val cardItemModifier = r0.h_2.a_2.b

    // Width fractions are ratio widths over 351, the remember key. Here 0.5982906 = 210/351,
    // matching the 210:240 ratio.
    val topGuidelineBlock: k2.d_2.() -> Unit = remember(351.0f) {
        {
            // 百分比尺寸
            this.j(z_2(u_2(0.5982906f)))

            // 宽高比
            this.h(z_2(v_2("210:240")))

            // 与父布局对齐
            f0_2.a_2.a(this.d, this.c.b, 0f, 0.0f, 4, null)
            a0_2.a_2.a(this.e, this.c.c, 0f, 0.0f, 4, null)
        }
    }

    contentState.g(cardItemModifier, topGuideline, topGuidelineBlock).apply {
        // getOrNull gives null instead of throwing when the list has fewer items, so an empty list
        // still draws all six cards with null userInfo.
        UserInfoCard(
            modifier = this,
            userInfo = userItems.value.getOrNull(0)
        )
    }

    // 渐变背景
    val gradient = b0_2(
        g1_2.k(arrayOf(t_2(dn.a_2.V0), t_2(dn.a_2.W0), t_2(dn.a_2.X0))),
        f1.c_2.e(0.0f, 0.0f),
        f1.c_2.e(Float.POSITIVE_INFINITY, 0.0f),
        0
    )

    // Keyed on the two references it reads, so the block is rebuilt if either changes. It sits 10f
    // below topGuideline and runs from the parent start to heaterGuideline.
    val containerInfoBlock: k2.d_2.() -> Unit = remember(topGuideline, heaterGuideline) {
        {
            zd.c_2.b(this, z_2(k2.x_2.b), k2.x_2.b)
            a0_2.a_2.a(this.e, topGuideline.e, 10f, 0.0f, 4, null)
            f0_2.a_2.a(this.d, this.c.b, 0f, 0.0f, 4, null)
            f0_2.a_2.a(this.f, heaterGuideline.b, 0f, 0.0f, 4, null)
        }
    }

    // The modifier placed for containerInfo is wrapped so that a click calls viewModel.refresh,
    // then it gets the gradient background.
    val textModifier = e.a_2.m0(
        e.b_2.h(
            s.s_2.d(
                io.a_2.a(contentState.g(cardItemModifier, containerInfo, containerInfoBlock)),
                false,
                { viewModel.refresh() },
                7
            ),
            gradient
        ),
        30f, 6
    )

    val text = r6.b_2.V(com.hh.emo.R.string.res_str_desc10)
    val textStyle = s1.x_2(t_2.d, hd.t_2.p(15), o.h, null, null, 0L, null, null, 0L, 262136)
    v6_2.c(
        text,
        textModifier,
        textAlign = d2.e_2(3),
        style = textStyle
    )

    // 0.3846154 = 135/351, the same width basis as the first card.
    val yGuidelineBlock: k2.d_2.() -> Unit = remember(351.0f) {
        {
            // 百分比尺寸
            this.j(z_2(u_2(0.3846154f)))

            // 宽高比
            this.h(z_2(v_2("135:140")))

            // 与父布局对齐
            f0_2.a_2.a(this.f, this.c.d, 0f, 0.0f, 4, null)
            a0_2.a_2.a(this.e, this.c.c, 0f, 0.0f, 4, null)
        }
    }

    contentState.g(cardItemModifier, yGuideline, yGuidelineBlock).apply {
        UserInfoCard(
            modifier = this,
            userInfo = userItems.value.getOrNull(1)
        )
    }

    // Also keyed on yGuideline, because this card stacks 6f below that card.
    val heaterGuidelineBlock: k2.d_2.() -> Unit = remember(351.0f, yGuideline) {
        {
            // 百分比尺寸
            this.j(z_2(u_2(0.3846154f)))

            // 宽高比
            this.h(z_2(v_2("135:140")))

            f0_2.a_2.a(this.f, this.c.d, 0f, 0.0f, 4, null)

            // 位于 yGuideline 下方
            a0_2.a_2.a(this.e, yGuideline.e, 6f, 0.0f, 4, null)
        }
    }

    contentState.g(cardItemModifier, heaterGuideline, heaterGuidelineBlock).apply {
        UserInfoCard(
            modifier = this,
            userInfo = userItems.value.getOrNull(2)
        )
    }

    // 0.3190883 = 112/351. Keyed on topEndBarrier because that barrier sets its top anchor.
    val cardInfoBlock: k2.d_2.() -> Unit = remember(351.0f, topEndBarrier) {
        {
            // 百分比尺寸
            this.j(z_2(u_2(0.3190883f)))

            // 宽高比
            this.h(z_2(v_2("112:150")))

            f0_2.a_2.a(this.d, this.c.b, 0f, 0.0f, 4, null)

            // 与 topEndBarrier 对齐
            a0_2.a_2.a(this.e, topEndBarrier, 6f, 0.0f, 4, null)
        }
    }

    contentState.g(cardItemModifier, cardInfo, cardInfoBlock).apply {
        UserInfoCard(
            modifier = this,
            userInfo = userItems.value.getOrNull(3)
        )
    }

    // Keyed on both references it anchors to. The third side ties to lineInfo, whose own block is
    // declared further down.
    val tagInfoBlock: k2.d_2.() -> Unit = remember(351.0f, cardInfo, lineInfo) {
        {
            // 百分比尺寸
            this.j(z_2(u_2(0.3190883f)))

            // 宽高比
            this.h(z_2(v_2("112:150")))

            // 位于 cardInfo 与 lineInfo 之间
            a0_2.a_2.a(this.e, cardInfo.c, 0f, 0.0f, 4, null)
            f0_2.a_2.a(this.d, cardInfo.d, 0f, 0.0f, 4, null)
            f0_2.a_2.a(this.f, lineInfo.b, 0f, 0.0f, 4, null)
        }
    }

    contentState.g(cardItemModifier, tagInfo, tagInfoBlock).apply {
        UserInfoCard(
            modifier = this,
            userInfo = userItems.value.getOrNull(4)
        )
    }

    // Pins this card to the parent end and level with cardInfo, so cardInfo, tagInfo and lineInfo
    // form one row.
    val lineInfoBlock: k2.d_2.() -> Unit = remember(351.0f, cardInfo) {
        {
            // 百分比尺寸
            this.j(z_2(u_2(0.3190883f)))

            // 宽高比
            this.h(z_2(v_2("112:150")))

            f0_2.a_2.a(this.f, this.c.d, 0f, 0.0f, 4, null)

            // 与 cardInfo 顶部对齐
            a0_2.a_2.a(this.e, cardInfo.c, 0f, 0.0f, 4, null)
        }
    }

    contentState.g(cardItemModifier, lineInfo, lineInfoBlock).apply {
        UserInfoCard(
            modifier = this,
            userInfo = userItems.value.getOrNull(5)
        )
    }

    // 如果发现状态变化了
    if (contentState.b != currentRevision) {
        // This runs only when declaring the constraints above changed the revision. An unchanged
        // pass makes no callback.
        onStateChanged()
    }
}
