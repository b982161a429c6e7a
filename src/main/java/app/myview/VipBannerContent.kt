/*
 * Builds a vertically scrolling profile page in Compose. The page holds a gradient header with the
 * user's info and a VIP membership row, then a card, an optional auto-advancing banner pager with
 * dot indicators, and further cards. VipBannerContent reads the userInfo and banners State values
 * while composing, so a change to either recomposes the parts that read them. Taps on the VIP row
 * go to onVipBannerClick, and banner pages get the navigator through BannerPage. SectionCard gives
 * the optional VIP card and the last card the same width, inset and shape.
 */
package app.myview

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.lib.res.main.MyBannerItemResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import login.usecase.BannerClickHandler
import theme.BannerIndicatorColor
import theme.VipButtonEndColor
import theme.VipButtonStartColor
import theme.VipButtonTextColor
import theme.VipDescriptionColor

/**
 * The opt-in is needed because HorizontalPager and rememberPagerState from the pager library are
 * marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun VipBannerContent(
    showVipEntry: Boolean,
    userInfo: State<UserInfoResDto?>,
    context: Context,
    enableClick: Boolean,
    banners: State<List<MyBannerItemResDto>>,
    navigator: BannerClickHandler,
) {
    // The whole page scrolls as one column, so every section below, including the banner pager,
    // moves together rather than scrolling on its own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The gradient is applied before statusBarsPadding, so it is drawn behind the status
            // bar while the header content starts below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFFEEAF3),
                                Color(0xFFFCD4E6),
                                Color(0xFFF5F5F5)
                            )
                        )
                    )
                    .statusBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(40.dp))

                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    UserInfoHeader(userInfo, context)
                }

                Spacer(modifier = Modifier.height(22.dp))

                // VIP卡片区域
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                ) {
                    // matchParentSize makes this image take the Box's size after the Row has been
                    // measured, so the Row alone sets the card's height and FillBounds stretches
                    // the image to fit.
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_bg1),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )

                    // clickable comes before padding, so the touch area covers the padded region
                    // and the button text inside; the button has no click handler of its own, so
                    // any tap in the row calls onVipBannerClick.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable { onVipBannerClick(context) }
                            .padding(horizontal = 10.dp, vertical = 8.dp)
                            .padding(bottom = 0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.emo_res_vip1),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp)
                        )

                        Spacer(modifier = Modifier.width(10.dp))

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.emo_res_vip2),
                                contentDescription = null,
                                modifier = Modifier.size(width = 96.dp, height = 16.dp)
                            )

                            Spacer(modifier = Modifier.height(5.dp))

                            // Three cases pick the text. A VIP whose vipInfo state is "expired"
                            // gets desc77. Any other VIP gets placeholder25 filled with expiredAt,
                            // with an empty argument when that is missing. A user who is not a
                            // VIP, or whose userInfo is still null, gets desc11.
                            Text(
                                text = if (userInfo.value?.isVip == true) {
                                    if (userInfo.value?.vipInfo?.state == "expired") {
                                        stringResource(R.string.res_str_desc77)
                                    } else {
                                        stringResource(
                                            R.string.res_str_placeholder25,
                                            userInfo.value?.vipInfo?.expiredAt ?: ""
                                        )
                                    }
                                } else {
                                    stringResource(R.string.res_str_desc11)
                                },
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2.copy(
                                    color = VipDescriptionColor
                                )
                            )
                        }

                        // 立即续费/开通会员按钮
                        val brush = Brush.horizontalGradient(
                            colors = listOf(VipButtonStartColor, VipButtonEndColor)
                        )

                        // This label depends only on whether vipInfo exists, not on isVip as the
                        // text above does. A user with vipInfo but isVip false sees the renewal
                        // text next to the non-VIP description.
                        Text(
                            text = stringResource(if (userInfo.value?.vipInfo == null) R.string.res_str_immediately_dredge else R.string.res_str_immediately_renewal),
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(
                                    brush = brush
                                )
                                .padding(horizontal = 12.dp, vertical = 5.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(
                                color = VipButtonTextColor
                            )
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Unlike SectionCard, this card sets no fillMaxWidth, so its width follows what
        // MyViewContent measures to.
        Card(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
            shape = MaterialTheme.shapes.medium
        ) {
            MyViewContent(showVipEntry, enableClick, context)
        }

        // 轮播图
        if (banners.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))

            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .aspectRatio(4.3875f)
                    .clip(MaterialTheme.shapes.medium)
            ) {
                // This pager state is remembered inside the if block. If banners become empty and
                // later refill, the state is recreated and the pager starts again at page 0.
                val pagerState = rememberPagerState()
                // The effect is keyed on pagerState, so runBannerAutoScroll starts once per state
                // instance. Its coroutine is cancelled when the block leaves composition, for
                // example when the list empties.
                LaunchedEffect(pagerState) {
                    runBannerAutoScroll(this, pagerState)
                }
                HorizontalPager(
                    count = banners.value.size,
                    modifier = Modifier.matchParentSize(),
                    state = pagerState
                ) { page ->
                    BannerPage(page, navigator, context, banners)
                }

                // 轮播指示器
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .wrapContentSize()
                        .align(Alignment.BottomCenter)
                ) {
                    // With n banners there are n dots and n-1 gaps. Three banners give three 4dp
                    // dots and two 4dp spacers, a row 20dp wide.
                    repeat(banners.value.size) { index ->
                        if (index > 0) {
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        // Each dot animates its own color. When currentPage moves, the old dot
                        // fades to BannerIndicatorColor and the new one to White.
                        val indicatorColor by animateColorAsState(
                            if (pagerState.currentPage == index) Color.White else BannerIndicatorColor
                        )
                        Box(
                            modifier = Modifier
                                .size(4.dp)
                                .clip(CircleShape)
                                .background(indicatorColor)
                        )
                    }
                }
            }
        }

        // The spacer sits inside the condition, so hiding the VIP entry also removes its 12dp gap.
        if (showVipEntry) {
            Spacer(modifier = Modifier.height(12.dp))
            SectionCard { VipCardContent(context) }
        }

        Spacer(modifier = Modifier.height(10.dp))

        SectionCard { MyPageContent(context) }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** A full-width card of the page, 12dp in from each side, as tall as its content. */
@Composable
private fun SectionCard(content: @Composable () -> Unit) {
    // Padding follows fillMaxWidth in the modifier chain, so the card's surface is drawn inside
    // the inset.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 0.dp),
        shape = MaterialTheme.shapes.medium,
        content = content,
    )
}
