/*
 * Draws the invite page in Compose: a scaffold with a titled app bar around the screen content.
 * The content takes user info and app settings from services as Compose states and passes them
 * with the context to the invite share content. It is drawn inside the common content view, which
 * supplies the view model.
 */
package app.invite

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.hh.emo.lib.res.main.SettingResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import app.dialog.ui.AppBar
import app.service2.SettingsProvider
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

/**
 * The content lambda ignores the padding parameter that Scaffold passes in, so the lint warning
 * about it is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ShowScaffold() {
    val context = LocalContext.current

    // The app bar title is turned into a string item from a string resource id.
    Scaffold(
        topBar = {
            AppBar(title = R.string.res_str_desc86.toStringItemDto())
        },
    ) {
        ShowScreenContent()
    }
}

/**
 * The invite page's content ([InviteShareContent]) in the common page frame of
 * [DelegatingShareInviteUseCase].
 */
@Composable
fun ShowScreenContent() {
    val context = LocalContext.current
    // collectAsState(null) keeps a null value until the user service flow emits, so the state can
    // hold null at first.
    val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(null)
    // Settings use the same pattern, so they too start out as null.
    val setting = ServiceManager
        .requiredGet(SettingsProvider::class.java)
        .appSettingObservableDto
        .collectAsState(null)
    // The type argument picks which view model the common content view provides to the lambda as
    // vm. The invite content returns a composable function value. It is invoked here directly with
    // the content scope, the view model, the current composer and 0.
    CommonContentView<DelegatingShareInviteUseCase>(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
    ) { vm ->
        // The page's raw content, which reads the two states once they hold their values.
        @Suppress("UNCHECKED_CAST")
        InviteShareContent(context, userInfo as State<UserInfoResDto>, setting as State<SettingResDto>)
            .invoke(this, vm, currentComposer, 0)
    }
}
