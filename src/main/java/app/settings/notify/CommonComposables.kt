/*
 * Builds the notification settings screen: a Scaffold whose top bar and body come from
 * ScaffoldComposables, and a body that wraps two switch rows in the shared page frame. Each switch
 * reads a flow from the AppDisableConfig service as Compose state. It writes back by emitting into
 * that same flow, so a toggle reaches the screen only through the flow's next value. The page
 * frame is driven by a CommonUseCaseDelegate view model.
 */
package app.settings.notify

import android.annotation.SuppressLint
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.n_2
import app.colors.colorTextPrimary as ColorTextPrimary
import app.service.ContentSetter
import app.service2.AppDisableConfig
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

object CommonComposables {

    /**
     * The body lambda ignores the Scaffold's padding values, which is why the unused-padding lint
     * check is suppressed here.
     */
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
        // Until the flow delivers its first value, each switch shows as on because of the initial
        // true; the service is looked up again on every call here rather than held.
        val isRingForVideoCall by ServiceManager.requiredGet(AppDisableConfig::class.java)
            .isRingForVideoCallObservableDto
            .collectAsState(initial = true)
        val isVibrateForVideoCall by ServiceManager.requiredGet(AppDisableConfig::class.java)
            .isVibrateForVideoCallObservableDto
            .collectAsState(initial = true)

        // The common page frame over the Activity's own view model (loading, error, dialogs), run
        // with this page's pieces: the loading dialog's disposer and the event collector.
        val vm: CommonUseCaseDelegate = viewModel()
        val context = LocalContext.current
        // vm is a CommonUseCaseDelegate, which implements PagingStateUseCase, so these casts
        // succeed and retry, cancel and confirm reach the delegated use case.
        com.xiaojinzi.module.base.usecase.CommonContentView(
            vm = vm,
            dialogEffect = { dialogState -> { DialogDisposer(dialogState) } },
            events = { CommonContentEffect(this, vm, context, it).run() },
            onRetry = { (vm as? PagingStateUseCase)?.retryInit() },
            onCancel = { (vm as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL) },
            onConfirm = { (vm as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM) },
        ) {
            Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                // Toggling only emits the new value; the switch redraws when the flow emits it and
                // the collected state changes, not from any local state.
                SwitchRow(
                    name = n_2.h(R.string.res_str_ring_for_video_call),
                    checked = isRingForVideoCall,
                    onCheckedChange = {
                        ServiceManager.requiredGet(AppDisableConfig::class.java).isRingForVideoCallObservableDto.tryEmit(it)
                    },
                )
                SwitchRow(
                    name = n_2.h(R.string.res_str_vibrate_for_video_call),
                    checked = isVibrateForVideoCall,
                    onCheckedChange = {
                        ServiceManager.requiredGet(AppDisableConfig::class.java).isVibrateForVideoCallObservableDto.tryEmit(it)
                    },
                )
            }
        }
    }

    /**
     * One settings line, with the label on the left and the switch on the right. The caller's
     * modifier gets 12dp of horizontal padding added. The row keeps no state, so checked must come
     * from the caller and change through onCheckedChange.
     */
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
                text = ContentSetter.resolveString(name),
                style = MaterialTheme.typography.body1.copy(color = ColorTextPrimary),
                textAlign = TextAlign.Center,
            )
            // The weighted spacer takes all the width left after the label, pushing the switch to
            // the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

}
