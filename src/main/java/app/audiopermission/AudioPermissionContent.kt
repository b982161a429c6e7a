/*
 * Lays out the microphone permission prompt shown inside the dialog. It has a centered title, a
 * larger subtitle, and a row pairing a microphone icon with a label and an explanation, followed
 * by two tappable texts. The filled button text runs RequestAudioPermissionAction to ask the
 * system for RECORD_AUDIO. The link-colored text below it runs ContextActionInvoker to open the
 * app settings. Both actions receive the context passed in by the caller.
 */
package app.audiopermission

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LinkColor as ColorLink
import app.colors.colorTextPrimary as ColorTextPrimary
import app.colors.colorTextSecondary as ColorTextSecondary
import theme.TipTitleColor as ColorTitle
import io.buttonShape
import app.modifier.clickableArea as plainClickable
import com.hh.emo.R

@Composable
fun AudioPermissionContent(context: Context) {
    // Typography is read once from the theme, and each text copies one of its styles, overriding
    // only the color (and, for the subtitle, the size to 24sp).
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.res_str_tip31),
            textAlign = TextAlign.Center,
            style = typography.body1.copy(color = ColorTitle),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.res_str_tip30),
            textAlign = TextAlign.Center,
            style = typography.subtitle1.copy(color = ColorTextPrimary, fontSize = 24.sp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because contentDescription is null, accessibility services treat the 38dp icon as
            // decorative.
            Image(
                painter = painterResource(R.drawable.res_microphone2),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives this text column whatever row width remains after the 38dp icon and
            // the 10dp spacer, so long text wraps instead of widening the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
            ) {
                Text(
                    text = stringResource(R.string.res_str_microphone),
                    textAlign = TextAlign.Start,
                    style = typography.subtitle2.copy(color = ColorTextPrimary),
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.res_str_tip29),
                    textAlign = TextAlign.Start,
                    style = typography.body2.copy(color = ColorTextSecondary),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Modifiers apply outside-in, so the 24dp horizontal padding stays outside the shape,
            // background and click area. The 12.5dp vertical padding comes after clickable, so the
            // whole filled area, including that padding, is tappable. A new action object holding
            // the current context is created on each composition.
            Text(
                text = stringResource(R.string.res_str_to_authorize),
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .buttonShape()
                    .background(MaterialTheme.colors.primary)
                    .clickable(onClick = RequestAudioPermissionAction(context))
                    .padding(horizontal = 0.dp, vertical = 12.5.dp),
                textAlign = TextAlign.Center,
                style = typography.button.copy(color = MaterialTheme.colors.onPrimary),
            )
            Spacer(modifier = Modifier.height(15.dp))
            // This text has no background, only the link color, and its click goes through
            // plainClickable rather than clickable, invoking ContextActionInvoker.
            Text(
                text = stringResource(R.string.res_str_desc25),
                modifier = Modifier.plainClickable(onClick = ContextActionInvoker(context)),
                textAlign = TextAlign.Center,
                style = typography.body1.copy(color = ColorLink),
            )
        }
    }
}
