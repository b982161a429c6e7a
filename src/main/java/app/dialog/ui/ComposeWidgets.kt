/*
 * Shared Compose building blocks for screens: Coil-backed image loading with placeholder
 * drawables, a full-screen dimmed dialog host, a text field wrapper whose text is owned by the
 * caller, fixed empty, error and loading states, and a wrapper that styles the system bars. The
 * functions do not call each other and share no state; each keeps whatever it needs in its own
 * composition. Look comes from PlaceholderDrawables, AppColors and app resources.
 */
package app.dialog.ui

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifier.clickableArea
import app.text.stringContent
import app.colors.AppColors
import app.util2.PlaceholderDrawables
import app.widget.AppTextField
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.hh.emo.R
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.n_2

/**
 * Passing only defaultDrawable sets placeholder, error and fallback together, because all three
 * default to it. In Coil, the fallback drawable is the one shown when data is null.
 */
@Composable
fun loadImage(
    modifier: Modifier,
    defaultDrawable: Drawable? = PlaceholderDrawables.defaultPlaceholder,
    placeholder: Drawable? = defaultDrawable,
    error: Drawable? = defaultDrawable,
    fallback: Drawable? = defaultDrawable,
    data: Any?,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Animated images: the platform decoder where available, else the GIF decoder
    val imageLoader = ImageLoader.Builder(LocalContext.current)
        .components {
            // API level 28 is where the platform ImageDecoder first exists.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // Scale.FIT only sizes the decoded bitmap to fit the target bounds. allowRgb565 lets Coil
    // decode images without alpha in a 16-bit format to save memory.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(data)
        .crossfade(true)
        .crossfade(true)
        .placeholder(placeholder)
        .error(error)
        .fallback(fallback)
        .allowHardware(true)
        .allowRgb565(true)
        .scale(Scale.FIT)
        .build()
    // contentScale decides how the decoded image is drawn in the bounds. For example, the default
    // Crop fills them and clips the overflow, whatever scale the request used for decoding.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * Works like loadImage but registers the SVG decoder instead of an animated-image decoder. Here
 * placeholder, error and fallback each default to the shared placeholder on their own, not through
 * one shared parameter.
 */
@Composable
fun loadResourceImage(
    modifier: Modifier,
    placeholder: Drawable? = PlaceholderDrawables.defaultPlaceholder,
    error: Drawable? = PlaceholderDrawables.defaultPlaceholder,
    fallback: Drawable? = PlaceholderDrawables.defaultPlaceholder,
    resource: Any,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val imageLoader = ImageLoader.Builder(LocalContext.current)
        .components {
            // Adding the SVG factory lets SVG data decode. Other formats still use Coil's built-in
            // decoders, so GIFs load only as still images here.
            add(SvgDecoder.Factory())
        }
        .build()
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(resource)
        .crossfade(true)
        .crossfade(true)
        .placeholder(placeholder)
        .error(error)
        .fallback(fallback)
        .allowHardware(true)
        .allowRgb565(true)
        .scale(Scale.FIT)
        .build()
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * Draws content centred over a dimmed full-screen scrim. visible is fixed at true, so the dialog
 * is shown or removed only by whether the caller composes it.
 */
@Composable
fun showDialog(
    paddingValues: PaddingValues = PaddingValues(horizontal = 38.dp, vertical = 24.dp),
    onDismissRequest: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // System back is routed to onDismissRequest only while this dialog is composed. In the shown
    // code this is the only path that calls onDismissRequest.
    BackHandler {
        onDismissRequest()
    }
    AnimatedVisibility(
        visible = true,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Full-screen dimmed scrim that takes the clicks behind the content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableArea { }
                .background(color = Color.Black.copy(alpha = 0.4f))
                .padding(paddingValues = paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The default padding of 38 dp horizontally and 24 dp vertically keeps the content
            // away from the screen edges. Inside that area the content is centred.
            content()
        }
    }
}

/**
 * The default colors hide the background and every indicator line and take the text colour from
 * the current content colour and alpha. imeAction only has an effect while keyboardOptions is left
 * at its default, which is built from it.
 */
@Composable
fun editableTextField(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    text: String,
    textStyle: TextStyle = LocalTextStyle.current,
    imeAction: ImeAction = ImeAction.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = imeAction),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onTextChanged: (String) -> Unit,
) {
    // Keeps selection and composition while the text itself comes from the caller
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = text)) }
    // The caller's text always replaces the remembered text, while selection and composition are
    // kept. If the caller rejects an edit, the field keeps showing the caller's text. Example:
    // with "12" shown, typing "a" stores "12a" and reports it. If the caller keeps "12", "12" is
    // displayed again.
    val textFieldValue = textFieldValueState.value.copy(text = text)
    // The full value is stored before the callback runs. That way the cursor position survives the
    // next recomposition even when the caller changes text.
    AppTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValueState.value = it
            onTextChanged(it.text)
        },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors,
        contentPadding = contentPadding,
    )
}

/**
 * The message is rendered through stringContent, so callers can swap the default no-data text for
 * any StringItemDto.
 */
@Composable
fun showEmptyView(
    modifier: Modifier = Modifier,
    dto: StringItemDto = n_2.h(R.string.res_str_no_data),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 35 dp spacer comes before the image. It pushes the centred group slightly below the
        // true centre.
        Spacer(modifier = Modifier.height(35.dp))
        Image(
            painter = painterResource(R.drawable.res_empty1),
            contentDescription = null,
            modifier = Modifier.size(138.dp),
        )
        // The text is resolved during composition, so it follows the current locale and resources.
        val tipText = dto.stringContent()
        Text(
            text = tipText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = AppColors.tipTextColor),
        )
    }
}

/**
 * Same layout as showEmptyView, but with a fixed error image and a fixed message that callers
 * cannot override.
 */
@Composable
fun showErrorView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(35.dp))
        Image(
            painter = painterResource(R.drawable.res_error1),
            contentDescription = null,
            modifier = Modifier.size(138.dp),
        )
        Text(
            text = stringResource(R.string.res_str_desc45),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = AppColors.tipTextColor),
        )
    }
}

@Composable
fun showLoading(modifier: Modifier = Modifier) {
    // composition.value stays null until the raw resource is parsed. Until then LottieAnimation
    // draws nothing.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.res_loading2))
    // Int.MAX_VALUE is the value Lottie treats as repeating forever, so the spinner loops until it
    // leaves composition.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
    )
}

/**
 * Sets the status and navigation bars to transparent, then composes content inside.
 */
@Composable
fun applySystemBarsStyle(content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    val isDarkIcons = !isSystemInDarkTheme()
    // SideEffect reapplies the colours after every successful composition. If the system theme
    // changes, the icon shade is updated on the next recomposition.
    SideEffect {
        // darkIcons is true in light theme, so icons stay readable on a light background. It is
        // false in dark theme.
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = isDarkIcons,
        )
    }
    content()
}
