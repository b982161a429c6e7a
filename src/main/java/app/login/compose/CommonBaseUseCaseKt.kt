/*
 * Renders a phone-binding screen in two layers. CommonContentView gets an AuditionPresenter
 * through viewModel() and collects page state, confirm dialogs, loading, tips and context events
 * from it. It composes CommonContentViewBody only when the state is STATE_SUCCESS. If the
 * presenter is not a PagingStateUseCase, the state is fixed at STATE_SUCCESS and no confirm dialog
 * appears; the loading, tip and context flows are collected only when it is a BaseViewModel. The
 * body only reflects the presenter's phone, code, countdown and enable flows and passes edits,
 * code requests and submission back to it, so the presenter owns all form state.
 */
package app.login.compose

import android.app.Activity
import android.support.v4.media.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import common.collectViewState
import common.showErrorView
import common.showLoading
import dialog.LoadingDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import modifier.clickableNoRipple
import theme.BackIconColor
import theme.ButtonColor
import theme.GradientEndColor
import theme.GradientStartColor
import theme.InputBackgroundColor
import theme.InputTextColor
import theme.TitleColor
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import app.mvvm.BaseViewModel
import widget.editableTextField
import widget.showConfirmDialog

/**
 * 需要对公共状态做处理的UI实现
 */

@Composable
fun CommonContentView() {
    val context = LocalContext.current
    // viewModel() returns the same presenter instance for the current ViewModelStoreOwner across
    // recompositions, so the flows collected below keep one source.
    val viewModel = viewModel<AuditionPresenter>()
    val state = if (viewModel is PagingStateUseCase) {
        // PageInitState.INIT_NORMAL is handed to collectViewState as the starting point; a
        // presenter without paging state skips straight to STATE_SUCCESS so the body shows at
        // once.
        viewModel.pageStateFlow().collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // 控制自定义数据弹窗的显示隐藏
    val dialog = if (viewModel is PagingStateUseCase) {
        // Starting from null means no dialog until the first emission, and a later null emission
        // removes the dialog because the apply block below is then skipped.
        viewModel.confirmDialogFlow().collectAsState(null).value
    } else {
        null
    }

    // The dialog is built once and remembered, so every show and dismiss from the loading flow
    // acts on the same window.
    val loadingDialog = remember {
        mutableStateOf<LoadingDialog?>(LoadingDialog(context))
    }

    // Dismissing on dispose keeps a showing loading window from outliving the screen when it
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            loadingDialog.value?.dismiss()
        }
    }

    // 控制 toast 和 loading 的显示隐藏
    LaunchedEffect(Unit) {
        // With a Unit key the collectors start once; launchIn(this) binds them to the effect
        // scope, which is cancelled when the composable leaves.
        if (viewModel is BaseViewModel) {
            viewModel.contextEventFlow()
                .onEach {
                    // Each emission tries to finish the activity; the emitted value itself is not
                    // read.
                    tryFinishActivity(context)
                }
                .launchIn(this)
            viewModel.loadingFlow()
                .onEach {
                    if (it) {
                        // Comparing with false also skips the show when the dialog is null, and it
                        // avoids calling show on a window that is already up.
                        if (loadingDialog.value?.isShowing == false) {
                            loadingDialog.value?.show()
                        }
                    } else {
                        // Dismiss runs on every false emission, whether or not the dialog is
                        // showing.
                        loadingDialog.value?.dismiss()
                    }
                }
                .launchIn(this)
            viewModel.tipFlow()
                .onEach {
                    a_2.b(it, n_2.c(), n_2.a(it.content, n_2.c()))
                }
                .launchIn(this)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // 通过状态管理公共UI
        when (state) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                // INIT and LOADING share the same 60dp spinner, so a first load and a reload look
                // alike.
                showLoading(Modifier, 60.dp)
            }

            ViewState.STATE_ERROR -> {
                // The whole area takes taps without ripple; retry is called only when the
                // presenter is a PagingStateUseCase, otherwise the tap does nothing.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            (viewModel as? PagingStateUseCase)?.retry()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    showErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                // The body, and so the collection of its form flows, starts only once the state
                // reaches success.
                CommonContentViewBody(viewModel = viewModel)
            }

            else -> {
            }
        }
    }

    dialog?.apply {
        // Composed after the Box, the dialog sits above the page content. Each button emits
        // CONFIRM or CANCEL with tryEmit, which does not suspend and whose result is not checked.
        showConfirmDialog(
            title = title,
            content = content,
            negative = negative,
            positive = positive,
            onPositive = {
                (viewModel as? PagingStateUseCase)?.confirmDialogResultFlow()?.tryEmit(ConfirmAction.CONFIRM)
            },
            onNegative = {
                (viewModel as? PagingStateUseCase)?.confirmDialogResultFlow()?.tryEmit(ConfirmAction.CANCEL)
            }
        )
    }
}

