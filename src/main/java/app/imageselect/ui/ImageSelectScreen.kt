/*
 * Wraps the picker in CommonContentView, which supplies the ImageSelectViewModel to the content
 * lambda. The lambda collects the view model's flows (items, pick count, limit, full flag) into
 * Compose state and reads them in a header row and a four-column grid. The header's confirm text
 * and its enabled state follow the pick count, while the grid builder receives the items and the
 * full flag as State objects and reads them itself.
 */
package app.imageselect.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * The media picker: the device's images and videos in a grid of four. A tap selects an item (its
 * pick number shows on it) or drops it; the confirm button hands the picked ones back. Written in
 * plain Compose over [ImageSelectViewModel] around the first commit's grid ([SelectionGridBuilder],
 * [SelectionItemWrapper], [SelectionItemContent]).
 */
@Composable
fun ImageSelectScreen() {
    // Taken outside the content lambda, so the cancel text, the confirm action and the grid
    // builder all use this one context.
    val context = LocalContext.current
    CommonContentView<ImageSelectViewModel>(contentAlignment = Alignment.TopCenter) { vm ->
        val itemsState = vm.combinedItems.collectAsState(initial = emptyList())
        // Read as a value, so any change recomposes the header; it starts at 0, which keeps
        // confirm disabled until the first count arrives.
        val selectedCount = vm.selectedCount.collectAsState(initial = 0).value
        // Null until the limit is known and shown as 0 then; with 2 picked of 9 the label's format
        // gets the numbers 2 and 9.
        val maxCount = vm.maxCount.valueStateFlow.collectAsState(initial = null).value
        // Kept as a State and not read here, so only the grid's readers react when the pick fills
        // up.
        val isSelectFullState = vm.isSelectFull.collectAsState(initial = false)
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
            // Sits below the status bar through statusBarsPadding, with the three texts centred
            // vertically.
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Finishes the activity and hands nothing back.
                Text(
                    text = stringResource(R.string.res_str_cancel),
                    modifier = Modifier
                        .clickable { context.tryFinishActivity() }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.body2,
                )
                // Weight 1f takes the room between the two buttons, so the title is centred
                // between them.
                Text(
                    text = stringResource(R.string.res_str_sp_image_select_title),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1,
                )
                // Clickable only with at least one pick; the same check colours it primary, else
                // gray.
                Text(
                    text = stringResource(R.string.res_str_sp_image_select_confirm, selectedCount, maxCount ?: 0),
                    modifier = Modifier
                        .clickable(enabled = selectedCount > 0, onClick = ContextDispatchAction(vm, context))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.body2.copy(
                        color = if (selectedCount > 0) MaterialTheme.colors.primary else Color.Gray,
                    ),
                )
            }
            // The grid is the first commit's: one SelectionItemWrapper per item, picked or not,
            // the badge drawn over the unpicked ones once the pick is full.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize(),
                content = SelectionGridBuilder(
                    items = itemsState,
                    viewModel = vm,
                    context = context,
                    textStyle = MaterialTheme.typography.caption.copy(color = Color.White, fontSize = 11.sp),
                    selectedIcon = painterResource(R.drawable.res_ok3_selected),
                    unselectedIcon = painterResource(R.drawable.res_ok3),
                    showBadge = isSelectFullState,
                ),
            )
        }
    }
}
