/*
 * Draws a price picker over ChatViewModelDelegate: a large number with a unit label, a slider
 * between minus and plus buttons, the range bounds, a hint, a confirm button and a service link.
 * Every shown value is read from one of three view-model flows collected as Compose state, and
 * every click or slider move goes to an action object built from vm, and context where needed. No
 * value is held locally, so each emission from the flows recomposes the panel with the new
 * numbers.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.roundedClip
import io.clickableItem
import app.theme.AccentTextColor
import app.theme.HintTextColor
import app.theme.RangeTextColor
import com.hh.emo.R

/**
 * The BoxScope receiver only limits where this can be called, inside a Box content lambda; the
 * body itself uses no BoxScope member.
 */
@Composable
fun BoxScope.CountSelectorContent(
    context: Context,
    vm: ChatViewModelDelegate,
) {
    // Until the flow first emits, this is null, so both bound labels below fall back to empty
    // strings rather than showing placeholder numbers.
    val priceRange = vm.priceRangeFlow.collectAsState(initial = null)
    // The initial 0f places the thumb at the left end of the slider's 0f..1000f range until
    // priceState emits.
    val progress = vm.priceState.collectAsState(initial = 0f)
    // The big number comes from this flow, not from the slider position, so it shows 0 until its
    // first emission and changes only when the view model publishes a new price.
    val count = vm.videoPriceFlow.collectAsState(initial = 0)
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(102.dp))
        // Both spans sit in one Text, so the number and its unit label stay together as a single
        // centered line; for a count of 120, "120" is drawn at 35sp followed by the tip36 string
        // at 15sp.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colors.primary,
                        fontSize = 35.sp,
                    )
                ) {
                    append(count.value.toString())
                }
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colors.primary,
                        fontSize = 15.sp,
                    )
                ) {
                    // stringResource can be called here because the annotated-string builder
                    // lambda runs inline during composition.
                    append(stringResource(id = R.string.res_str_tip36))
                }
            },
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(55.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 26.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.res_minus1),
                contentDescription = null,
                modifier = Modifier
                    // The minus and plus buttons only ask the presenter to step. The slider
                    // moves only when priceState takes the new value.
                    .clickableItem(onClick = OnShowLoadingAction(vm))
                    .size(28.dp),
            )
            Spacer(modifier = Modifier.width(14.dp))
            // The slider keeps no local state. Its value always comes from priceState, which
            // OnProgressChangeAction sets.
            Slider(
                value = progress.value,
                onValueChange = OnProgressChangeAction(vm),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                valueRange = 0f..1000f,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colors.primary,
                    disabledThumbColor = MaterialTheme.colors.primary.copy(alpha = 0.2f),
                ),
            )
            Spacer(modifier = Modifier.width(14.dp))
            // The plus button mirrors the minus button. clickableItem comes before size, so the
            // touch area is the same 28dp square as the icon.
            Image(
                painter = painterResource(id = R.drawable.res_add3),
                contentDescription = null,
                modifier = Modifier
                    .clickableItem(onClick = OnHideLoadingAction(vm))
                    .size(28.dp),
            )
        }
        // The fixed 73dp spacers and the weighted middle spacer pin the lower bound near the left
        // and the upper bound near the right. The labels show priceRange, while the slider's
        // valueRange stays fixed at 0f..1000f, so any mapping between slider position and price
        // comes from the view model.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(73.dp))
            // Lower bound of the range
            Text(
                text = priceRange.value?.first?.toString() ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = RangeTextColor),
            )
            Spacer(modifier = Modifier.weight(1f))
            // Upper bound of the range
            Text(
                text = priceRange.value?.second?.toString() ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = RangeTextColor),
            )
            Spacer(modifier = Modifier.width(73.dp))
        }
        Spacer(modifier = Modifier.height(60.dp))
        Image(
            painter = painterResource(id = R.drawable.emo_res_other1),
            contentDescription = null,
            modifier = Modifier
                .width(60.dp)
                .height(51.dp),
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.res_str_desc43),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = HintTextColor),
        )
        Spacer(modifier = Modifier.height(48.dp))
        // The outer horizontal padding comes before roundedClip, so it acts as a margin outside
        // the button. The clip comes before clickable and background, so the ripple and the fill
        // are both bounded by the rounded shape, and the inner 12dp vertical padding sets the
        // button height.
        Text(
            text = stringResource(id = R.string.res_str_confirm_update),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 28.dp, vertical = 0.dp)
                .roundedClip()
                .clickable(onClick = OnOnlineServiceAction(vm, context))
                .background(color = MaterialTheme.colors.primary)
                .padding(horizontal = 0.dp, vertical = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(color = Color.White),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The whole row is one click target for both texts. The vertical padding after
        // clickableItem sits inside that target and enlarges it. This action receives only
        // context, not vm.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clickableItem(onClick = OnChatServiceAction(context))
                .padding(horizontal = 0.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.res_str_desc106),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = HintTextColor),
            )
            // This text has the same style as the one before it apart from the accent color, so
            // the two strings read as one phrase whose second part is highlighted.
            Text(
                text = stringResource(id = R.string.res_str_desc107),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = AccentTextColor),
            )
        }
    }
}
