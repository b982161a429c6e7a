/*
 * Builds the main screen: a content area holding four tab pages, a bottom tab bar, and a floating
 * coin entry. All four pages stay composed at once and fill the same box. Only the page matching
 * `selectedTab` gets the higher z-index, so switching tabs changes drawing order and does not tear
 * pages down. The tab bar draws one equal-width item per entry in `tabs`, each with its own badge
 * count. The coin entry sits just above the bar and appears only while `showCoinEntry` is true and
 * `coinCount` is non-null.
 */
package app.maintab

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.home.HomeView
import app.message.MessageView
import app.modifier.clickableArea
import app.modifier.roundedClip
import app.square.SquareView
import app.theme.CoinTextColor
import app.theme.UseLabelEndColor
import app.theme.UseLabelStartColor
import app.service2.UserViewService
import androidx.compose.material.Divider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.base.service.MainTabDto
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Every input arrives as a `State`, so reading `.value` inside the layout re-runs only the parts
 * that depend on it when selection, tabs, badges or coin data change.
 */
@Composable
fun MainTabContent(
    selectedTab: State<MainTabDto>,
    tabs: State<List<MainTabDto>>,
    badgeCounter: State<Map<MainTabDto, Int>>,
    showCoinEntry: State<Boolean>,
    coinCount: State<Int?>,
    viewModel: MainViewModelDelegate,
    localContext: Context,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // `bottomBar` is referenced by both `content` and `coin` before it is laid out, which is
        // why all three references are created together here.
        val (content, bottomBar, coin) = createRefs()

        Box(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                bottom.linkTo(bottomBar.top)
                // The content height stretches between the parent top and the bar top, so the
                // pages never extend under the tab bar.
                height = Dimension.fillToConstraints
            }
        ) {
            // Unselected pages keep full size and stay in the tree, so scroll and other remembered
            // state inside them survives tab switches.
            val hiddenModifier = Modifier
                .fillMaxSize()
                .clickableArea { }
            // The selected tab is drawn above all other tab pages
            val visibleModifier = Modifier
                .fillMaxSize()
                .clickableArea { }
                .zIndex(10f)

            // Each page is matched against one fixed tab value. A tab in `tabs` that is none of
            // these four would select no page, leaving all four at the same z-index.
            Box(modifier = if (selectedTab.value == MainTabDto.Square) visibleModifier else hiddenModifier) {
                SquareView()
            }

            Box(modifier = if (selectedTab.value == MainTabDto.Message) visibleModifier else hiddenModifier) {
                MessageView()
            }

            Box(modifier = if (selectedTab.value == MainTabDto.My) visibleModifier else hiddenModifier) {
                // The page for `My` is looked up through `ServiceManager` at composition time
                // rather than referenced directly like the other three pages.
                ServiceManager.requiredGet(UserViewService::class.java).getMyView()
            }

            Box(modifier = if (selectedTab.value == MainTabDto.Home) visibleModifier else hiddenModifier) {
                HomeView()
            }
        }

        // 底部Tab
        Column(
            modifier = Modifier.constrainAs(bottomBar) {
                bottom.linkTo(parent.bottom)
            }
        ) {
            Divider()

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
            ) {
                // Each item gets weight 1f, so the items split the row evenly; with four tabs,
                // each takes a quarter of the width.
                tabs.value.forEachIndexed { _, tabItem ->
                    val isSelected = selectedTab.value == tabItem
                    ConstraintLayout(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .wrapContentHeight()
                            .clickable(onClick = PublishTabAction(tabItem))
                            .padding(vertical = 8.dp)
                            .navigationBarsPadding()
                    ) {
                        // A tab missing from `badgeCounter` shows a count of 0. The result of
                        // `MainTabItem(...)` is itself invoked to emit the item.
                        MainTabItem(
                            pagerState = this,
                            onChanged = EmptyAction,
                            tab = tabItem,
                            selected = isSelected,
                            badgeCount = rememberUpdatedState(badgeCounter.value[tabItem] ?: 0),
                        )()
                    }
                }
            }
        }

        ConstraintLayout(
            modifier = Modifier
                .clickable(onClick = ContextAction(viewModel, localContext))
                .constrainAs(coin) {
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomBar.top, margin = 16.dp)
                    // Both conditions must hold. For example, if `showCoinEntry` is true while
                    // `coinCount` is still null, the entry is `Gone` and takes no space.
                    visibility = if (showCoinEntry.value && coinCount.value != null) {
                        Visibility.Visible
                    } else {
                        Visibility.Gone
                    }
                }
        ) {
            val (countRow, useLabel, coinIcon) = createRefs()

            // The background is placed first so the count, label and icon draw over it. At its own
            // size it gives the entry its size (filling the constraints, it filled the screen).
            Image(
                painter = painterResource(R.drawable.emo_res_bg27),
                contentDescription = null,
            )

            // The count and its caption are centred along the top edge of the background image.
            Row(
                modifier = Modifier.constrainAs(countRow) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = coinCount.value?.toString() ?: "",
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = CoinTextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W600,
                    ),
                )
                Text(
                    text = stringResource(R.string.res_str_desc159),
                    modifier = Modifier.padding(vertical = 2.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = CoinTextColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W400,
                    ),
                )
            }

            // The clip comes before the background, so the gradient is cut to the rounded shape,
            // and the inner padding widens the pill around the text.
            Text(
                text = stringResource(R.string.res_str_to_use),
                modifier = Modifier
                    .constrainAs(useLabel) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .roundedClip()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(UseLabelStartColor, UseLabelEndColor),
                        )
                    )
                    .padding(horizontal = 9.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = CoinTextColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W400,
                ),
            )

            // The composition loads asynchronously, and its value is null until parsing finishes.
            // Until then the animation draws nothing.
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.emo_res_coin1))
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .constrainAs(coinIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .scale(2f),
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}
