/*
 * Builds a password-change screen in Compose, driven by one LoginViewModel. The view model's
 * phone, check-code and password flows fill three text fields, and each field sends its edits back
 * through a handler object built around that same view model. The countdown and countdownFinished
 * flows decide whether the code button can be tapped and what it shows, and canSubmit gates the
 * confirm button. CommonContentView wraps the content: retry calls retryInit, while cancel and
 * confirm push a ConfirmAction into resultFlow.
 */
package changepassword

import android.app.Activity
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.colors.colorGradientEnd
import app.colors.colorGradientStart
import app.colors.colorInputBackground
import app.colors.colorPrimary
import app.colors.colorTextPrimary
import app.modifier.clickableArea
import app.service.AppIconProvider
import base.usecase.CodeInputHandler
import base.usecase.LoginViewModel
import base.usecase.DialogDisposable
import com.xiaojinzi.module.base.usecase.collectUiEvents
import androidx.lifecycle.viewmodel.compose.viewModel
import usecase.ConfirmAction
import base.usecase.ForgotPasswordAction
import base.usecase.InputFieldComposables
import base.usecase.RegisterAction
import base.usecase.PasswordInputHandler
import base.usecase.PhoneInputHandler
import widget.AppTextField

// 修改密码页面
@Composable
fun ChangePasswordView() {
    // 获取当前上下文
    val context = LocalContext.current
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so recompositions
    // reuse one view model instead of creating a new one each time.
    val viewModel: LoginViewModel = viewModel()
    // The common page frame, its loading dialog dropped by this page's DialogDisposable.
    CommonContentView(
        vm = viewModel,
        dialogEffect = { loadingDialog -> { DialogDisposable(loadingDialog) } },
        events = { collectUiEvents(viewModel, context, it) },
        onRetry = { viewModel.retryInit() },
        onCancel = { viewModel.resultFlow.tryEmit(ConfirmAction.CANCEL) },
        onConfirm = { viewModel.resultFlow.tryEmit(ConfirmAction.CONFIRM) },
    ) { vm ->
        // 第一个输入框的内容
        val labelOne by vm.phone.collectAsState(initial = "")
        // 第二个输入框的内容
        val labelTwo by vm.checkCode.collectAsState(initial = "")
        // 第三个输入框的内容
        val labelThree by vm.password.collectAsState(initial = "")
        // 倒计时
        val timer by vm.countdown.collectAsState(initial = 0)
        // 是否可以发送验证码
        val sendCode by vm.countdownFinished.collectAsState(initial = false)
        // 是否可以提交修改
        val change by vm.canSubmit.collectAsState(initial = false)

        // One colors object is shared by all three fields. The indicator colors are transparent,
        // so no underline is drawn, and the rounded look comes only from the CircleShape clips
        // below.
        val inputColors = TextFieldDefaults.textFieldColors(
            textColor = colorTextPrimary,
            backgroundColor = colorInputBackground,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )

        // The background is applied before the system-bar paddings, so the colour reaches under
        // the status and navigation bars while the children are inset from them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background)
                .navigationBarsPadding()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(14.dp))
            // The whole row is the tap target for going back. The safe cast means a tap does
            // nothing when the context is not an Activity, for example a wrapped context.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableArea {
                        (context as? Activity)?.finish()
                    }
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted spacer takes all free width, which pushes the label to the row's
                // right end.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.res_str_login),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary),
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The icon resource id is looked up each time this composes, from the service
            // registered for AppIconProvider, and the image is clipped to the theme's small shape
            // at 60 dp.
            Image(
                painter = painterResource(
                    id = ServiceManager.requiredGet(AppIconProvider::class.java).getAppIconRsd()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(MaterialTheme.shapes.small),
            )
            Spacer(modifier = Modifier.height(60.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 38.dp, vertical = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The phone field shows labelOne, which is empty until the phone flow emits. Each
                // edit goes to a PhoneInputHandler built on vm, and a new handler is created on
                // every recomposition.
                AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape),
                    colors = inputColors,
                    value = labelOne,
                    textStyle = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 16.sp),
                    maxLines = 3,
                    placeholder = InputFieldComposables.phoneInputComposable,
                    contentPadding = PaddingValues(start = 22.dp, top = 14.dp, end = 22.dp, bottom = 14.dp),
                    onValueChange = PhoneInputHandler(vm),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The clip and background sit on this Box, not on the field inside, so the code
                // field and the code button overlaid on its right end share one pill outline and
                // one fill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(CircleShape)
                        .background(color = colorInputBackground),
                ) {
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        colors = inputColors,
                        value = labelTwo,
                        textStyle = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 16.sp),
                        maxLines = 3,
                        placeholder = InputFieldComposables.checkCodeComposable,
                        contentPadding = PaddingValues(start = 22.dp, top = 14.dp, end = 22.dp, bottom = 14.dp),
                        onValueChange = CodeInputHandler(vm),
                    )
                    // matchParentSize sizes this row to the Box without taking part in the Box's
                    // measurement, so the Box's height comes from the text field alone and the
                    // button fills that height.
                    Row(modifier = Modifier.matchParentSize()) {
                        Spacer(modifier = Modifier.weight(1f))
                        // The modifier is a var so that a click handler can be added only in the
                        // case below, while the size modifiers always apply.
                        var codeModifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight()
                        // 只有可以发送验证码的时候才能点击
                        if (sendCode) {
                            // While sendCode is false, no clickable is attached at all, so taps
                            // during the countdown are ignored. Because sendCode starts as false,
                            // the button also stays inert until countdownFinished first emits
                            // true.
                            codeModifier = codeModifier.clickable(onClick = ForgotPasswordAction(vm, context))
                        }
                        Box(
                            modifier = codeModifier
                                .background(color = colorPrimary)
                                .padding(horizontal = 12.dp, vertical = 0.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The label follows the same flag: the get-code string when sending is
                            // allowed, otherwise a formatted string that receives the remaining
                            // timer value.
                            Text(
                                text = if (sendCode) {
                                    stringResource(id = R.string.res_str_get_check_code)
                                } else {
                                    // timer is passed as the format argument, so a countdown value
                                    // of 42 is placed into this resource's format string. Before
                                    // the flow emits, the initial value 0 is used.
                                    stringResource(id = R.string.res_str_placeholder9, timer)
                                },
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.button.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The new-password field mirrors the phone field: its value is labelThree and its
                // edits go through a PasswordInputHandler on the same view model.
                AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape),
                    colors = inputColors,
                    value = labelThree,
                    textStyle = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 16.sp),
                    maxLines = 3,
                    placeholder = InputFieldComposables.newPasswordComposable,
                    contentPadding = PaddingValues(start = 22.dp, top = 14.dp, end = 22.dp, bottom = 14.dp),
                    onValueChange = PasswordInputHandler(vm),
                )
                Spacer(modifier = Modifier.height(30.dp))
                // The width, height and clip are shared by both looks of the confirm button, so
                // enabling it only swaps the fill.
                val buttonModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(CircleShape)
                // The confirm button is a styled Text, not a Button. clickable comes after the
                // background and before the padding, so the 14 dp vertical padding is part of the
                // tap area.
                Text(
                    text = stringResource(id = R.string.res_str_confirm_change),
                    modifier = (
                        if (change) {
                            // When canSubmit is true, the fill is a horizontal gradient from
                            // colorGradientStart to colorGradientEnd.
                            buttonModifier.background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(colorGradientStart, colorGradientEnd)
                                )
                            )
                        } else {
                            // When canSubmit is false, the fill is colorPrimary at 0.23 alpha, and
                            // enabled = change switches off the RegisterAction click.
                            buttonModifier.background(color = colorPrimary.copy(alpha = 0.23f))
                        }
                        )
                        .clickable(enabled = change, onClick = RegisterAction(vm, context))
                        .padding(horizontal = 0.dp, vertical = 14.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button.copy(color = Color.White),
                )
            }
        }
    }
}

/**
 * Renders the full screen, so it needs the same ViewModelStoreOwner and registered AppIconProvider
 * service that ChangePasswordView uses.
 */
@Composable
fun CommonContentPreview() {
    ChangePasswordView()
}
