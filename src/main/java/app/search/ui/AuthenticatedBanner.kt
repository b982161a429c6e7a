/*
 * Draws a small verified badge inside the caller's ConstraintLayout: a square, circle-clipped
 * image pinned to the parent start and a text label chained to the image's end. The text is
 * composed before the image, so the image paints over the strip where the two overlap.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.colors.AppColors
import com.hh.emo.R
import io.circleClip
import w0.t_2

/**
 * 已认证标识内容渲染器
 *
 * 在约束布局中放置"已认证"文字和装饰图片。
 *
 * @param viewState 约束布局作用域
 */
internal class AuthenticatedBanner(
    private val viewState: ConstraintLayoutScope,
) {
    @Composable
    operator fun invoke() {

        /**
         * 获取约束引用
         * componentRefState: 装饰图片约束
         * maskChainRef: "已认证"文字约束
         */
        val (componentRefState, maskChainRef) = viewState.createRefs()

        // Shifting the text 4dp left after layout slides its background under the image's end,
        // joining the two shapes.
        val starRef = Modifier.offset(x = (-4).dp)

        /**
         * 文字的约束：
         * 1、起点对齐图片的末端
         * 2、上、末端、下对齐父布局
         */
        val fillParentRef: ConstrainScope.() -> Unit = remember(componentRefState) {
            {
                // Linking start to the image's end makes the label begin right after the image,
                // whose width equals the parent height through the 1:1 ratio.
                start.linkTo(componentRefState.end, 0.dp)
                top.linkTo(parent.top, 0.dp)
                end.linkTo(parent.end, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
            }
        }
        // constrainAs is an extension on ConstraintLayoutScope, so it is only reachable inside
        // with(viewState).
        val anchorConstraints = with(viewState) {
            starRef.constrainAs(maskChainRef, fillParentRef)
        }

        // Start padding of 6dp exceeds end padding of 2dp to offset the 4dp shift: once the image
        // covers the overlapped strip, about 6 - 4 = 2dp of background shows before the text,
        // matching the end side.
        val textModifier = anchorConstraints
            .background(AppColors.authenticatedBadgeColor, RoundedCornerShape(2.dp))
            .padding(start = 6.dp, end = 2.dp)

        /// "已认证"文字
        Text(
            text = stringResource(R.string.res_str_authenticated),
            modifier = textModifier,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = t_2.d,
                fontSize = 8.sp,
            ),
        )

        /**
         * 图片的约束：
         * 1、起点对齐父布局的起点
         * 2、上下对齐父布局，高度填满约束
         * 3、宽高比 1:1
         */
        val fillWidthFillHeightRef: ConstrainScope.() -> Unit =
            {
                start.linkTo(parent.start)
                linkTo(top = parent.top, bottom = parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.ratio("1:1")
            }

        /// 创建装饰图片
        val imageModifier = with(viewState) {
            // Unlike the text constraints, this lambda is not remembered and is rebuilt on every
            // recomposition; circleClip precedes background, so the t_2.d fill is drawn inside the
            // clipped shape.
            Modifier.constrainAs(componentRefState, fillWidthFillHeightRef)
        }.circleClip().background(t_2.d)
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.emo_res_bg11),
            contentDescription = null,
            modifier = imageModifier,
        )
    }
}
