/*
 * Draws a panel with rounded top corners that lists greeting texts from SayHelloPresenterDelegate,
 * each with a text button, plus a close icon in the header. SayHelloScreen reads the Context once
 * and hands it, with the view model that CommonContentView supplies, to SayHelloContent. The texts
 * come from the view model's sayHelloTexts flow, which is collected as Compose state. A row's
 * button builds a SayHelloCallback for that row's dto, and the close icon builds a FinishCallback;
 * each is invoked at once inside its click handler.
 */
package app.preview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.modifier.clickableArea
import app.theme.HandleColor
import com.xiaojinzi.module.base.usecase.CommonContentView
import io.circleClip
import theme.TextColor
import com.hh.emo.R

/**
 * Takes no arguments and only renders SayHelloScreen.
 */
@Composable
fun PlaceholderContent() {
    SayHelloScreen()
}

/**
 * 选择打招呼文字: the sheet in the common page frame (loading, error and retry, tips), over
 * [SayHelloPresenterDelegate].
 */
@Composable
fun SayHelloScreen() {
    // CompositionLocals can only be read during composition, not inside the click lambdas further
    // down, so the Context is captured here and passed down for them to use.
    val context = LocalContext.current
    // The type argument names the view model type, and the content lambda receives that instance,
    // which is passed on unchanged.
    CommonContentView<SayHelloPresenterDelegate>(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) { viewModel ->
        SayHelloContent(
            viewModel = viewModel,
            context = context,
        )
    }
}

@Composable
private fun SayHelloContent(
    viewModel: SayHelloPresenterDelegate,
    context: Context,
) {

    // Until the flow's first emission the list is empty, so the LazyColumn below shows no rows and
    // no dividers.
    val sayHelloTexts by viewModel.sayHelloTexts.collectAsState(initial = emptyList())

    // Modifier order matters here: clip comes before background so the fill gets the rounded top
    // corners, and navigationBarsPadding comes after background so the fill covers the inset area
    // while the children are pushed above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 812.dp)
            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
            .clickableArea {}
            .background(color = MaterialTheme.colors.background)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(6.dp))

        // Drag handle
        Box(
            modifier = Modifier
                .size(width = 46.dp, height = 4.dp)
                .circleClip()
                .background(color = HandleColor)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The title and the close icon share this Box, so the title stays centred on the full
        // width and the icon is pinned to the end edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                text = stringResource(id = R.string.res_str_desc168),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = TextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            // Because clickable comes before padding and size, the tap target is the 15dp icon
            // plus 12dp on each side, which is 39dp wide and 15dp tall.
            Image(
                painter = painterResource(id = R.drawable.res_delete1),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // A new FinishCallback is built on every tap and invoked immediately.
                        FinishCallback(context = context)()
                    }
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .size(15.dp),
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        val itemShape = RoundedCornerShape(size = 5.dp)

        // weight(1f) gives the list whatever height the column has left after the header and the
        // bottom spacer.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 0.dp)
        ) {

            // A divider is emitted before every text except the first, so dividers appear only
            // between rows. With three texts this yields five items: row, divider_1, row,
            // divider_2, row. Only the dividers get explicit keys.
            sayHelloTexts.forEachIndexed { index, sayHelloTextDto ->
                if (index > 0) {
                    item(key = "divider_${index}") {
                        Divider()
                    }
                }
                item {
                    // The outer 12dp padding insets the surface background from the list's own
                    // 12dp padding, so the card edge sits 24dp from the sheet edge, and the inner
                    // 10dp padding spaces the text inside the card.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 12.dp,
                                vertical = 0.dp,
                            )
                            .background(
                                color = MaterialTheme.colors.surface,
                                shape = MaterialTheme.shapes.small,
                            )
                            .padding(horizontal = 10.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            text = sayHelloTextDto.content,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body1.copy(color = TextColor),
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        // The clickable is applied before both paddings, so the tap area includes
                        // the extra 4dp at the start and 4dp above and below the label.
                        Text(
                            modifier = Modifier
                                .clickable {
                                    // The callback is built with this row's dto, so each button
                                    // acts on its own text. It also gets the view model and the
                                    // Context captured earlier.
                                    SayHelloCallback(
                                        owner = viewModel,
                                        context = context,
                                        dto = sayHelloTextDto,
                                    )()
                                }
                                .padding(start = 4.dp)
                                .padding(horizontal = 0.dp, vertical = 4.dp),
                            text = stringResource(id = R.string.res_str_send),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
                        )
                    }
                }
            }

        }

        // This gap sits below the list but inside the column's navigation-bar padding.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
