/*
 * Builds a beauty-adjustment screen in Compose: a full-screen Android view made by
 * CreateSurfaceView, with a top bar and a bottom panel drawn over it. The panel appears only while
 * the facade's viewState is one of four beauty states. BeautyMainMenu collects viewState and three
 * pairs of flows, each a selected item and its item list, and passes each pair to a
 * BeltaRixBeautySubView; only the sub view whose state matches viewState shows anything. The three
 * tab texts switch panels by writing viewState directly. The sub views reach the facade through
 * viewModel(), so within one ViewModelStoreOwner they share the instance whose flows
 * BeautyMainMenu reads.
 */
package app.videocall.beauty

import android.app.Activity
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import colors.BeautyPanelBackgroundColor
import com.hh.emo.R
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.LogSupport
import com.xiaojinzi.support.ktx.toStringItemDto
import app.modifier.clickableArea as clickableNoRipple
import stringsupport.contentWithComposable
import typography.normalTextStyle
import typography.smallTextStyle

/**
 * Computed once, when this file's class is first loaded; View.generateViewId returns an id not yet
 * handed out by that method in this process.
 */
val viewId = View.generateViewId()

@Composable
fun BeltaRixBeautySubView(
    modifier: Modifier = Modifier,
    selected: Boolean,
    vo: VideoCallBeautyActionItemVO?,
    list: List<VideoCallBeautyActionItemVO>,
) {
    val context = LocalContext.current
    // The facade is the target of every slider, reset and item click in this sub view.
    val vm: VideoCallBeautyFacade = viewModel()
    // When not selected, nothing is emitted, so of the three sub views in BeautyMainMenu, at most
    // the one matching viewState takes up space.
    if (selected) {
        Column(modifier = modifier.fillMaxWidth()) {
            // The slider needs a selected, adjustable item whose valueRange and value are both
            // non-null; otherwise only the row of items is shown.
            if (vo != null && vo.isAdjustable()) {
                val valueRange = vo.valueRange
                val newValue = vo.value
                if (valueRange != null && newValue != null) {
                    val newValueFloat = newValue.toFloat()
                    LogSupport.d(
                        tag = "BeltaRixViews",
                        content = "valueRange = $valueRange, newValue = $newValueFloat",
                    )
                    // The remembered state survives recompositions, so it starts at 0 and changes
                    // only when the effect below runs or when the user drags.
                    val sliderNewValue = remember {
                        mutableStateOf(0F)
                    }
                    // Keyed on vo, so the slider is set again each time a different (non-equal)
                    // item arrives. Because the effect runs after composition, the first frame
                    // shows 0. Example: value 40 with an upper bound of 80 gives 40 * 1000 / 80 =
                    // 500, the middle of the slider.
                    LaunchedEffect(key1 = vo) {
                        // The slider works on 0..1000, scaled from the item's range
                        (newValueFloat * 1000F / valueRange.upper).apply {
                            LogSupport.d(
                                tag = "BeltaRixViews",
                                content = "valueRange = $valueRange, sliderNewValue = $this",
                            )
                            sliderNewValue.value = this
                        }
                    }
                    // Every drag step updates the local state and pushes a level scaled back to
                    // 0..1, so a slider value of 250 sends 0.25. onValueChangeFinished sends the
                    // final value once more when the drag ends.
                    Slider(
                        value = sliderNewValue.value,
                        onValueChange = { newProgress ->
                            LogSupport.d(
                                tag = "BeltaRixViews",
                                content = "onValueChange, newProgress = $newProgress",
                            )
                            sliderNewValue.value = newProgress
                            vm.setLevel(sliderNewValue.value / 1000F)
                        },
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                        valueRange = 0F..1000F,
                        onValueChangeFinished = {
                            vm.setLevel(sliderNewValue.value / 1000F)
                        },
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The reset entry is built fresh on each composition from a fixed name and icon.
                // It always comes before the list, and clicking it calls vm.initialize with the
                // composition's context.
                BeautyActionItem(
                    item = VideoCallBeautyActionItemVO(
                        name = "\u6062\u590d".toStringItemDto(),
                        icon = R.drawable.emo_res_recover1,
                    ),
                    onClick = {
                        vm.initialize(context)
                    },
                )
                // weight(1F) gives this row the width left after the reset entry, and
                // horizontalScroll lets a long item list scroll inside that width.
                Row(
                    modifier = Modifier
                        .weight(1F)
                        .wrapContentHeight()
                        .horizontalScroll(rememberScrollState()),
                ) {
                    // A 24dp spacer precedes each item, which also puts a gap between the reset
                    // entry and the first item.
                    list.forEachIndexed { _, itemVO ->
                        Spacer(modifier = Modifier.width(24.dp))
                        // Clicking an item with a non-null key passes that key to
                        // vm.setFilterName; an item whose key is null ignores clicks.
                        BeautyActionItem(
                            item = itemVO,
                            onClick = {
                                itemVO.key?.let { key ->
                                    vm.setFilterName(key)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CommonContentView() {
    // Captured here for the back button, which finishes the activity, and the confirm button,
    // which saves settings.
    val context = LocalContext.current
    // The base CommonContentView supplies the typed facade instance to this content lambda.
    com.xiaojinzi.module.base.usecase.CommonContentView<VideoCallBeautyFacade> { vm ->
        val viewState by vm.viewState.collectAsState(initial = ViewState.MainMenu)
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory runs when the view is created. CreateSurfaceView(vm) returns something
            // that is called with the factory's Context to produce the View.
            AndroidView(
                factory = {
                    CreateSurfaceView(vm)(it)
                },
                modifier = Modifier.fillMaxSize(),
            )
            // Declared after the AndroidView inside the Box, so this column is drawn on top of the
            // surface.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .statusBarsPadding()
                        .padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back button finishes the host only when the composition's context is an
                    // Activity; for any other context the click does nothing.
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_back1),
                        contentDescription = null,
                        modifier = Modifier
                            .clickableNoRipple {
                                (context as? Activity)?.finish()
                            }
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                            .size(34.dp),
                    )
                    Spacer(modifier = Modifier.weight(1F))
                    // The confirm button hands the context to vm.saveSetting and stays on the
                    // screen.
                    Image(
                        painter = painterResource(id = R.drawable.res_ok6),
                        contentDescription = null,
                        modifier = Modifier
                            .clickableNoRipple {
                                vm.saveSetting(context)
                            }
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                            .size(34.dp),
                    )
                }
                // This weighted spacer takes the free height, pushing the beauty panel to the
                // bottom edge.
                Spacer(modifier = Modifier.weight(1F))
                // The panel is shown in the top-level beauty state and in each of the three item
                // states. Inside it, the sub views decide which content is visible.
                if (listOf(
                        ViewState.BeautyMainMenu,
                        ViewState.BeautySkinItemMenu,
                        ViewState.BeautyTypeItemMenu,
                        ViewState.BeautyFilterItemMenu,
                    ).contains(viewState)
                ) {
                    BeautyMainMenu(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    )
                }
            }
        }
    }
}

/**
 * Renders the whole screen through CommonContentView, so the preview depends on the facade and the
 * base wrapper.
 */
@Preview
@Composable
fun CommonContentViewPreview() {
    CommonContentView()
}

@Composable
fun BeautyActionItem(
    item: VideoCallBeautyActionItemVO,
    onClick: () -> Unit,
) {
    // The 48dp icon uses the standard clickable, so it shows a ripple; the label below it is not
    // clickable.
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = item.icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onClick),
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = item.name.contentWithComposable(),
            style = MaterialTheme.typography.smallTextStyle.copy(color = Color.White),
        )
    }
}

@Composable
fun BeautyMenuText(
    modifier: Modifier = Modifier,
    text: StringItemDto,
    onClick: () -> Unit = {
    },
) {
    // Uses the clickableNoRipple alias, so a tap calls onClick without a ripple; with the default
    // empty onClick the text is inert.
    Text(
        text = text.contentWithComposable(),
        modifier = modifier.clickableNoRipple {
            onClick()
        },
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.normalTextStyle.copy(color = Color.White),
    )
}

@Composable
fun BeautyMainMenu(
    modifier: Modifier = Modifier,
) {
    // Here the state defaults to BeautyMainMenu before the first emission, so the tab row shows at
    // once with no sub view open.
    val vm: VideoCallBeautyFacade = viewModel()
    val viewState by vm.viewState.collectAsState(initial = ViewState.BeautyMainMenu)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = BeautyPanelBackgroundColor)
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selected items start as null and lists start empty, so a sub view shows neither a slider
        // nor items until its flows emit.
        val skinSelectedItem by vm.skinAdjust.collectAsState(initial = null)
        val skinItemList by vm.skinList.collectAsState(initial = emptyList())
        val typeSelectedItem by vm.typeAdjust.collectAsState(initial = null)
        val typeItemList by vm.typeList.collectAsState(initial = emptyList())
        val filterSelectedItem by vm.filterAdjust.collectAsState(initial = null)
        val filterItemList by vm.filterList.collectAsState(initial = emptyList())
        // All three sub views are stacked above the tabs. viewState can equal at most one of these
        // states, so at most one panel is open; in BeautyMainMenu none is.
        BeltaRixBeautySubView(
            selected = viewState == ViewState.BeautySkinItemMenu,
            vo = skinSelectedItem,
            list = skinItemList,
        )
        BeltaRixBeautySubView(
            selected = viewState == ViewState.BeautyTypeItemMenu,
            vo = typeSelectedItem,
            list = typeItemList,
        )
        BeltaRixBeautySubView(
            selected = viewState == ViewState.BeautyFilterItemMenu,
            vo = filterSelectedItem,
            list = filterItemList,
        )
        // The three tabs split the row equally through weight(1F), and each click writes its state
        // straight into vm.viewState to open its sub view.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BeautyMenuText(
                modifier = Modifier.weight(1F),
                text = R.string.res_str_beautiful_skin.toStringItemDto(),
                onClick = {
                    vm.viewState.value = ViewState.BeautySkinItemMenu
                },
            )
            BeautyMenuText(
                modifier = Modifier.weight(1F),
                text = R.string.res_str_beautiful_type.toStringItemDto(),
                onClick = {
                    vm.viewState.value = ViewState.BeautyTypeItemMenu
                },
            )
            BeautyMenuText(
                modifier = Modifier.weight(1F),
                text = R.string.res_str_filter.toStringItemDto(),
                onClick = {
                    vm.viewState.value = ViewState.BeautyFilterItemMenu
                },
            )
        }
    }
}
