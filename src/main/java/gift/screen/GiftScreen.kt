/*
 * Builds the gift record page in Compose. GiftRecordScreen gets a GiftViewModel and passes it to
 * the shared CommonContentView frame, which handles loading, retry and dialogs and then renders
 * the loaded content through a CommonContentView built on the screen's coroutine scope.
 * GiftRecordList shows a caption with the total gift count above a grid of the items. GiftTopBar
 * is a Scaffold whose title bar and body both come from GiftItemComposables. One remembered dialog
 * state, which starts as a loading dialog, is shared by the dialog effect and the effect
 * collector.
 */
package gift.screen

import android.app.Dialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import f.m_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserGiftItemDto
import app.colors.colorTextSecondary
import app.theme.captionStyle
import grid.GridView

/**
 * The bar and content slots are shared lambdas, so this function adds nothing but the theme
 * background colour.
 */
@Composable
fun GiftTopBar() = Scaffold(
    topBar = GiftItemComposables.titleBarContent,
    backgroundColor = MaterialTheme.colors.background,
    content = GiftItemComposables.scaffoldContent,
)

@Composable
fun GiftRecordList(list: List<UserGiftItemDto>) {
    // The column takes the full width, and its height follows the caption row and the grid.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.res_str_total_count_of_gift1),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.captionStyle.copy(color = colorTextSecondary),
            )
            // For example, items with counts 2 and 3 reduce to 5, and that number fills the
            // placeholder string.
            Text(
                text = stringResource(
                    id = R.string.res_str_placeholder32,
                    // Sum of all gift counts, 0 for an empty list
                    list.map { it.count }.reduceOrNull { acc, count -> acc + count } ?: 0
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.captionStyle.copy(color = MaterialTheme.colors.primary),
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // The padding keeps the grid 12dp in from each side, matching the spacer before the
        // caption. Each item is drawn by the shared gridItemContent lambda.
        GridView(
            Modifier.padding(horizontal = 12.dp),
            list,
            4.dp,
            16.dp,
            4,
            content = GiftItemComposables.gridItemContent,
        )
    }
}

@Composable
fun GiftRecordScreen(
    paddingValues: PaddingValues = PaddingValues(),
) {
    // The scope is tied to this composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val vm = viewModel<GiftViewModel>()
    // remember keeps the same dialog object across recompositions. The nullable type allows the
    // state to hold no dialog at all.
    val dialogState = remember { mutableStateOf<m_2?>(LoadingDialog(context)) }
    // The common page frame (loading, error with retry, tips and dialogs of the view model) with
    // the page's own pieces; the collector holds the same loading dialog.
    @Suppress("UNCHECKED_CAST")
    com.xiaojinzi.module.base.usecase.CommonContentView(
        vm = vm,
        dialogEffect = DialogEffectLambda(dialogState),
        collect = { CommonContentEffectCollector(vm, context, dialogState as MutableState<Dialog?>)(this) },
        onRetry = DismissOwnerAction(vm),
        onCancel = CancelRequestAction(vm),
        onConfirm = ConfirmRequestAction(vm),
        modifier = Modifier.fillMaxSize().padding(paddingValues),
    ) { loaded ->
        with(CommonContentView(scope)) { invoke(loaded) }
    }
}
