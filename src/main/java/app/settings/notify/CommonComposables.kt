package app.settings.notify

import android.annotation.SuppressLint
import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.color.ColorTextPrimary
import app.compose.observePageInitState
import app.compose.stringValue
import app.dialog.ui.ConfirmDialog
import app.ext.createLoadingDialog
import app.service.NotifySettingService
import app.theme.itemTextStyle
import app.usecase.common.CommonUseCase
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.n_2

object CommonComposables {

    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    fun ScaffoldWithSettings() {
        Scaffold(
            topBar = ScaffoldComposables.topBarContent,
            content = ScaffoldComposables.bodyContent,
        )
    }

    @Composable
    fun CommonContentView() {
        // Both flags read as true until the service's flow first emits, so the switches can
        // briefly show as on.
        val isRingForVideoCall by ServiceManager.requiredGet(NotifySettingService::class.java)
            .isRingForVideoCallObservableDto()
            .collectAsState(initial = true)
        val isVibrateForVideoCall by ServiceManager.requiredGet(NotifySettingService::class.java)
            .isVibrateForVideoCallObservableDto()
            .collectAsState(initial = true)

        val content: @Composable (ViewModel) -> Unit = {
            Column {
                // The switch holds no state of its own. A toggle goes to the service, and the row
                // only flips once the observed flow emits the new value.
                SwitchRow(
                    name = n_2.h(R.string.res_str_ring_for_video_call),
                    checked = isRingForVideoCall,
                    onCheckedChange = {
                        ServiceManager.requiredGet(NotifySettingService::class.java).setRingForVideoCall(it)
                    },
                )
                SwitchRow(
                    name = n_2.h(R.string.res_str_vibrate_for_video_call),
                    checked = isVibrateForVideoCall,
                    onCheckedChange = {
                        ServiceManager.requiredGet(NotifySettingService::class.java).setVibrateForVideoCall(it)
                    },
                )
            }
        }

        // Scoped to the current ViewModelStoreOwner, so the same instance is returned on every
        // recomposition.
        val vm: ViewModel = viewModel<CommonUseCaseDelegate>()
        if (vm is CommonUseCase) {
            observePageInitState(vm.getPageInitState(), PageInitState.INIT_NORMAL)
        } else {
            ViewState.STATE_SUCCESS
        }
        // This stays null, and no confirm dialog is shown, unless the view model implements
        // CommonUseCase.
        val dialog: ShowConfirmDialog? = if (vm is CommonUseCase) {
            vm.getDialogFlow().collectAsState(initial = null).value
        } else {
            null
        }

        val context = LocalContext.current
        // The loading dialog shown while the view model reports loading
        val dialogState = remember { mutableStateOf<Dialog?>(createLoadingDialog(context)) }

        // 设置Dialog的生命周期处理
        DisposableEffect(Unit) {
            DialogDisposer(dialogState)
        }
        // 全局效果处理
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the collectors start only once. They run in this effect's scope
            // and are cancelled when the composable leaves.
            CommonContentEffect(this, vm, context, dialogState).run()
        }

        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                content(vm)
            }
        }

        if (dialog != null) {
            // dialog is non-null only when vm is a CommonUseCase, so the casts hold. The callbacks
            // are positional and must follow ConfirmDialog's parameter order.
            ConfirmDialog(
                dialog.negative,
                dialog.positive,
                dialog.title,
                dialog.content,
                { (vm as CommonUseCase).release() },
                { (vm as CommonUseCase).retryInit() },
            )
        }
    }

    @Composable
    fun SwitchRow(
        modifier: Modifier = Modifier,
        name: StringItemDto,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Row(
            modifier = modifier.padding(horizontal = 12.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = name.stringValue(),
                style = MaterialTheme.typography.itemTextStyle.copy(color = ColorTextPrimary),
                textAlign = TextAlign.Center,
            )
            // Takes the remaining width, which pushes the switch to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

}
