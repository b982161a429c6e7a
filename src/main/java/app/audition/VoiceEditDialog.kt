/*
 * Renders the body of a dialog for editing a text value: a centered title, a multi-line text field
 * with a small hint drawn over it, a Save button and a Cancel link. The text is read from a
 * Compose State during composition, so a change to that state recomposes the field with the new
 * value. Each edit goes to a TextInputHandler built from the view model. Save and Cancel each
 * build an action object around the same view model and invoke it on click.
 */
package app.audition

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.clickableArea as appClickable
import io.circleClip as clipCircle
import app.text.dialogTitle
import app.theme.SayHelloColors as AppColors
import app.dialog.ui.editableTextField as AppTextField
import com.hh.emo.R

/**
 * Holds only the state to show and the objects the actions need; the UI is produced by calling the
 * instance as a composable inside a column.
 */
class VoiceEditDialog(
    private val text: State<String?>,
    private val onResult: SayHelloViewModel,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A null value is shown as an empty field, so the text field never receives null.
        val textVal = text.value ?: ""
        // navigationBarsPadding comes before clip and background, so the inset area stays outside
        // the rounded surface and the surface is not drawn behind the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .navigationBarsPadding()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.res_str_desc57),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.dialogTitle.copy(color = AppColors.titleText)
            )
            Spacer(modifier = Modifier.height(18.dp))

            // Editable text field
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp, vertical = 0.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(AppColors.inputBackground)
            ) {
                // The height is fixed at 200dp while maxLines is unbounded, so long input scrolls
                // or wraps inside that box instead of growing the dialog.
                AppTextField(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    text = textVal,
                    placeholder = {},
                    singleLine = false,
                    maxLines = Int.MAX_VALUE,
                    contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
                    onTextChanged = TextInputHandler(onResult)
                )
                // Drawn after the field in the same Box, so it sits on top of the field at the
                // Box's default top-start corner; the string is formatted with the arguments 1 and
                // 30.
                Text(
                    text = stringResource(R.string.res_str_placeholder17, 1, 30),
                    modifier = Modifier.wrapContentWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = AppColors.hintText, fontSize = 10.sp)
                )
            }
            // Below this gap, the Save text clips to a circle before clickable and background, so
            // the ripple and the fill follow that shape. The 42dp margin lies outside the tappable
            // area, and each click builds a new OpenHelpAction and invokes it.
            Spacer(modifier = Modifier.height(20.dp))

            // Action Buttons
            Text(
                text = stringResource(R.string.res_str_save),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 42.dp, vertical = 0.dp)
                    .clipCircle()
                    .clickable { OpenHelpAction(onResult, context)() }
                    .background(saveButtonBrush)
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(color = Color.White)
            )
            // Each click builds a CloseScreenAction from the view model and invokes it; the
            // padding comes after appClickable, so the padded area is part of the touch target.
            Text(
                text = stringResource(R.string.res_str_cancel),
                modifier = Modifier
                    .appClickable { CloseScreenAction(onResult)() }
                    .padding(horizontal = 14.dp, vertical = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = AppColors.hintText)
            )
        }

    }

}
