/*
 * Builds the search screen: a top bar with a back image, a rounded search box bound to
 * viewModel.queryFlow and a search label that runs ReloadAction, and below it a Surface that hosts
 * SearchScreenContent for the results. The query text goes both ways. It is collected from
 * queryFlow as state, and each edit is written back into queryFlow, so the field shows whatever
 * the flow holds. Tapping the outer column or pressing Done on the keyboard hides the soft
 * keyboard through the optional controller. The results surface is shifted up by the same 16 dp
 * that the bar adds as extra bottom padding, so its rounded top corners sit over the bar colour.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.colorTextPrimary as TextColor
import com.hh.emo.R
import app.dialog.ui.editableTextField
import app.modifier.clickableArea
import io.circleClip

/**
 * Holds the keyboard controller and context used by the click handlers; the controller may be
 * null, in which case the keyboard-hiding handlers do nothing.
 */
class SearchContentView(
    private val owner: SoftwareKeyboardController?,
    private val context: Context,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope, viewModel: CommonViewModel) {
        // Starts as null until the flow emits, which is why the field below falls back to an empty
        // string.
        val query = viewModel.queryFlow.collectAsState(initial = null)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickableArea(onClick = remember<() -> Unit>(owner) { { owner?.hide() } }),
        ) {
            // Top bar: back button, search box and search action
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.primary)
                    .statusBarsPadding()
                    .padding(horizontal = 0.dp, vertical = 10.dp)
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clickable comes before padding, so the 12 dp padding widens the tap target
                // around the 11 x 20 dp icon to 35 x 44 dp. If context is not an Activity, the
                // safe cast makes the tap do nothing.
                Image(
                    painter = painterResource(id = R.drawable.res_back1),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { (context as? Activity)?.finish() }
                        .padding(horizontal = 12.dp, vertical = 12.dp)
                        .size(width = 11.dp, height = 20.dp),
                )
                Spacer(modifier = Modifier.width(7.dp))
                // weight(1f) gives the search box all the width left after the back image, the
                // spacers and the search label.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .circleClip()
                        .background(MaterialTheme.colors.surface)
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.res_search2),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    // All indicator colours are transparent, so no underline shows inside the
                    // rounded box. Done only hides the keyboard; starting a search is left to the
                    // label's action.
                    editableTextField(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = TextColor,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                        text = query.value ?: "",
                        textStyle = MaterialTheme.typography.body1.copy(color = TextColor),
                        keyboardActions = KeyboardActions(
                            onDone = remember<KeyboardActionScope.() -> Unit>(owner) { { owner?.hide() } },
                        ),
                        placeholder = {},
                        onTextChanged = { viewModel.queryFlow.value = it },
                    )
                }
                Spacer(modifier = Modifier.width(18.dp))
                // The search label gets the same keyboard controller and view model as the rest of
                // the screen, wrapped in a ReloadAction as its click handler.
                Text(
                    modifier = Modifier.clickableArea(onClick = ReloadAction(owner, viewModel)),
                    text = stringResource(id = R.string.res_str_search),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = Color.White, fontSize = 16.sp),
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
            // The negative offset matches the bar's extra 16 dp bottom padding. Only the top
            // corners of the large shape stay rounded.
            Surface(
                modifier = Modifier
                    .offset(y = (-16).dp)
                    .fillMaxSize(),
                shape = MaterialTheme.shapes.large.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                ),
            ) {
                // A new SearchScreenContent is created on each recomposition, built from the same
                // view model and context.
                SearchScreenContent(viewModel, context).invoke()
            }
        }
    }
}
