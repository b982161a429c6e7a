/*
 * Builds the beauty menu body shown inside an animated visibility: a full-width column holding
 * three beauty panels above a row of three tabs. Each panel reads its selected item and its item
 * list from view model flows. A panel is visible only when the state passed to the constructor
 * equals that panel's menu value. Tab clicks write a menu value into the view model's view state,
 * while the panels decide visibility from the separate state given here.
 */
package videocall.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO

/**
 * Holds the view model, used both for the item flows and for the tab click handlers, and the view
 * state that picks which panel is visible.
 */
class VideoCallBeautyMenuContent(
    private val viewModel: VideoCallViewModel,
    private val state: State<ViewState>,
) {
    /**
     * Renders the whole menu each time it is composed inside an animated visibility scope.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The column fills the width, takes its content's height, gets a background and centres
        // its children horizontally.
        Column(
            modifier = e.a_2.h0(
                e.a_2.m0(
                    Modifier
                        .fillMaxWidth(1.0F)
                        .wrapContentHeight()
                        .background(dn.a_2.z),
                    0,
                    16
                )
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each flow is collected with a starting value, null for a selection and an empty list
            // for items, so the panels can render before the first emission.
            val selectedSkin = viewModel.selectedSkinItem.collectAsState(initial = null)
            val skinItems = viewModel.skinItems.collectAsState(initial = emptyList())
            val selectedType = viewModel.selectedTypeItem.collectAsState(initial = null)
            val typeItems = viewModel.typeItems.collectAsState(initial = emptyList())
            val selectedFilter = viewModel.selectedFilterItem.collectAsState(initial = null)
            val filterItems = viewModel.filterItems.collectAsState(initial = emptyList())

            // At most one of the three panels is visible at a time, because the state can equal
            // only one menu value; for any other state, such as SendMessage, all three panels stay
            // hidden.
            BeautyPanel(
                visible = state.value == ViewState.BeautySkinItemMenu,
                item = selectedSkin.value as VideoCallBeautyActionItemVO?,
                items = skinItems.value as List<VideoCallBeautyActionItemVO>,
            )
            // The type panel follows the same pattern and is visible only for BeautyTypeItemMenu.
            BeautyPanel(
                visible = state.value == ViewState.BeautyTypeItemMenu,
                item = selectedType.value as VideoCallBeautyActionItemVO?,
                items = typeItems.value as List<VideoCallBeautyActionItemVO>,
            )
            // The filter panel is visible only for BeautyFilterItemMenu.
            BeautyPanel(
                visible = state.value == ViewState.BeautyFilterItemMenu,
                item = selectedFilter.value as VideoCallBeautyActionItemVO?,
                items = filterItems.value as List<VideoCallBeautyActionItemVO>,
            )

            // Tabs that switch between the skin, type and filter panels
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0F)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each tab takes an equal third of the row through weight 1 with fill, and its
                // click handler sets the menu value for the matching panel.
                BeautyMenuTab(
                    Modifier.weight(1.0F, true),
                    com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_beautiful_skin),
                    BeautySkinMenuClickAction(viewModel),
                )
                BeautyMenuTab(
                    Modifier.weight(1.0F, true),
                    com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_beautiful_type),
                    BeautyTypeMenuClickAction(viewModel),
                )
                BeautyMenuTab(
                    Modifier.weight(1.0F, true),
                    com.xiaojinzi.support.ktx.n_2.h(com.hh.emo.R.string.res_str_filter),
                    BeautyFilterMenuClickAction(viewModel),
                )
            }
        }
    }
}
