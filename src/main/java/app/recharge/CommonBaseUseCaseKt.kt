package app.recharge

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.service2.UserService
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView as PageFrame

@Composable
fun PreviewCommonContentView(
    ) {
    Scaffold {
        CommonContentView()
    }
}

@Composable
fun CommonContentView(
    ) {

    val context = LocalContext.current

    // Null until the user service emits its first value, so the content must accept a missing
    // user.
    val userInfo: UserInfoResDto? by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)

    // The common page frame (loading, error and retry, loading dialog, tips, confirm dialog) over
    // the Activity's view model.
    PageFrame<CommonUseCaseDelegate> { vm ->
        VipContentView(vm, context, userInfo)
    }
}
