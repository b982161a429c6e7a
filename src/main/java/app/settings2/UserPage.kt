/*
 * Builds the user profile screen: UserPage puts a transparent header bar over UserScreen, and
 * UserScreen fills the body. User info comes from the UserService observable, while loading, error
 * and content are chosen from the view model's page state. Profile, chat, invite, privacy and
 * about rows are drawn with InfoRow, and tapping one opens another page with the app's entry
 * animation. When the view model is a BusinessUseCase, it also supplies the retry action, the
 * confirm dialog values and the dialog callbacks.
 */
package app.settings2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import com.xiaojinzi.support.ktx.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.widget.HeaderBar
import app.compose.collectCommonEvents
import app.compose.rememberConfirmDialog
import app.dialog.ui.ConfirmDialog
import app.ktx.setter
import app.ktx.toStringItemDto
import app.service2.UserService
import app.theme.AppColor
import app.widget.ErrorView
import app.widget.LoadingView
import app.widget.collectViewState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import io.noLocalIndicationWithClick
import usecase.BusinessUseCase

/**
 * Supplies only the header bar and background. All state and content live in UserScreen, so the
 * header is drawn above the loading, error and content states alike.
 */
@Composable
fun UserPage() {
    Scaffold(
        topBar = {
            HeaderBar(
                title = stringResource(id = R.string.app_title),
                backgroundColor = Color.Transparent,
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        UserScreen()
    }
}

/**
 * Draws one settings row: the primary text at the start, the optional secondary text pushed to the
 * far end, then a fixed gap and an optional 14dp right arrow.
 */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    primary: StringItemDto,
    secondary: StringItemDto?,
    showArrow: Boolean = true,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = primary.setter(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = AppColor.white),
        )
        // With weight 1 and fill set to true, the spacer takes all of the row's leftover width.
        // This keeps the primary text at the start and moves the secondary text and arrow to the
        // end.
        Spacer(
            modifier = Modifier.weight(1f, true)
        )
        // When secondary is null, the row shows only the primary text. The navigation rows below
        // pass null.
        if (secondary != null) {
            Text(
                text = secondary.setter(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = AppColor.white),
            )
        }
        // The 13dp gap stays even when showArrow is false, so the secondary text keeps the same
        // distance from the end whether or not an arrow follows.
        Spacer(modifier = Modifier.width(13.dp))
        if (showArrow) {
            Image(
                painter = painterResource(id = R.drawable.res_arrow_right1),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
        }
    }
}

/**
 * Chooses what to draw from viewState, shows user info from the service rather than from the view
 * model, and starts the view model's common event collection and confirm dialog.
 */
