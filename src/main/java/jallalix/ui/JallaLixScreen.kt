/*
 * Draws a selection screen in a column: a title row with a close icon, two text lines, a gradient
 * tip label, a three-per-row grid of user avatars and a gradient next button, all over a stretched
 * background image. Item data comes from the itemss State, which is read during composition, so a
 * new list recomposes the grid. Tapping an avatar sends its user id to delegate.toggleSelect, and
 * tapping the button calls delegate.goNext with the held context. The screen keeps no selection
 * state of its own: a checkmark appears only where an item's isSelect is true in the current list.
 */
package jallalix.ui

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import colors.ComposeColorRes

import com.hh.emo.R
import com.hh.emo.home.module.chat_up.view.JallaLixItemVo

import grid.GridView

import app.dialog.ui.loadImage

import io.clickableItem
import io.clipRound

/**
 * The context has two jobs: it is cast to Activity when the close icon is tapped, and it is passed
 * on to goNext. The list arrives as a State so that content() can observe it.
 */
class JallaLixScreen(
    private val context: Context,
    private val itemss: State<List<JallaLixItemVo>>,
    private val delegate: JallaLixViewModelDelegate
) {
    @Composable
    fun content() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // bg is declared before body, so the background image draws beneath the column.
            val (bg, body) = createRefs()

            /**
             * 整体背景图
             */
            Image(
                painter = painterResource(id = R.drawable.emo_res_bg21),
                contentDescription = null,
                modifier = Modifier.constrainAs(bg) {
                    // The image is linked to all four parent edges and has both sizes set to
                    // fillToConstraints. It therefore covers the whole layout, whose size the body
                    // column decides. FillBounds then stretches the drawable to that box without
                    // keeping its aspect ratio.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                contentScale = ContentScale.FillBounds
            )
            // The body is tied only to the top, start and end. Its height wraps its content and so
            // sets how tall the screen is, while its width spans from start to end.
            Column(
                modifier = Modifier.constrainAs(body) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            ) {

                /**
                 * 标题栏及关闭按钮区
                 */
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {

                    /**
                     * 标题文本
                     */
                    Text(
                        text = stringResource(
                            id = R.string.res_str_today_the_fate
                        ),
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .wrapContentHeight(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = ComposeColorRes.titleText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )

                    /**
                     * 占位撑开空间（权重填充）
                     */
                    Spacer(
                        modifier = Modifier.weight(
                            weight = 1f
                        )
                    )

                    /**
                     * 关闭按钮图标
                     */
                    Image(
                        painter = painterResource(
                            id = R.drawable.res_delete1
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(13.dp)
                            .clickableItem {
                                (context as? Activity)?.finish()
                            }
                    )
                    // The weighted spacer above pushes the 13dp close icon to the right, and this
                    // spacer keeps it 7dp in from the row's end. The close tap finishes the host
                    // only when the context is an Activity; with any other context it does
                    // nothing.
                    Spacer(
                        modifier = Modifier.width(7.dp)
                    )
                }

                Spacer(
                    modifier = Modifier.height(6.dp)
                )

                /**
                 * 副标题提示文本
                 */
                Text(
                    text = stringResource(
                        id = R.string.res_str_desc147
                    ),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = ComposeColorRes.titleText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // The tip label below stays as wide as its text because align(Start) keeps it from
                // stretching. Its padding comes after the gradient background, so the text sits
                // inside 12dp by 4dp of gradient.
                Spacer(
                    modifier = Modifier.height(6.dp)
                )

                /**
                 * 渐变背景的提示标签
                 */
                Text(
                    text = stringResource(
                        id = R.string.res_str_desc148
                    ),
                    modifier = Modifier
                        .align(alignment = Alignment.Start)
                        .clipRound()
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(ComposeColorRes.tipStart, ComposeColorRes.tipEnd)
                            )
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                // itemss.value is read here, inside composition, so each new list recomposes the
                // grid. The last argument, 3, is the per-row count, and UserTapGridItem builds
                // each cell.
                Spacer(
                    modifier = Modifier.height(23.dp)
                )

                /**
                 * 数据项展示网格视图，每行 3 个
                 */
                GridView(
                    Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
                    itemss.value,
                    36.dp,
                    16.dp,
                    3
                ) { item ->
                    UserTapGridItem(
                        bean = item
                    )
                }
                // ClickableBox is a ColumnScope extension, which lets it centre itself with align
                // inside this Column.
                Spacer(
                    modifier = Modifier.height(18.dp)
                )

                /**
                 * 下一步按钮区
                 */
                ClickableBox(
                    viewModel = delegate,
                    context = context
                )
                // This 30dp gap closes the column, and with it the area the background covers.
                Spacer(
                    modifier = Modifier.height(30.dp)
                )
            }
        }
    }

    /**
     * 用户点击的网格项处理
     */
    @Composable
    private fun UserTapGridItem(bean: JallaLixItemVo
                                ) {
        // Each grid cell is a square avatar box, with a checkmark when selected, and the name
        // below, all centred across the cell's width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth together with aspectRatio(1f) makes the box as tall as the cell is
            // wide; a 100dp wide cell gives a 100dp square. The tap hands only the user id to the
            // delegate and does not change isSelect itself, so the mark reflects whatever the
            // current list holds.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clickableItem {
                        /**
                         * 点击项目时切换选中状态
                         */
                        delegate.toggleSelect(
                            bean.userInfo.userId
                        )
                    }
            ) {

                /**
                 * 用户头像
                 */
                loadImage(
                    modifier = Modifier
                        .matchParentSize()
                        .border(
                            width = 1.dp,
                            color = ComposeColorRes.avatarBorder,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp)),
                    data = bean.userInfo.userPhotoUrl
                )

                /**
                 * 选中标记，位于右上角
                 */
                if (bean.isSelect) {
                    // Aligned to the box's top-end corner, then shifted 6dp right and 9dp up, so
                    // the 18dp mark overhangs the avatar's corner.
                    Image(
                        painter = painterResource(
                            id = R.drawable.emo_res_ok2
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(x = 6.dp, y = (-9).dp)
                            .align(Alignment.TopEnd)
                            .wrapContentSize()
                            .size(18.dp)
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            // A null userName shows as an empty line. A long name is cut to one line ending in an
            // ellipsis.
            Text(
                text = bean.userInfo.userName ?: "",
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = ComposeColorRes.nameText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }

    /**
     * 可点击区域用于进入下一步
     */
    @Composable
    private fun ColumnScope.ClickableBox(
        viewModel: JallaLixViewModelDelegate,
        context: Context
    ) {
        // Modifier order shapes the button. The first 10dp horizontal padding comes before the
        // clip, the click handler and the gradient, so it acts as a margin outside the button. The
        // last 12dp vertical padding comes after them, so it is gradient-filled space inside the
        // button that also responds to taps.
        Text(
            text = stringResource(
                id = R.string.res_str_desc149
            ),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .fillMaxWidth()
                .clipRound()
                .clickable {
                    // Uses the context parameter, which the caller fills with the screen's own
                    // context.
                    viewModel.goNext(
                        context
                    )
                }
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(ComposeColorRes.buttonStart, ComposeColorRes.buttonEnd)
                    )
                )
                .padding(horizontal = 0.dp, vertical = 12.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
