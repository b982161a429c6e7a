package app.privacy

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.colorTextLink
import app.colors.colorTextTitle
import app.dialog.ui.applySystemBarsStyle
import app.modifier.clickableArea
import app.theme.RoundedContainer
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import io.clipRound

/**
 * The agree-to-terms sheet (user/protocolAgreeDialog), the clean form of the decompiled
 * PrivacyLambdas.bottomLambda chain (light theme, system-bar style, PrivacyScreen.ShowScreen and
 * PrivacyContent): the terms' title with a close icon, the links to the user agreement and the
 * privacy policy, and "agree and continue", which finishes the page with RESULT_OK.
 */
object AgreeProtocolSheet {

    val bottomLambda: @Composable () -> Unit = {
        RoundedContainer(darkTheme = false) {
            applySystemBarsStyle { AgreeProtocolScreen() }
        }
    }

}

@Composable
fun AgreeProtocolScreen() {
    val context = LocalContext.current
    CommonContentView<CommonUseCaseDelegate>(modifier = Modifier.fillMaxSize()) { _ ->
        AnimatedVisibility(visible = true, enter = fadeIn()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Weighted spacer pushes the sheet to the bottom
                Spacer(modifier = Modifier.weight(1f, true))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(
                            MaterialTheme.shapes.large.copy(
                                bottomStart = CornerSize(0.dp),
                                bottomEnd = CornerSize(0.dp),
                            )
                        )
                        .clickableArea(NoOpAction)
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        Text(
                            text = stringResource(R.string.res_str_desc144),
                            modifier = Modifier.align(Alignment.Center).padding(vertical = 16.dp),
                            style = MaterialTheme.typography.body1.copy(
                                color = colorTextTitle,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                            textAlign = TextAlign.Center,
                        )
                        Image(
                            painter = painterResource(R.drawable.res_close1),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .clickableArea(RefreshAction(context))
                                .padding(10.dp)
                                .size(15.dp),
                        )
                    }
                    Divider()
                    Spacer(modifier = Modifier.height(25.dp))
                    Row(modifier = Modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.res_str_desc73),
                            modifier = Modifier.clickableArea(OpenUserAgreementAction(context)).padding(vertical = 5.dp),
                            style = MaterialTheme.typography.body1.copy(color = colorTextLink, fontSize = 14.sp),
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = stringResource(R.string.res_str_desc74),
                            modifier = Modifier.clickableArea(OpenPrivacyPolicyAction(context)).padding(vertical = 5.dp),
                            style = MaterialTheme.typography.body1.copy(color = colorTextLink, fontSize = 14.sp),
                        )
                    }
                    Spacer(modifier = Modifier.height(45.dp))
                    Text(
                        text = stringResource(R.string.res_str_agree_and_continue),
                        modifier = Modifier
                            .padding(horizontal = 32.dp)
                            .fillMaxWidth()
                            .clipRound()
                            .clickableArea(FinishActivityAction(context))
                            .background(MaterialTheme.colors.primary)
                            .padding(vertical = 12.dp),
                        style = MaterialTheme.typography.body1.copy(color = Color.White, fontSize = 16.sp),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                }
            }
        }
    }
}