@Composable
fun UserScreen() {
    val userService = ServiceManager.requiredGet(
        UserService::class.java
    )
    // Recomposes whenever the observable emits. The value can be null, which is why every field
    // read below uses safe calls and leaves the secondary text empty.
    val userData = userService.userInfoObservableDto.observeAsState()
    val context = LocalContext.current

    val containerModifier = Modifier
        .fillMaxWidth(1f)
        .fillMaxHeight()
    val contentAlignment = Alignment.Center

    // Obtained from the nearest ViewModelStoreOwner, so the same instance is returned across
    // recompositions instead of being created again.
    val viewModel: UserViewModel = viewModel()
    // Only business view models report a page state; others are shown right away
    val viewState = if (viewModel is BusinessUseCase) {
        viewModel.pageInitState.collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // Only a BusinessUseCase view model gets a dialog here; for any other view model, dialog stays
    // null and no ConfirmDialog is composed.
    val dialog: ShowConfirmDialog? = if (viewModel is BusinessUseCase) {
        rememberConfirmDialog(viewModel)
    } else {
        null
    }

    val currentContext = LocalContext.current
    // Starts out holding the Context from the first composition. It is cleared to null when the
    // screen leaves composition, so code that keeps reading contextState afterwards gets null and
    // not the old Context.
    val contextState = remember { mutableStateOf<Context?>(currentContext) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // Keyed on Unit, so collection starts once when the screen enters composition and its
    // coroutine is cancelled when the screen leaves. It receives both the fixed context and the
    // clearable contextState.
    LaunchedEffect(Unit) {
        collectCommonEvents(viewModel, currentContext, contextState)
    }

    Box(
        modifier = containerModifier,
        contentAlignment = contentAlignment,
    ) {
        when (viewState) {
            // Both the initial state and the loading state show the same 60-size loading view.
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                LoadingView(Modifier, 60)
            }
            // In the code above, viewState is fixed to STATE_SUCCESS when the view model is not a
            // BusinessUseCase, so this branch is reached only on the BusinessUseCase path that the
            // cast below depends on. A tap anywhere in the error area calls retry.
            ViewState.STATE_ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .noLocalIndicationWithClick {
                            (viewModel as BusinessUseCase).retry()
                        },
                    contentAlignment = contentAlignment,
                ) {
                    ErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // Read once per recomposition; every row below uses this same snapshot.
                val userInfo = userData.value
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .padding(horizontal = 13.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The url is null until user info arrives. The same default drawable is passed
                    // as both default and placeholder, so the head image looks the same while it
                    // is missing and while it is loading.
                    LoadThumbImage(
                        modifier = Modifier
                            .noLocalIndicationWithClick {
                                context.openComponentActivity(EditUserInfoPagePath) {
                                    appNavAnimIn()
                                }
                            }
                            .size(98.dp)
                            .clip(RectangleShape),
                        url = userInfo?.headImageUrl,
                        defaultDrawableId = R.mipmap.res_head_image_default,
                        placeholderDrawableId = R.mipmap.res_head_image_default,
                        fillSize = true,
                    )

                    // The first card holds the profile rows and, below a divider, the chat
                    // settings row. Each part is its own tap target.
                    BackgroundRadius12(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp),
                    ) {
                        // ID, nickname and signature form a single clickable area that opens the
                        // same edit page as the head image.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noLocalIndicationWithClick {
                                    context.openComponentActivity(EditUserInfoPagePath) {
                                        appNavAnimIn()
                                    }
                                }
                                .padding(20.dp)
                        ) {
                            // Labelled with the literal "ID" instead of a string resource. It has
                            // no arrow, unlike the nickname and signature rows below, which use
                            // the default showArrow of true.
                            InfoRow(
                                primary = "ID".toStringItemDto(),
                                secondary = userInfo?.userCode?.toStringItemDto(),
                                showArrow = false,
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(20.dp)
                            )
                            InfoRow(
                                primary = R.string.nickname.toStringItemDto(),
                                secondary = userInfo?.nickName?.toStringItemDto(),
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(20.dp)
                            )
                            InfoRow(
                                primary = R.string.hand_sign.toStringItemDto(),
                                secondary = userInfo?.signature?.toStringItemDto(),
                            )
                        }
                        // Separates the profile tap area from the chat settings tap area inside
                        // the same rounded background.
                        divider()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noLocalIndicationWithClick {
                                    context.openComponentActivity(ChatSettingPagePath) {
                                        appNavAnimIn()
                                    }
                                }
                                .padding(20.dp)
                        ) {
                            InfoRow(
                                primary = R.string.chat_settings.toStringItemDto(),
                                secondary = null,
                                showArrow = true,
                            )
                        }

                    }
                    // Invite friends gets its own card, 30dp below the first one.
                    BackgroundRadius12(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noLocalIndicationWithClick {
                                    context.openComponentActivity(InviteFriendsPagePath) {
                                        appNavAnimIn()
                                    }
                                }
                                .padding(20.dp)
                        ) {
                            InfoRow(
                                primary = R.string.invite_friends.toStringItemDto(),
                                secondary = null,
                                showArrow = true,
                            )
                        }
                    }
                    // This card sits only 20dp below the invite card and groups privacy and about.
                    BackgroundRadius12(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noLocalIndicationWithClick {
                                    context.openComponentActivity(PrivacySettingPagePath) {
                                        appNavAnimIn()
                                    }
                                }
                                .padding(20.dp)
                        ) {
                            // This row is clickable but draws no arrow because showArrow is false;
                            // the about row below does the same.
                            InfoRow(
                                primary = R.string.privacy.toStringItemDto(),
                                secondary = null,
                                showArrow = false,
                            )
                        }
                        divider()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noLocalIndicationWithClick {
                                    context.openComponentActivity(AboutPagePath) {
                                        appNavAnimIn()
                                    }
                                }
                                .padding(20.dp)
                        ) {
                            InfoRow(
                                primary = R.string.about.toStringItemDto(),
                                secondary = null,
                                showArrow = false,
                            )
                        }
                    }
                    // Adds 50dp of empty space at the end of the scrolling column below the last
                    // card.
                    Spacer(
                        modifier = Modifier
                            .height(50.dp)
                    )
                }
            }
            else -> {}
        }
    }

    // ConfirmDialog is composed on every recomposition while dialog is non-null. Its arguments are
    // positional, in the order negative, positive, title, content, confirm callback, cancel
    // callback. The two lambdas pass the user's choice back to the view model.
    if (dialog != null) {
        ConfirmDialog(
            dialog.negative,
            dialog.positive,
            dialog.title,
            dialog.content,
            {
                (viewModel as BusinessUseCase).confirmDialogConfirm()
            },
            {
                (viewModel as BusinessUseCase).confirmDialogCancel()
            },
        )
    }

}
