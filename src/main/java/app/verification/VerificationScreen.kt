/*
 * Draws the security-verification dialog in Compose: a dimmed full-screen overlay centers a
 * rounded card with a title bar, a close icon, a code input, a remotely loaded image, a two-colour
 * hint line and a confirm button. The code text lives in SecurityViewModel's checkCode flow. The
 * field reads it through collectAsState and writes each edit back to the flow's value, so the view
 * model holds the only copy. Confirm hands the Context read during composition to the view model's
 * onConfirm.
 */
package app.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.editableTextField
import app.image.ImageCachePolicies
import app.theme.ColorValue
import coil.compose.rememberImagePainter
import coil.size.Scale
import com.hh.emo.R

@Composable
fun VerificationScreen() {
    // Read here because LocalContext.current can only be read during composition, not inside the
    // click lambda that later uses it.
    val context = LocalContext.current
    // Gets the instance scoped to the nearest ViewModelStoreOwner, so the typed code survives
    // recomposition instead of being recreated.
    val viewModel = viewModel<SecurityViewModel>()
    // Shows "" until the flow first emits; the by delegate makes this composable recompose
    // whenever a new value arrives.
    val checkCode by viewModel.checkCode.collectAsState(initial = "")
    // Dimmed full-screen overlay that centers the dialog card
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.3f))
            .padding(
                horizontal = 38.dp, vertical = 0.dp
            )
            .imePadding(),
        verticalArrangement = Arrangement.Center,
    ) {
        // Clipping before any child draws its background makes the title and body colours follow
        // the card's rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(MaterialTheme.shapes.large)
        ) {
            // The title and the Row below are stacked in one Box, so the title stays centred
            // across the full width whatever sits at the row's end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = ColorValue.titleBackground),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.res_str_security_verification),
                    modifier = Modifier,
                    style = MaterialTheme.typography.subtitle1.copy(color = Color.DarkGray),
                )
                // The weighted spacer takes all free width, pushing the close icon to the right
                // edge over the title bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    // Padding comes after clickable, so the touch area is the 20dp icon plus
                    // padding, 60dp wide by 50dp tall.
                    Box(
                        modifier = Modifier
                            .clickable { }
                            .padding(horizontal = 20.dp, vertical = 15.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.res_delete1),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                        )
                    }
                }
            }
            // The background is set before padding, so the surface colour also fills the 40dp and
            // 20dp padded margins.
            Column(
                modifier = Modifier
                    .background(color = MaterialTheme.colors.surface)
                    .padding(horizontal = 40.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier
                        .height(0.dp)
                )
                // A controlled field: it shows only checkCode, and typing changes it only through
                // the write in onTextChanged.
                editableTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = ColorValue.inputBackground,
                        focusedIndicatorColor = Color.White,
                        unfocusedIndicatorColor = Color.White,
                        disabledIndicatorColor = Color.White,
                    ),
                    text = checkCode,
                    placeholder = StatusComposables.statusComposable,
                    onTextChanged = {
                        viewModel.checkCode.value = it
                    },
                )
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                )
                // Coil loads the image asynchronously, with caching set by ImageCachePolicies;
                // remember keeps one painter across recompositions.
                val imagePainter = rememberImagePainter(
                    data = "https://s2.loli.net/2022/03/10/S8GtLF1K4R9efI6.png",
                    builder = {
                        crossfade(true)
                        memoryCachePolicy(ImageCachePolicies.memoryPolicy)
                        diskCachePolicy(ImageCachePolicies.diskPolicy)
                        networkCachePolicy(ImageCachePolicies.networkPolicy)
                        allowHardware(true)
                        allowRgb565(true)
                        scale(Scale.FIT)
                    }
                )
                // Crop scales the image until it covers the 75 by 32dp box and cuts off whatever
                // overflows.
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(75.dp)
                        .height(32.dp)
                        .clickable { },
                    contentScale = ContentScale.Crop,
                )
                Spacer(
                    modifier = Modifier
                        .height(30.dp)
                )
                // One Text with two spans, so both parts share one line and differ only in colour.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ColorValue.hintText)) {
                            append("\u770b\u4e0d\u6e05\uff1f")
                        }
                        withStyle(SpanStyle(color = ColorValue.linkText)) {
                            append("\u6362\u4e00\u5f20")
                        }
                    }
                )
                Spacer(
                    modifier = Modifier
                        .height(30.dp)
                )
                // Order matters: clip, then background, then clickable gives a pill whose ripple
                // stays inside the curve, and the later padding is still clickable.
                Text(
                    text = stringResource(R.string.res_str_confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .background(color = ColorValue.buttonBackground)
                        .clickable {
                            // Passes the Context captured at composition time.
                            viewModel.onConfirm(context)
                        }
                        .padding(horizontal = 0.dp, vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(color = Color.DarkGray),
                )
            }
        }
    }
}

// 预览
@Composable
fun VerificationScreenPreview() {
    // Renders the full screen, including its view model lookup.
    VerificationScreen()
}
