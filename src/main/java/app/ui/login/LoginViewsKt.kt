/*
 * Builds a Compose form whose layout depends on pageMode (Login, Register or BindPhone) and, in
 * Login mode, on loginType. State flows from the view model that CommonContentView hands to the
 * lambda are collected into local values. Those values are combined into showCode, showPassword,
 * isShowAgreement and canSubmit, which decide which fields, links and buttons appear and whether
 * the submit button reacts. Text edits are trimmed and truncated, then written back into the view
 * model's flows, and the fields render the collected flow values. Clicks are forwarded to view
 * model methods together with the Android context, and LoginViewWrapper only delegates to
 * LoginView.
 */
package app.ui.login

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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toggle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.chat.WebNavigator
import app.colors.colorGradientEnd
import app.colors.colorGradientStart
import app.colors.colorInputBackground
import app.colors.colorPrimary
import app.colors.colorTextLink
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.colors.colorTextTertiary
import app.colors.colorTextTitle
import app.dialog.ui.KeyboardVisibleHandle
import app.modifier.clickableArea
import app.service.AppIconProvider
import feedback.VerifyMode
import login.usecase.LoginMode
import login.usecase.LoginUseCase
import widget.AppTextField

/**
 * The opt-in is needed for LocalSoftwareKeyboardController, which Compose UI marks with
 * ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginView() {
    // This scope is remembered across recompositions. The keyboard callback below is not a suspend
    // context, so this scope is what lets it start the suspending animateScrollTo.
    val scope = rememberCoroutineScope()
    // The controller can be null, so the tap-to-hide handler on the outer column calls hide()
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The lambda receives vm typed as LoginViewModelDelegate, and every flow and action on this
    // screen goes through it.
    CommonContentView<LoginViewModelDelegate> { vm ->
        val isAgreementChecked by vm.agreedStateFlow().collectAsState(initial = false)
        // Until loginTypeState emits, a Login page renders in CHECK_CODE layout: code field shown,
        // password field hidden, hint text instead of the forgot-password link.
        val loginType by vm.loginTypeState.collectAsState(initial = VerifyMode.CHECK_CODE)
        val phone by vm.phoneInput.collectAsState(initial = "")
        val password by vm.passwordInput.collectAsState(initial = "")
        val checkCode by vm.codeInput.collectAsState(initial = "")
        // countdown appears only in the send-code button label, and only while canSendCheckCode is
        // false.
        val countdown by vm.countdownState.collectAsState(initial = 0)
        // canSendCheckCode both chooses the send-code label and decides whether the send-code box
        // gets a click handler.
        val canSendCheckCode by vm.codeSentFlow.collectAsState(initial = false)
        // canLogin and canRegister are used only through canSubmit, and only for their own page
        // mode.
        val canLogin by vm.loginSuccessFlow.collectAsState(initial = false)
        // isCheckCodeLogin is read only by isShowAgreement, so in Login mode the agreement row
        // appears only while this flow is true.
        val isCheckCodeLogin by vm.fastLoginSuccessFlow.collectAsState(initial = false)
        val canRegister by vm.registerSuccessFlow.collectAsState(initial = false)
        // The same screen logs in, registers (RegisterAct) or binds a phone (PhoneBindAct).
        val pageMode by vm.pageState.collectAsState(initial = LoginMode.Login)
        // Traced cases: Register gives true, BindPhone gives true, Login with CHECK_CODE gives
        // true, and Login with PASSWORD gives false.
        val showCode = pageMode != LoginMode.Login || loginType == VerifyMode.CHECK_CODE
        // Traced together with showCode: Register shows both code and password, BindPhone shows
        // only the code field, and Login shows exactly one of the two depending on loginType.
        val showPassword = pageMode == LoginMode.Register ||
            (pageMode == LoginMode.Login && loginType == VerifyMode.PASSWORD)
        // The agreement must be ticked before a code login, a registration or sending their codes.
        val isShowAgreement = pageMode == LoginMode.Register || (pageMode == LoginMode.Login && isCheckCodeLogin)
        // Login and Register take their enabled state from view model flows, but BindPhone
        // computes it here. For example, an empty checkCode gives false whatever the phone, and
        // any non-empty code with a phone that matches PHONE_PATTERN gives true.
        val canSubmit = when (pageMode) {
            LoginMode.Login -> canLogin
            LoginMode.Register -> canRegister
            LoginMode.BindPhone -> LoginUseCase.PHONE_PATTERN.matches(phone) && checkCode.isNotEmpty()
        }
        // This one state drives the column's verticalScroll, the keyboard scroll and the agreement
        // scroll, so all three move the same content.
        val scrollState = rememberScrollState()
        // Only a visible keyboard triggers a scroll, to the bottom, and a hidden one leaves the
        // position alone. Because imePadding sits after verticalScroll, the keyboard inset
        // enlarges the content, and maxValue then brings the lower fields and button above the
        // keyboard.
        KeyboardVisibleHandle { isKeyboardVisible ->
            scope.launch {
                if (isKeyboardVisible) {
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
            }
        }
        // Scroll to the bottom so that the agreement row is visible
        if (isShowAgreement) {
            // This effect starts once each time isShowAgreement turns true, not on every
            // recomposition while it stays true.
            LaunchedEffect(Unit) {
                // maxValue is read only after the delay, once layout has had a chance to include
                // the newly added agreement row.
                delay(200)
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
        // The padding modifiers come after verticalScroll, so the status bar and keyboard insets
        // pad the scrolled content rather than the viewport. clickableArea also covers the whole
        // scrolled content, so tapping any empty spot hides the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .clickableArea { keyboardController?.hide() }
                .background(MaterialTheme.colors.background)
                .statusBarsPadding()
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(14.dp))
            // The weighted Spacer pushes the register link to the right edge, and outside Login
            // mode the row holds only the spacer.
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.weight(1f))
                // The register link exists only in Login mode and hands navigation to
                // vm.toRegister with the context.
                if (pageMode == LoginMode.Login) Text(
                    text = stringResource(id = R.string.res_str_register),
                    modifier = Modifier
                        .clickable { vm.toRegister(context) }
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.subtitle1.copy(color = colorTextPrimary),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // This inner column gives every form element a 38dp horizontal margin.
            Column(modifier = Modifier.padding(horizontal = 38.dp, vertical = 0.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon resource id comes from the AppIconProvider service looked up
                    // through ServiceManager.requiredGet on each composition. Tapping the icon
                    // calls vm.fastLogin.
                    Image(
                        painter = painterResource(
                            id = ServiceManager.requiredGet(AppIconProvider::class.java).getAppIconRsd()
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(MaterialTheme.shapes.large)
                            .clickableArea { vm.fastLogin(context) },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The title follows pageMode. This when, the one in canSubmit, the button
                    // label and the click dispatch are all exhaustive over LoginMode, so a new
                    // mode needs a branch in each of them.
                    Text(
                        text = stringResource(
                            id = when (pageMode) {
                                LoginMode.Login -> R.string.res_str_tip5
                                LoginMode.Register -> R.string.res_str_register
                                LoginMode.BindPhone -> R.string.res_str_binding_phone
                            }
                        ),
                        style = MaterialTheme.typography.h6.copy(
                            color = colorTextTitle,
                            fontSize = 20.sp,
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(60.dp))
                // The CircleShape clip plus transparent indicator colors give a pill-shaped field
                // without an underline. Input is trimmed and then cut to 11 characters, so pasting
                // " 123456789012 " stores "12345678901". Interior spaces survive the trim, and
                // KeyboardType.Number only selects the keyboard, so it does not reject other
                // characters.
                AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colorTextPrimary,
                        backgroundColor = colorInputBackground,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                    value = phone,
                    textStyle = MaterialTheme.typography.body2.copy(
                        color = colorTextPrimary,
                        fontSize = 16.sp,
                    ),
                    keyboardType = KeyboardType.Number,
                    placeholder = {
                        Text(text = stringResource(id = R.string.res_str_input_phone))
                    },
                    contentPadding = PaddingValues(horizontal = 22.dp, vertical = 14.dp),
                    onValueChange = {
                        // Phone numbers have at most 11 digits
                        vm.phoneInput.value = it.trim().take(11)
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Both this when and the ones below are exhaustive over VerifyMode. A new login
                // type needs a branch in each of them.
                run {
                    // A Box is used so that the send-code button can be layered over the right end
                    // of the code field.
                    if (showCode) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clip(CircleShape)
                                .background(colorInputBackground)
                        ) {
                            // The code value is trimmed and then cut to 6 characters, so typing
                            // "1234567" stores "123456".
                            AppTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                colors = TextFieldDefaults.textFieldColors(
                                    textColor = colorTextPrimary,
                                    backgroundColor = colorInputBackground,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledIndicatorColor = Color.Transparent,
                                ),
                                value = checkCode,
                                textStyle = MaterialTheme.typography.body1.copy(
                                    color = colorTextPrimary,
                                    fontSize = 16.sp,
                                ),
                                keyboardType = KeyboardType.Number,
                                placeholder = {
                                    Text(text = stringResource(id = R.string.res_str_input_check_code))
                                },
                                contentPadding = PaddingValues(horizontal = 22.dp, vertical = 14.dp),
                                onValueChange = {
                                    // Check codes have at most 6 characters
                                    vm.codeInput.value = it.trim().take(6)
                                },
                            )
                            // matchParentSize sizes the row to the Box without taking part in its
                            // measurement, so the Box height is set by the text field alone and
                            // the button spans that full height.
                            Row(modifier = Modifier.matchParentSize()) {
                                Spacer(modifier = Modifier.weight(1f))
                                // The modifier is a var so that clickable is chained only when
                                // sending is allowed. While canSendCheckCode is false, the box has
                                // no click handler at all rather than a disabled one.
                                var sendButtonModifier = Modifier
                                    .wrapContentWidth()
                                    .fillMaxHeight()
                                if (canSendCheckCode) {
                                    sendButtonModifier = sendButtonModifier.clickable {
                                        vm.sendCheckCode(context)
                                    }
                                }
                                Box(
                                    modifier = sendButtonModifier
                                        .background(colorPrimary)
                                        .padding(horizontal = 12.dp, vertical = 0.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // When sending is not allowed, the label is the formatted
                                    // res_str_placeholder9 with countdown as its argument.
                                    Text(
                                        text = if (canSendCheckCode) {
                                            stringResource(id = R.string.res_str_get_check_code)
                                        } else {
                                            stringResource(id = R.string.res_str_placeholder9, countdown)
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
                    }
                    // The 16dp spacer is added only when the code field is shown above, which in
                    // practice means Register, where both fields appear.
                    if (showPassword) {
                        if (showCode) Spacer(modifier = Modifier.height(16.dp))
                        // PasswordVisualTransformation only masks what is drawn. The stored value
                        // is trimmed, so " ab " becomes "ab", and a password cannot begin or end
                        // with whitespace.
                        AppTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(CircleShape),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = colorTextPrimary,
                                backgroundColor = colorInputBackground,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                            ),
                            value = password,
                            textStyle = MaterialTheme.typography.body1.copy(
                                color = colorTextPrimary,
                                fontSize = 16.sp,
                            ),
                            keyboardType = KeyboardType.Password,
                            visualTransformation = PasswordVisualTransformation(),
                            placeholder = {
                                Text(text = stringResource(id = R.string.res_str_input_password))
                            },
                            contentPadding = PaddingValues(horizontal = 22.dp, vertical = 14.dp),
                            onValueChange = {
                                vm.passwordInput.value = it.trim()
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // This row exists only in Login mode and shows a hint for CHECK_CODE or a tappable
                // forgot-password link for PASSWORD.
                if (pageMode == LoginMode.Login) when (loginType) {
                    VerifyMode.CHECK_CODE -> {
                        Text(
                            text = stringResource(id = R.string.res_str_tip6),
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.body2.copy(
                                color = colorTextSecondary,
                                fontSize = 13.sp,
                            ),
                        )
                    }
                    VerifyMode.PASSWORD -> {
                        Text(
                            text = stringResource(id = R.string.res_str_forgot_password),
                            modifier = Modifier
                                .wrapContentSize()
                                .clickableArea {
                                    // The forgot-password link hands navigation to Router with the
                                    // "user/forgetPassword" host and path and does not touch the
                                    // view model.
                                    Router.with(context)
                                        .hostAndPath("user/forgetPassword")
                                        .forward()
                                }
                                .padding(horizontal = 0.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.body2.copy(
                                color = colorTextSecondary,
                                fontSize = 13.sp,
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
                // Both the enabled and disabled looks start from this base, so only the background
                // differs between them.
                val loginButtonModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(CircleShape)
                // This Text serves as the submit button: its label, background and click target
                // all follow pageMode and canSubmit.
                Text(
                    text = stringResource(
                        id = when (pageMode) {
                            LoginMode.Login -> R.string.res_str_login_immediately
                            LoginMode.Register -> R.string.res_str_register
                            LoginMode.BindPhone -> R.string.res_str_confirm_bind
                        }
                    ),
                    modifier = (
                        if (canSubmit) {
                            // An enabled button is filled with a horizontal gradient from
                            // colorGradientStart to colorGradientEnd.
                            loginButtonModifier.background(
                                Brush.horizontalGradient(
                                    colors = listOf(colorGradientStart, colorGradientEnd)
                                )
                            )
                        } else {
                            // A disabled button uses colorPrimary at 23% alpha. clickable(enabled
                            // = canSubmit) below then ignores taps, so the view model action is
                            // never called.
                            loginButtonModifier.background(colorPrimary.copy(alpha = 0.23f))
                        }
                        )
                        .clickable(enabled = canSubmit) {
                            // The action is chosen by pageMode at tap time, so it always matches
                            // the label shown above.
                            when (pageMode) {
                                LoginMode.Login -> vm.login(context)
                                LoginMode.Register -> vm.register(context)
                                LoginMode.BindPhone -> vm.bindPhone(context)
                            }
                        }
                        .padding(horizontal = 0.dp, vertical = 14.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button.copy(color = Color.White),
                )
                // The switch link names the other login type, for example "login with password"
                // while in CHECK_CODE, and calls vm.switchLoginType.
                if (pageMode == LoginMode.Login) Text(
                    text = when (loginType) {
                        VerifyMode.CHECK_CODE -> stringResource(id = R.string.res_str_login_with_password)
                        VerifyMode.PASSWORD -> stringResource(id = R.string.res_str_login_with_check_code)
                    },
                    modifier = Modifier
                        .clickableArea { vm.switchLoginType() }
                        .padding(horizontal = 0.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.body2.copy(color = colorTextTertiary),
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The whole row toggles agreedStateFlow through toggle(), and the two link texts
                // inside it carry their own click handlers for opening documents.
                if (isShowAgreement) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickableArea { vm.agreedStateFlow().toggle() }
                            .padding(horizontal = 0.dp, vertical = 6.dp),
                    ) {
                        // The checkbox image is chosen from isAgreementChecked, so it redraws
                        // whenever agreedStateFlow emits.
                        Image(
                            painter = painterResource(
                                id = if (isAgreementChecked) {
                                    R.drawable.res_check_box1_selected
                                } else {
                                    R.drawable.res_check_box1
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(id = R.string.res_str_desc124),
                            modifier = Modifier.wrapContentSize(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body2.copy(
                                color = colorTextSecondary,
                                fontSize = 11.sp,
                            ),
                        )
                        Text(
                            text = stringResource(id = R.string.res_str_desc73),
                            modifier = Modifier
                                .wrapContentSize()
                                .clickableArea {
                                    // This opens the first agreement document through
                                    // WebNavigator, passing the route "emoSupport/web" and the
                                    // page address under the "url" key.
                                    WebNavigator.openWeb(
                                        context,
                                        "emoSupport/web",
                                        "url",
                                        "https://www.agreement.example/agree/agree_user.html",
                                    )
                                },
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body2.copy(
                                color = colorTextLink,
                                fontSize = 11.sp,
                            ),
                        )
                        Text(
                            text = stringResource(id = R.string.res_str_and),
                            modifier = Modifier.wrapContentSize(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body2.copy(
                                color = colorTextSecondary,
                                fontSize = 11.sp,
                            ),
                        )
                        Text(
                            text = stringResource(id = R.string.res_str_desc74),
                            modifier = Modifier
                                .wrapContentSize()
                                .clickableArea {
                                    // This opens the second agreement document the same way, with
                                    // only the address changed.
                                    WebNavigator.openWeb(
                                        context,
                                        "emoSupport/web",
                                        "url",
                                        "https://www.agreement.example/agree/agree_privacy.html",
                                    )
                                },
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body2.copy(
                                color = colorTextLink,
                                fontSize = 11.sp,
                            ),
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // navigationBarsPadding comes before height, so this spacer is 20dp plus the
                    // navigation bar inset. It exists only together with the agreement row; other
                    // layouts end without a bottom inset.
                    Spacer(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .height(20.dp)
                    )
                }
            }
        }
    }
}

/**
 * LoginViewWrapper adds no state or layout of its own and simply composes LoginView.
 */
@Composable
fun LoginViewWrapper() {
    LoginView()
}
