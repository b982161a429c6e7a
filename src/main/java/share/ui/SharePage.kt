/*
 * Builds the share page. A full-screen dimmed frame closes the page on a tap, and the white sheet
 * sits at its bottom edge. The sheet holds taps on itself, so only taps outside it reach the
 * frame. shareScreen fills a sheet with a four-column grid of the view model's share items and a
 * cancel row. Both the backdrop and the cancel row close the page through FinishPageAction.
 */
package share.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The share page: a dimmed screen (a tap on it closes the page) with the share sheet at the
 * bottom, in the common page frame of [ShareViewModel] (its toasts and finish events).
 */
@Composable
internal fun sharePage() {
    // Read here, outside the frame's content, because the backdrop's click action needs it when
    // the modifier is built.
    val context = LocalContext.current
    CommonContentView<ShareViewModel>(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x66000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = FinishPageAction(context),
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The sheet's own no-indication clickable takes taps on the sheet, so they do not fall
        // through to the backdrop clickable that finishes the page.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                // taps on the sheet stay on the sheet
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = EmptyAction)
                .navigationBarsPadding(),
            content = BottomSheetComposables.bottomSheetContent,
        )
    }
}

/**
 * The sheet's content: one cell per share item ([ShareItemsGrid]) and the cancel button, which
 * closes the page.
 */
@Composable
internal fun ColumnScope.shareScreen() {
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse one view model instead of making a new one.
    val vm: ShareViewModel = viewModel()
    // The grid stays empty until the view model emits its first list.
    val items = vm.shareItems.collectAsState(initial = emptyList())
    // Items fill rows of four. For example, six items make a row of four and a row of two.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        content = ShareItemsGrid(items, vm, this),
    )
    // Cancel closes the page the same way as a tap on the dimmed backdrop.
    Text(
        text = stringResource(R.string.res_str_cancel),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = FinishPageAction(context))
            .padding(vertical = 14.dp),
    )
}