/**
 * 页面主体部分的实现
 */
@Composable
fun CommonContentViewBody(viewModel: AuditionPresenter) {
    val context = LocalContext.current

    // The initial values apply until the flows emit: empty text, a count of 0 and false flags, so
    // the code button and submit start disabled.
    val phone by viewModel.phoneFlow().collectAsState("")
    val checkCode by viewModel.checkCodeFlow().collectAsState("")

    val secCount by viewModel.secCountFlow().collectAsState(0)
    val isGetCode by viewModel.canGetCodeFlow().collectAsState(false)
    val enableSubmit by viewModel.enableSubmitFlow().collectAsState(false)

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.statusBarsPadding())
        // clickable comes before padding, so the 12dp padding around the 11 by 20 icon is part of
        // the touch area; finish runs only when the context is an Activity.
        Icon(
            painter = painterResource(id = R.drawable.res_back1),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Start)
                .clickable {
                    (context as? Activity)?.finish()
                }
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .size(width = 11.dp, height = 20.dp),
            tint = BackIconColor
        )
        Spacer(modifier = Modifier.height(45.dp))
        Spacer(modifier = Modifier.height(45.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 38.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.res_str_binding_phone),
                modifier = Modifier.align(Alignment.Start),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = TitleColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(63.dp))
            // The field shows whatever phoneFlow holds, so typed text appears only after
            // onPhoneChanged feeds it back into that flow.
            editableTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CircleShape),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = InputTextColor,
                    backgroundColor = InputBackgroundColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                value = phone,
                textStyle = MaterialTheme.typography.body2.copy(
                    color = InputTextColor,
                    fontSize = 16.sp
                ),
                keyboardType = KeyboardType.Number,
                placeholder = {
                },
                contentPadding = PaddingValues(22.dp, 14.dp, 22.dp, 14.dp),
                onValueChange = {
                    viewModel.onPhoneChanged(it)
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The clip and background sit on this Box rather than on the field, so the field and
            // the overlaid code button share one rounded outline.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(CircleShape)
                    .background(color = InputBackgroundColor)
            ) {
                editableTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = InputTextColor,
                        backgroundColor = InputBackgroundColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    value = checkCode,
                    textStyle = MaterialTheme.typography.body1.copy(
                        color = InputTextColor,
                        fontSize = 16.sp
                    ),
                    keyboardType = KeyboardType.Number,
                    placeholder = {
                    },
                    contentPadding = PaddingValues(22.dp, 14.dp, 22.dp, 14.dp),
                    onValueChange = {
                        viewModel.onCheckCodeChanged(it)
                    }
                )
                // matchParentSize lays the Row over the field at the field's own size; the
                // weighted spacer pushes the button to the right end, and the button fills the
                // full height.
                Row(
                    modifier = Modifier.matchParentSize()
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight()
                            .run {
                                // 仅在可获取验证码时响应点击
                                if (isGetCode) {
                                    // The clickable comes before background and padding, so the
                                    // whole coloured area, padding included, takes the tap.
                                    clickable {
                                        viewModel.getCheckCode(context)
                                    }
                                } else {
                                    this
                                }
                            }
                            .background(color = ButtonColor)
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (isGetCode) {
                                stringResource(R.string.res_str_get_check_code)
                            } else {
                                // While a code cannot be requested, the label is
                                // res_str_placeholder9 formatted with secCount, for example
                                // secCount 42 passed as the single argument.
                                stringResource(R.string.res_str_placeholder9, secCount)
                            },
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.button.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The brush is rebuilt on each recomposition of the body.
        val submitBrush = Brush.horizontalGradient(
            colors = listOf(GradientStartColor, GradientEndColor)
        )
        Text(
            text = stringResource(R.string.res_str_confirm_bind),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(CircleShape)
                .run {
                    // The same enableSubmit flag picks the look and the click state: a gradient
                    // when true, ButtonColor at 0.23 alpha when false, in which case clickable
                    // below ignores taps.
                    if (enableSubmit) {
                        background(brush = submitBrush)
                    } else {
                        background(color = ButtonColor.copy(alpha = 0.23f))
                    }
                }
                .clickable(enabled = enableSubmit) {
                    // The context is passed so the presenter can use it during submission.
                    viewModel.submit(context)
                }
                .padding(horizontal = 0.dp, vertical = 14.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(color = Color.White)
        )
    }
}

@Composable
fun CommonContentViewPreview() {
    // Composes the full screen, so it needs a ViewModelStoreOwner to satisfy the viewModel() call
    // inside CommonContentView.
    CommonContentView()
}
