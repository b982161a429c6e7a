package app.imageselect.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.ui.loadImage
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.closeActivity

private val labelShade = Color.Black.copy(alpha = 0.3f)
private val selectedShade = Color.Black.copy(alpha = 0.4f)
private val fullShade = Color.White.copy(alpha = 0.5f)

/**
 * The media picker: the device's images and videos in a grid of four. A tap selects an item (its
 * pick number shows on it) or drops it; the confirm button hands the picked ones back. Written in
 * plain Compose over [ImageSelectViewModel] in place of the raw grid ([SelectionGridBuilder],
 * [SelectionItemWrapper], [SelectionItemContent]).
 */
@Composable
fun ImageSelectScreen() {
    val context = LocalContext.current
    CommonContentView<ImageSelectViewModel>(contentAlignment = Alignment.TopCenter) { vm ->
        val items = vm.combinedItems.collectAsState(initial = emptyList()).value
        val selectedCount = vm.selectedCount.collectAsState(initial = 0).value
        val maxCount = vm.maxCount.valueStateFlow.collectAsState(initial = null).value
        val isSelectFull = vm.isSelectFull.collectAsState(initial = false).value
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.res_str_cancel),
                    modifier = Modifier
                        .clickable { context.closeActivity() }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.body2,
                )
                Text(
                    text = stringResource(R.string.res_str_sp_image_select_title),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1,
                )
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
            LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxSize()) {
                items(items, key = { it.core.uid }) { item ->
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .padding(1.dp)
                            .clickable(onClick = SelectItemAction(vm, context, item)),
                    ) {
                        loadImage(
                            modifier = Modifier.fillMaxSize(),
                            data = item.core.uri,
                            contentScale = ContentScale.Crop,
                        )
                        if (item.isSelected) {
                            Box(modifier = Modifier.fillMaxSize().background(selectedShade))
                        } else if (isSelectFull) {
                            Box(modifier = Modifier.fillMaxSize().background(fullShade))
                        }
                        item.core.duration?.let { duration ->
                            Text(
                                text = "%02d:%02d".format(duration / 1000 / 60, duration / 1000 % 60),
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .background(labelShade)
                                    .padding(2.dp),
                                style = MaterialTheme.typography.caption.copy(color = Color.White, fontSize = 10.sp),
                            )
                        }
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(6.dp)
                                .size(18.dp)
                                .background(if (item.isSelected) MaterialTheme.colors.primary else labelShade, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = item.selectNumber?.toString() ?: "",
                                style = MaterialTheme.typography.caption.copy(color = Color.White, fontSize = 11.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}
