package app.common.usecase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.service2.UserService

/**
 * Settings page: handles loading, error and confirm-dialog states of [CommonBaseUseCase]
 * and shows [SettingsContent] once loaded.
 */
@Composable
fun SettingsScreen() {

    // Read once here during composition and passed down, because the stealth toggle's handler
    // needs a Context.
    val context = LocalContext.current

    ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(initial = null)

    CommonContentView<CommonBaseUseCase> { vm ->
        SettingsContent(vm = vm, context = context)
    }
}
