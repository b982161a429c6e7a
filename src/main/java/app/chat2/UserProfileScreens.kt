/*
 * Renders a user summary row and a profile page. The row shows an avatar, name, gender icon, a
 * formatted id line, location and an optional balance, and opens two routes through ChatRouter,
 * both keyed by targetUserId: tapping the row opens the user detail page and tapping the greeting
 * pill opens a chat. Every field falls back to a placeholder when userInfo is null. The page
 * builds its content lambda, modifier and alignment and hands them to CommonContentView, along
 * with dialog, event, retry, cancel and confirm handlers built from one ContactViewModel.
 */
package app.chat2

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import android.app.Dialog
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import app.chat.ChatRouter
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.loadImage
import app.util2.elapsedDaysSince
import com.xiaojinzi.module.base.usecase.CommonContentView
import feedback.Gender
import format.formatAmount
import io.circleClip
import io.clickableItem

/**
 * Preview of the card with null userInfo, so every fallback shows; the Scaffold padding is
 * ignored, which is why the lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun previewScaffold() {
    Scaffold {
        userInfoCard(userInfo = null)
    }
}

/**
 * 用户信息卡片
 * @param userInfo 用户信息
 * @param showBalance 是否显示余额
 */
@Composable
fun userInfoCard(
    modifier: Modifier = Modifier,
    userInfo: UserInfoResDto?,
    showBalance: Boolean = false,
) {
    // The context is read here because LocalContext can only be read in composable code and the
    // click lambdas below are not composable.
    val context = LocalContext.current
    // With null userInfo the route still opens, with an empty targetUserId; taps on the greeting
    // pill are handled by its own clickable and do not reach this one.
    Row(
        modifier = modifier.clickableItem {
            // 跳转到用户详情页
            ChatRouter.openRoute(context, "user/detail", "targetUserId", userInfo?.userId ?: "")
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 头像
        loadImage(
            modifier = Modifier
                .size(55.dp)
                .circleClip(),
            data = userInfo?.userIconUrl,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column all the width left after the avatar and spacers, which
        // keeps the greeting pill at the row's right end at its wrapped width.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
        ) {
            // 用户昵称
            Text(
                text = userInfo?.userName ?: "",
                style = MaterialTheme.typography.body1.copy(
                    color = colorTextPrimary,
                    fontSize = 15.sp,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The line after the icon formats res_str_placeholder26 with two arguments: 0 when
            // userInfo is null, otherwise the birthday millis passed through elapsedDaysSince;
            // then the userId, or "---" when userInfo is null.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 性别
                Image(
                    painter = painterResource(
                        when (userInfo?.userGender) {
                            // Only Female gets its own icon; null userInfo, a null gender or any
                            // other value falls to the male icon, so a missing profile looks the
                            // same as a male one.
                            Gender.Male -> R.drawable.res_gender_male1
                            Gender.Female -> R.drawable.res_gender_female1
                            else -> R.drawable.res_gender_male1
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                )
                Spacer(modifier = Modifier.width(3.dp))
                // ID
                Text(
                    text = stringResource(
                        R.string.res_str_placeholder26,
                        if (userInfo == null) 0 else userInfo.userBirthdayForMillisecond.elapsedDaysSince(),
                        userInfo?.userId ?: "---",
                    ),
                    style = MaterialTheme.typography.body2.copy(
                        color = colorTextSecondary,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
            // The location fills res_str_placeholder48; the res_str_no1 fallback is only resolved
            // when userInfo or its location is null.
            Spacer(modifier = Modifier.height(3.dp))
            // 位置
            Text(
                text = stringResource(
                    R.string.res_str_placeholder48,
                    userInfo?.location ?: stringResource(R.string.res_str_no1),
                ),
                style = TextStyle(
                    color = colorTextSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                ),
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // 余额
            if (showBalance) {
                Spacer(modifier = Modifier.width(8.dp))
                // The total is only formatted when both userInfo and balance are non-null,
                // otherwise "---" is shown; this line appears only when the caller passes
                // showBalance = true, since the default is false.
                Text(
                    text = stringResource(
                        R.string.res_str_placeholder50,
                        userInfo?.balance?.let { formatAmount(it.total) } ?: "---",
                    ),
                    style = TextStyle(
                        color = colorTextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                    ),
                    textAlign = TextAlign.Start,
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Modifiers apply in order, so clickable comes before background and padding, and the tap
        // area covers the tinted background and the 9 by 7 dp padding; the chat route gets an
        // empty targetUserId when userInfo is null.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .circleClip()
                .clickable {
                    // 跳转到首次私聊页面
                    ChatRouter.openRoute(context, "chat/chat", "targetUserId", userInfo?.userId ?: "")
                }
                .background(color = MaterialTheme.colors.primary.copy(alpha = 0.1f))
                .padding(horizontal = 9.dp, vertical = 7.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The drawable is drawn at a fixed 24 by 21 dp, whatever its own size.
            Image(
                painter = painterResource(R.drawable.emo_res_love1),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 21.dp),
            )
            // 打招呼文本
            Text(
                text = stringResource(R.string.res_str_say_hello),
                style = MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.primary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Builds the page's content, modifier and alignment and passes them, with the view model's
 * handlers, to the shared CommonContentView frame.
 */
@Composable
fun userProfilePage() {

    // This scope is tied to the page's composition, so work launched from the content is cancelled
    // when the page leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // The content gets its view model from the frame instead of capturing one, and forwards the
    // remembered context and scope to UserProfileContent.
    val content: @Composable BoxScope.(ContactViewModel) -> Unit = { vm ->
        UserProfileContent(vm = vm, context = context, coroutineScope = coroutineScope)
    }

    // fillMaxWidth plus fillMaxHeight makes the frame take the whole space given by the parent.
    val modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()

    // Centers whatever the frame shows inside that space.
    val contentAlignment = Alignment.Center

    // The common page frame: loading while the users load, the error view retrying on a tap, the
    // view model's confirm and loading dialogs and its toasts.
    val vm: ContactViewModel = viewModel()
    // The frame run with this page's own pieces: the loading dialog's disposer, the event
    // collector, the error view's retry and the confirm dialog's answers.
    CommonContentView<ContactViewModel, f.m_2>(
        vm = vm,
        modifier = modifier,
        contentAlignment = contentAlignment,
        dialogEffect = { DialogDisposableEffect(it as MutableState<Dialog?>) },
        events = { CommonContentCollector(vm, context, it).invoke(this) },
        onRetry = ReleaseStateAction(vm),
        onCancel = CancelDialogAction(vm),
        onConfirm = ConfirmDialogAction(vm),
        content = content,
    )

}
