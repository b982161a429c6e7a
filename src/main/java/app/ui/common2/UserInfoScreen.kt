package app.ui.common2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.CommonContentView

/**
 * The lint check is suppressed because ScreenLambda never uses the content padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun UserInfoPage() {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.res_str_customer_service_assistant))
                },
            )
        },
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
