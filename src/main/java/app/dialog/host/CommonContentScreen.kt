/*
 * Draws a full-screen card with stacked background images, a heading, a close icon, a status line,
 * a count and a gradient button. Two flows feed it as Compose state: the cache service's
 * video-card count and the view model's state value flow. Both start as null, so until they emit,
 * the count reads 0 and the status line is empty. Only two inputs exist: the close icon finishes
 * the activity, and the button hands the context to the view model. The preview calls the same
 * composable, so it reads the same service and view model.
 */
package app.dialog.host

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.service2.AppCacheService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.toText
import io.buttonShape
import app.modifier.clickableArea as onTap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.ButtonGradientEndColor
import theme.ButtonGradientStartColor
import theme.HighlightTextColor
import theme.PageBackgroundColor
import usecase.PagingStateUseCase
import app.mvvm.BaseViewModel

/**
 * Wraps the layout in the shared content frame, which supplies the route's DialogViewModelDelegate
 * as viewModel to the lambda.
 */
@Composable
fun CommonContentView() {
    val context = LocalContext.current
    // The service is looked up again on every recomposition, not remembered. The null initial
    // value is why the count text below falls back to 0 before the first emission.
    val videoCardCount by ServiceManager.requiredGet(AppCacheService::class.java).videoCardCountObservableDto.collectAsState(null)

    // The card's page in the common page frame (finish, loading dialog, tips, confirm dialog),
    // over the route's view model.
    com.xiaojinzi.module.base.usecase.CommonContentView<DialogViewModelDelegate> { viewModel ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PageBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Since visible is fixed at true, only the fade-in plays, once, when this first enters
        // composition; the fade-out is never reached here.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Collected inside the animated content, so changes to the state recompose only this
            // subtree; status stays null until the state flow emits.
            val status by viewModel.getState().valueStateFlow.collectAsState(null)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // matchParentSize lets this image take the Box's final size without adding to it,
                // so the Column below sets the card's height. Drawn first, it sits behind
                // everything else.
                Image(
                    painter = painterResource(id = R.drawable.emo_res_bg22),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
                // Drawn at top center over the background. The Column is drawn after it, so the
                // heading text can overlap this image.
                Image(
                    painter = painterResource(id = R.drawable.emo_res_bg24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .size(164.dp, 55.dp),
                    contentScale = ContentScale.Crop,
                )
                // Composed last, so it sits on top of both images and its content decides the
                // card's height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = stringResource(id = R.string.res_str_desc150),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    // Aligning to End with 52dp end padding keeps the icon inset from the right
                    // edge. onTap is the imported clickableArea under a local alias.
                    Image(
                        painter = painterResource(id = R.drawable.res_delete1),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 52.dp)
                            .size(13.dp)
                            .onTap {
                                // Ends the page by calling tryFinishActivity on the composition's
                                // context; no view model call is made on close.
                                context.tryFinishActivity()
                            },
                    )
                    Spacer(modifier = Modifier.height(44.dp))
                    // Picks text by enum position: ordinal 0 gives the first string, ordinal 1 the
                    // second, and any other ordinal or a null status gives an empty Text that
                    // still keeps its padding. Reordering the enum's constants changes which text
                    // shows.
                    val statusText = when (status?.ordinal) {
                        0 -> stringResource(id = R.string.res_str_desc151)
                        1 -> stringResource(id = R.string.res_str_desc160)
                        else -> ""
                    }
                    Text(
                        text = statusText,
                        modifier = Modifier.padding(horizontal = 48.dp),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = HighlightTextColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    // The fixed 160x103dp box crops its background image to that size. The count
                    // text is pushed 48dp down from its top.
                    Box(
                        modifier = Modifier
                            .width(160.dp)
                            .height(103.dp),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.emo_res_bg23),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Crop,
                        )
                        // The count is formatted into the placeholder string; a null count from
                        // the service shows as 0.
                        Text(
                            text = stringResource(id = R.string.res_str_placeholder44, videoCardCount ?: 0),
                            modifier = Modifier.padding(top = 48.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                color = HighlightTextColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(28.dp))
                    // Modifier order matters here. The outer 68dp padding lies outside the tap
                    // area and gradient; the final 12dp vertical padding lies inside them and
                    // enlarges both around the text. For example, in a 360dp-wide column the
                    // button is 360 − 2×68 = 224dp wide.
                    Text(
                        text = stringResource(id = R.string.res_str_to_use),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 68.dp, vertical = 0.dp)
                            .fillMaxWidth()
                            .buttonShape()
                            .clickable {
                                // Passes the composition's context so the view model can act from
                                // it.
                                viewModel.openRallaLia(context)
                            }
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(ButtonGradientStartColor, ButtonGradientEndColor)
                                )
                            )
                            .padding(horizontal = 0.dp, vertical = 12.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    Spacer(modifier = Modifier.height(29.dp))
                }
            }
        }
    }

    }

}

@Composable
fun CommonContentPreview() {
    // Renders the live composable with no stub data, so it depends on the same service lookup and
    // view model as the running screen.
    CommonContentView()
}
