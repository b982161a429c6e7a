/*
 * Shows a modal bottom sheet listing the view model's strings and ends the screen with a result.
 * Tapping a row finishes with that row's index, while the sheet becoming hidden finishes with
 * null. The sheet opens already expanded over an empty background, and the preview simply renders
 * the same view.
 */
package bottommenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.navigationBarsPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.colors.AppColors
import app.colors.colorTextPrimary
import com.xiaojinzi.support.ktx.contentWithContext

/**
 * 底部弹出的菜单列表
 */
@ExperimentalMaterialApi
@Composable
fun BottomMenuView() {
    // Read once, then used both to resolve each row's text and to finish with a result.
    val context = LocalContext.current
    val viewModel = viewModel<BottomMenuViewModel>()
    // Until stringItems emits, the list is empty and the sheet shows no rows.
    val items by viewModel.stringItems.collectAsState(initial = emptyList())
    // Starting Expanded makes isVisible true at first, so the hide handler below does not fire on
    // open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
    )
    // Keyed on sheetState, so the collector is started once and lives as long as the composable.
    LaunchedEffect(key1 = sheetState) {
        // snapshotFlow emits only when isVisible changes, so a swipe down or scrim tap that hides
        // the sheet yields a single false.
        snapshotFlow {
            sheetState.isVisible
        }.onEach { visible ->
            // 面板被收起时, 以空结果结束
            if (!visible) {
                // Null marks a dismissal, as distinct from a row tap, which sends an index.
                viewModel.finishWithResult(context = context, result = null)
            }
        }.launchIn(this)
    }
    // The content slot is empty, so only the sheet and its scrim are drawn.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(
                modifier = Modifier
                    .heightIn(max = 400.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The row's position is the result, so it refers to the list as shown at the
                // moment of the tap.
                items.forEachIndexed { index, debugActionItem ->
                    if (index > 0) {
                        // Drawn before every row except the first, so three items get two
                        // dividers.
                        Divider(
                            color = AppColors.divider,
                        )
                    }
                    // clickable comes before padding, so the whole padded row responds to taps.
                    Text(
                        text = debugActionItem.contentWithContext(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Zero-based, so tapping the third row sends 2.
                                viewModel.finishWithResult(
                                    context = context,
                                    result = index,
                                )
                            }
                            .padding(
                                horizontal = 24.dp,
                                vertical = 13.dp,
                            )
                            .let {
                                // Only the last row adds the navigation bar inset, keeping it
                                // above the system bar.
                                if (items.lastIndex == index) {
                                    it.navigationBarsPadding()
                                } else {
                                    it
                                }
                            },
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle2.copy(
                            color = colorTextPrimary,
                            fontSize = 15.sp,
                        ),
                    )
                }
            }
        },
        content = {},
    )
}

@ExperimentalMaterialApi
@Preview
@Composable
fun BottomMenuViewPreview() {
    BottomMenuView()
}
