/*
 * Shows the consent step as a card over a dimmed screen inside the common page frame. The frame is
 * given the LoginViewModel, and it passes retry, cancel and confirm on to it only when it is a
 * PagingStateUseCase; otherwise the safe casts make those calls do nothing. The body first reads
 * its strings. It then builds one annotated text in which the three agreement names carry tags and
 * link styling, and gives that same text both to ClickableText for drawing and to
 * AgreementLinkHandler for clicks. Back, the decline button and the agree button each get a new
 * action object built from the context.
 */
package app.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.colorPrimary
import app.colors.colorTextLink
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.modifier.clickableArea
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.module.base.usecase.collectUiEvents
import androidx.lifecycle.viewmodel.compose.viewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * The first-run consent: the user agreement and privacy policy, each text link opening its page.
 * Agreeing finishes with RESULT_OK (the start then records the consent), declining finishes
 * without a result.
 */
@Composable
fun CommonContentViewPreview() {
    val context = LocalContext.current
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model rather than creating a new one.
    val viewModel: LoginViewModel = viewModel()
    // The common page frame, its loading dialog dropped by this page's DialogDisposableEffect.
    CommonContentView(
        vm = viewModel,
        dialogEffect = { loadingDialog -> { DialogDisposableEffect(loadingDialog) } },
        events = { collectUiEvents(viewModel, context, it) },
        onRetry = { (viewModel as? PagingStateUseCase)?.retryInit() },
        onCancel = { (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL) },
        onConfirm = { (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM) },
    ) { _ ->
        // Back is the same as declining.
        BackHandler(onBack = CloseAction(context))
        // One style is shared by all three links; it is pushed around each name and popped again
        // right after that name.
        val linkStyle = SpanStyle(color = colorTextLink)
        val loginAgreement = stringResource(R.string.res_str_protocol_login)
        val userAgreement = stringResource(R.string.res_str_desc73)
        val privacyPolicy = stringResource(R.string.res_str_desc74)
        val lead = stringResource(R.string.res_str_protocol_content)
        val and = stringResource(R.string.res_str_and)
        val tail = stringResource(R.string.res_str_protocol_tail)
        // The text is rebuilt only when one of these keys changes. It reads lead, name0,
        // separator, name1, the and-word, name2, tail: index 0 gets no prefix, index 1 gets the
        // separator and index 2 gets the and-word, so the three names read as one sentence.
        val store = remember(lead, loginAgreement, userAgreement, privacyPolicy) {
            buildAnnotatedString {
                append(lead)
                listOf(loginAgreement, userAgreement, privacyPolicy).forEachIndexed { index, name ->
                    if (index == 2) append(and) else if (index > 0) append("、")
                    // Each name is tagged protocol0, protocol1 or protocol2 by its index, with the
                    // name itself as the item, so the click handler can tell the three links apart
                    // by tag.
                    pushStringAnnotation("protocol$index", name)
                    pushStyle(linkStyle)
                    append(name)
                    // The two pops close the style and then the annotation, in reverse order of
                    // the pushes. Without them the link style and the tag would run on over the
                    // next separator and the tail.
                    pop()
                    pop()
                }
                append(tail)
            }
        }
        // This is the full-screen translucent backdrop; the card is centred in it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center,
        ) {
            // The padding before the white background leaves a 36dp margin outside the card; the
            // padding after it is the card's 20dp inner space.
            Column(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth()
                    .background(Color.White, MaterialTheme.shapes.medium)
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.res_str_protocol_title),
                    style = MaterialTheme.typography.subtitle1.copy(
                        color = colorTextPrimary,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                Spacer(modifier = Modifier.height(14.dp))
                // ClickableText reports the character offset of a tap; the handler is given the
                // same remembered text, whose tags mark the link ranges.
                ClickableText(
                    text = store,
                    style = MaterialTheme.typography.body2.copy(color = colorTextSecondary, fontSize = 14.sp),
                    onClick = AgreementLinkHandler(store, context),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Both buttons have weight 1f, so they share equally the width left after the 12dp
                // spacer.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The clickable area is set before the padding, so the vertical padding is
                    // part of the tap target; no ripple is drawn.
                    Text(
                        text = stringResource(R.string.res_str_disagree),
                        modifier = Modifier
                            .weight(1f)
                            .clickableArea(CloseAction(context))
                            .padding(vertical = 10.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button.copy(color = colorTextSecondary),
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The pill background comes before the click modifier and the padding, so the
                    // filled pill covers the full padded height of the button.
                    Text(
                        text = stringResource(R.string.res_str_agree),
                        modifier = Modifier
                            .weight(1f)
                            .background(colorPrimary, CircleShape)
                            .clickableArea(FinishWithResultAction(context))
                            .padding(vertical = 10.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button.copy(color = Color.White),
                    )
                }
            }
        }
    }
}
