package app.preview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.HandleColor
import app.theme.TextColor
import app.ui.components.PlaceholderBox
import app.dialog.ui.ConfirmDialog
import app.ui.dialog.WaitingDialog
import app.ui.modifier.circleClip
import app.ui.modifier.consumeClicks
import app.ui.view.ErrorView
import app.ui.view.LoadingView
import app.ui.view.collectViewState
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import usecase.PagingStateUseCase

@Composable
fun PlaceholderContent() {
    PlaceholderBox {}
}

@Composable
fun SayHelloScreen() {
    val context = LocalContext.current

    val viewModel: SayHelloViewModel = viewModel()

    // Only view models with a paging state expose a page state and confirm dialogs
    val viewState: ViewState = if (viewModel is PagingStateUseCase) {
        // Paging view models start from INIT_NORMAL until the first emission; other view models
        // skip loading and error and always show the content.
        viewModel.pageInitState.collectViewState(initial = PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    val showConfirmDialog: ShowConfirmDialog? = if (viewModel is PagingStateUseCase) {
        // Null until the flow emits, so no confirm dialog appears on first composition.
        viewModel.showConfirmDialog.collectAsState(initial = null).value
    } else {
        null
    }

    val dialogContext = LocalContext.current
    // Built once per composition with the current context, so every later show and dismiss acts on
    // this same dialog instance.
    val waitingDialogState: MutableState<WaitingDialog> = remember {
        mutableStateOf(WaitingDialog(context = dialogContext))
    }

    // The waiting dialog is dismissed when the screen leaves composition, so it never stays on top
    // after the screen is gone.
    DisposableEffect(key1 = Unit) {
        onDispose {
            waitingDialogState.value.dismiss()
        }
    }
    // Keyed on Unit, so this runs once when the screen enters composition and is cancelled when it
    // leaves; recompositions do not restart it.
    LaunchedEffect(key1 = Unit) {
        CommonContentCoroutine(
            viewModel = viewModel,
            context = dialogContext,
            dialogShowingState = waitingDialogState,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {

        // Any other ViewState value renders nothing here, though a pending confirm dialog is still
        // shown below.
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                LoadingView(
                    modifier = Modifier,
                    size = 60.dp,
                )
            }

            ViewState.STATE_ERROR -> {
                // Fills the whole area so a tap anywhere on the error view triggers a retry.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            RetryCallback(viewModel = viewModel)
                        }
                ) {
                    ErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                SayHelloContent(
                    viewModel = viewModel,
                    context = context,
                )
            }

            else -> {}
        }

        // Rendered after the state branch so it sits above whichever view is showing; dismissing
        // it counts as a cancel.
        showConfirmDialog?.run {
            ConfirmDialog(
                positiveText = positive,
                negativeText = negative,
                titleText = title,
                contentText = content,
                dismissCallback = {
                    CancelCallback(viewModel = viewModel)
                },
                positiveCallback = {
                    ConfirmCallback(viewModel = viewModel)
                },
            )
        }

    }

}

@Composable
private fun SayHelloContent(
    viewModel: SayHelloViewModel,
    context: Context,
) {

    // Starts as an empty list, so the list is blank until the first emission arrives.
    val sayHelloTexts by viewModel.useCase.sayHelloTextsObservable.collectAsState(initial = emptyList())

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 812.dp)
            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
            .consumeClicks()
            .background(color = MaterialTheme.colors.background)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(6.dp))

        // Drag handle
        Box(
            modifier = Modifier
                .size(width = 46.dp, height = 4.dp)
                .circleClip()
                .background(color = HandleColor)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                text = stringResource(id = R.string.res_str_desc168),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = TextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            // Overlaid on the same Box as the centred title and pinned to the end, so the title
            // stays centred regardless of the icon.
            Image(
                painter = painterResource(id = R.drawable.res_delete1),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        CloseCallback(context = context)
                    }
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .size(15.dp),
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        val itemShape = RoundedCornerShape(size = 5.dp)

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 0.dp)
        ) {

            // A divider goes before every item except the first, so n texts give n - 1 dividers,
            // e.g. 3 texts give dividers keyed divider_1 and divider_2.
            sayHelloTexts.forEachIndexed { index, sayHelloTextDto ->
                if (index > 0) {
                    item(key = "divider_${index}") {
                        Divider()
                    }
                }
                item {
                    // The outer 12dp padding lies outside the background and the inner 10dp inside
                    // it; with the list's own 12dp, each card sits 24dp from the sheet edge and
                    // its text 34dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 12.dp,
                                vertical = 0.dp,
                            )
                            .background(
                                color = MaterialTheme.colors.surface,
                                shape = MaterialTheme.shapes.small,
                            )
                            .padding(horizontal = 10.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            text = sayHelloTextDto.content,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body1.copy(color = TextColor),
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        // Clickable is applied before the paddings, so the extra 4dp at the start
                        // and 4dp above and below are part of the touch area.
                        Text(
                            modifier = Modifier
                                .clickable {
                                    SayHelloClick(
                                        viewModel = viewModel,
                                        context = context,
                                        dto = sayHelloTextDto,
                                    )
                                }
                                .padding(start = 4.dp)
                                .padding(horizontal = 0.dp, vertical = 4.dp),
                            text = stringResource(id = R.string.res_str_send),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
                        )
                    }
                }
            }

        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}
