/*
 * Shows the cancellation confirm dialog from CommonBaseViewModel's flows: loading decides whether
 * it is up, while countdown and submitEnabled set the confirm button's text and whether it can be
 * pressed. Both an outside dismiss and the cancel button set loading to false, which removes the
 * dialog on the next recomposition; confirm runs ViewModelInvokeLambda.
 */
package app.common.usecase3

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R

/**
 * The confirmation of the cancellation, shown while it is being prepared: it counts down and
 * only then lets the user confirm; closing it stops the preparation.
 */
@Composable
fun AgreementDialog() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, creating it on
    // first use.
    val vm: CommonBaseViewModel = viewModel()
    val showing by vm.loading.collectAsState(initial = false)
    // Returning here skips collecting countdown and submitEnabled while the dialog is hidden.
    if (!showing) return
    val countdown by vm.countdown.collectAsState(initial = 0)
    val submitEnabled by vm.submitEnabled.collectAsState(initial = false)
    AlertDialog(
        onDismissRequest = { vm.loading.value = false },
        title = { Text(text = stringResource(R.string.res_str_desc119)) },
        text = { Text(text = stringResource(R.string.res_str_logoff_notice)) },
        confirmButton = {
            TextButton(onClick = ViewModelInvokeLambda(vm), enabled = submitEnabled) {
                // While submitEnabled is false the button is disabled and shows the countdown,
                // e.g. a countdown of 5 is formatted into the countdown string; once enabled it
                // shows the confirm text.
                Text(
                    text = if (submitEnabled) {
                        stringResource(R.string.res_str_logoff_confirm)
                    } else {
                        stringResource(R.string.res_str_logoff_countdown, countdown)
                    },
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { vm.loading.value = false }) {
                Text(text = stringResource(R.string.res_str_cancel))
            }
        },
    )
}
