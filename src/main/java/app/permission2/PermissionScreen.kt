/*
 * Renders a permission prompt with one row each for camera and microphone, then a full-width
 * authorize button and a text link below it. Each row reads its PermissionRequester's status
 * during composition to choose the tag's label and colour, and tapping the tag calls that
 * requester's requestPermission. The button invokes a RequestPermissionAction built from the
 * current context, and the link calls the function imported as ShareService on that same context.
 * Nothing is stored here, so what is shown depends only on the two status values read at
 * composition.
 */
package app.permission2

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.xiaojinzi.support.ktx.openAppSettings as ShareService
import com.hh.emo.R
import permission.PermissionRequester
import permission.PermissionStatus.Denied as PermissionDenied
import permission.PermissionStatus.PermissionGranted
import theme.Gray
import theme.HintColor
import theme.LightGray
import theme.TagBackground
import theme.TitleColor
import io.circleClip
import app.modifier.clickableArea as clickableNoRipple

/**
 * Both requesters come from the caller, so the status shown and the request made on tap belong to
 * whatever objects the caller passes in.
 */
@Composable
fun PermissionScreen(
    cameraPermission: PermissionRequester,
    microphonePermission: PermissionRequester,
) {

    // The context is read here, during composition, and captured by the click lambdas below, which
    // run outside composition where LocalContext.current cannot be read.
    val context = LocalContext.current

    FullScreenScaffold {
        // The column sets no horizontalAlignment, so children start-align; the centred textAlign
        // on the two headings only centres lines within each Text's own wrapped width.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp)) {

            Text(
                text = stringResource(R.string.res_str_tip31),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = TitleColor)
            )

            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.res_str_tip30),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(
                    color = Gray,
                    fontSize = 24.sp
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each permission row is laid out as a 38dp icon, a 10dp gap, a weighted text column,
            // a 16dp gap, then the status tag.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and rely on the text beside it.
                Image(
                    painterResource(id = R.drawable.res_camera3), contentDescription = null,
                    modifier = Modifier.size(38.dp)
                )

                Spacer(modifier = Modifier.width(10.dp))

                // weight(1f) gives this column whatever width is left after the unweighted
                // children are measured; in a 328dp-wide row it gets 328 − 38 − 10 − 16 minus the
                // tag's width.
                Column(modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                ) {
                    Text(
                        text = stringResource(R.string.res_str_camera),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.subtitle2.copy(color = Gray)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.res_str_tip28),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2.copy(color = LightGray)
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                // 相机权限提示文案
                val cameraToAuthorizeString = when (cameraPermission.status) {
                    is PermissionDenied -> R.string.res_str_to_authorize
                    is PermissionGranted -> R.string.res_str_be_granted
                }

                // 相机是否已经授权了
                val cameraIsBeGranted = (PermissionGranted == cameraPermission.status)

                // The label comes from a when used as a value with no else branch, so it must
                // cover every status type; a new one would need a branch there. circleClip
                // precedes background, so the clip bounds the tag colour, and padding follows
                // clickable, so the 18dp by 5dp inset is part of the tappable area.
                Text(text = stringResource(cameraToAuthorizeString),
                    modifier = Modifier
                        .circleClip()
                        .background(TagBackground)
                        .clickable {
                            // requestPermission is called whatever the current status, including
                            // when the tag already shows the granted label.
                            cameraPermission.requestPermission()
                        }
                        .padding(horizontal = 18.dp, vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        color = if (cameraIsBeGranted) LightGray else MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Bold
                    )
                )

            }

            // The microphone row has the same layout and logic as the camera row, with its own
            // icon, strings and requester.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painterResource(id = R.drawable.res_microphone2), contentDescription = null,
                    modifier = Modifier.size(38.dp)
                )

                Spacer(modifier = Modifier.width(10.dp))

                Column(modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                ) {
                    Text(
                        text = stringResource(R.string.res_str_microphone),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.subtitle2.copy(color = Gray)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.res_str_tip29),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2.copy(color = LightGray)
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                // 麦克风权限提示文案
                val microphoneToAuthorizeString = when (microphonePermission.status) {
                    is PermissionDenied -> R.string.res_str_to_authorize
                    is PermissionGranted -> R.string.res_str_be_granted
                }

                // 麦克风是否已经授权了
                val microphoneIsBeGranted = (PermissionGranted == microphonePermission.status)
                // The colour test is written negated here, but the result matches the camera tag:
                // primary until the status equals PermissionGranted, then LightGray.
                Text(text = stringResource(microphoneToAuthorizeString),
                    modifier = Modifier
                        .circleClip()
                        .background(TagBackground)
                        .clickable {
                            microphonePermission.requestPermission()
                        }
                        .padding(horizontal = 18.dp, vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        color = if (!microphoneIsBeGranted) MaterialTheme.colors.primary else LightGray,
                        fontWeight = FontWeight.Bold
                    )
                )

            }

            Spacer(modifier = Modifier
                .height(38.dp)
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Horizontal padding comes before fillMaxWidth, so it acts as an outer margin and
                // the button fills the rest of the width; the 12.5dp vertical padding comes last
                // and lies inside the coloured, clickable area.
                Text(
                    text = stringResource(R.string.res_str_to_authorize),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .circleClip()
                        .background(MaterialTheme.colors.primary)
                        .clickable {
                            // A new RequestPermissionAction is built from the captured context on
                            // every click and invoked at once; this composable keeps no instance
                            // of it.
                            RequestPermissionAction(context).invoke()
                        }
                        .padding(vertical = 12.5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.onPrimary)
                )
                Spacer(modifier = Modifier
                    .height(15.dp)
                )
                Text(
                    text = stringResource(R.string.res_str_desc25),
                    modifier = Modifier
                        .clickableNoRipple {
                            // clickableNoRipple is the local alias of app.modifier.clickableArea;
                            // on tap it calls openAppSettings, imported as ShareService, on the
                            // captured context.
                            context.ShareService()
                        },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = HintColor)
                )
            }

        }
    }

}
