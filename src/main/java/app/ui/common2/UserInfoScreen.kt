package app.ui.common2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The lint check is suppressed because ScreenLambda never uses the content padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun UserInfoPage() {
    Scaffold(
        topBar = { AppBar(title = toStringItemDto(R.string.res_str_historical_feedback_record)) },
        content = ScreenLambda,
    )
}

/**
 * 反馈记录页面的内容
 */
@Composable
fun UserInfoScreen() {
    // This starts as null, so headers show no user icon until the first value arrives.
    val userInfoState = ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    // The type argument chooses the use case that is passed to the content as vm.
    CommonContentView<CommonBaseUseCase>(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) { vm ->
        UserContentLambda(vm = vm, userInfoState = userInfoState)
    }
}
