/*
 * Builds the Alipay binding screen: a Scaffold whose top bar and body come from TipComposables,
 * and a form bound to AccountViewModel. Each keystroke is written straight into the view model's
 * realName or account holder, and the fields read their text back from those same flows, so the
 * view model holds the input. The view model's canSubmit flow enables the confirm button, and a
 * tap hands the Context to submit.
 */
package app.settings.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import app.dialog.ui.editableTextField
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import io.clipRound
import theme.InputBackgroundColor

/**
 * The Alipay binding page: its title bar ([TipComposables.alipayLambda]) over the form
 * ([TipComposables.actionLambda], [AccountSettingsAction]).
 */
@Composable
fun AccountSettingsContent() {
    // The bar and the body are both ready-made lambdas, so this function only picks the background
    // colour.
    Scaffold(
        topBar = TipComposables.alipayLambda,
        backgroundColor = AppColors.surfaceBackground,
        content = TipComposables.actionLambda,
    )
}

/**
 * The form: the real name and the Alipay account of the streamer's withdrawals, under and over
 * the page's two tips, submitted once both are filled in; in the common page frame of
 * [AccountViewModel].
 */
@Composable
fun AccountSettingsAction() {
    // Read during composition so the click handler, which runs later outside composition, can pass
    // it to submit.
    val context = LocalContext.current
    CommonContentView<AccountViewModel>(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) { vm ->
        val realName by vm.realName().collectAsState(initial = null)
        // Null until the flow emits; orEmpty below turns that into an empty field, so the hint
        // shows.
        val account by vm.account().collectAsState(initial = null)
        // Starting at false keeps the button disabled until canSubmit first emits true.
        val canSubmit by vm.canSubmit().collectAsState(initial = false)
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            TipComposables.tipOneLambda()
            Spacer(modifier = Modifier.height(20.dp))
            // The typed text goes into the view model's holder and comes back through the
            // collected state above; without this write the field would not change on screen.
            AccountField(text = realName.orEmpty(), hint = R.string.res_str_tip54) { vm.realName().value = it }
            Spacer(modifier = Modifier.height(12.dp))
            AccountField(text = account.orEmpty(), hint = R.string.res_str_tip55) { vm.account().value = it }
            Spacer(modifier = Modifier.height(12.dp))
            TipComposables.tipTwoLambda()
            Spacer(modifier = Modifier.height(30.dp))
            // The tap passes the Context, and enabled follows canSubmit on every emission.
            Button(
                onClick = { vm.submit(context) },
                enabled = canSubmit,
                modifier = Modifier.fillMaxWidth().height(44.dp).clipRound(),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary, contentColor = Color.White),
            ) {
                Text(text = stringResource(R.string.res_str_confirm))
            }
        }
    }
}

/** One input of the form, [hint] shown while it is empty. */
@Composable
private fun AccountField(text: String, hint: Int, onTextChanged: (String) -> Unit) {
    // clipRound comes before background so the grey fill gets the rounded corners, and padding
    // comes last so the text sits inside the fill.
    editableTextField(
        modifier = Modifier
            .fillMaxWidth()
            .clipRound()
            .background(InputBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = text,
        placeholder = { Text(text = stringResource(hint), color = AppColors.tipTextColor) },
        onTextChanged = onTextChanged,
    )
}
