/*
 * Lays out the withdrawal form as one padded column and wires each tappable element to a callable
 * action object rather than an inline lambda. Data moves one way: the composable only reads
 * selectedIndex and accountState, which the caller owns, and sends edits and taps to the view
 * model through InputChangeHandler and the action classes. Which account row appears depends only
 * on accountState, so changing that state recomposes the middle of the form. The withdraw button's
 * action receives the keyboard controller, view model and context together, and the controller may
 * be null.
 */
package app.withdrawal2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import androidx.compose.foundation.text.KeyboardOptions
import app.colors.colorGradientStart as GradientStartColor
import app.colors.colorPrimary as AccentColor
import app.colors.colorTextTitle as AccountTextColor
import app.dialog.ui.editableTextField
import app.modifier.roundedClip
import component.HorizontalLine
import io.clickableItem
import theme.SecondaryTextColor
import theme.itemTextColor as PrimaryTextColor

/**
 * Withdrawal form: an amount field with a withdraw-all shortcut, then either an add-account prompt
 * (when accountState is null) or the bound account name, then the withdraw button. The field shows
 * selectedIndex, or blank when it is null. Typed text goes to InputChangeHandler and appears only
 * once selectedIndex is updated.
 */
@Composable
fun WithdrawalContent(
    selectedIndex: MutableState<Int?>,
    viewModel: WithdrawalViewModel,
    context: Context,
    accountState: MutableState<WithdrawalAccountResDto?>,
    controller: SoftwareKeyboardController?,
) {
    // The 14.dp horizontal padding applies to every child, so the divider and the gradient button
    // are inset too; wrapContentHeight lets the column take only the height of its children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(14.dp, 0.dp)
    ) {
        // Fixed spacers set the vertical rhythm: 15 above the title, 22 before the field, 25 after
        // the divider and 38 before the button.
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(R.string.res_str_withdrawal_coin),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = PrimaryTextColor)
        )
        Spacer(modifier = Modifier.height(22.dp))
        // Amount input with the "withdraw all" shortcut
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field all of the row's width left after the withdraw-all text,
            // which keeps its own width; the background and every indicator state are transparent,
            // so the field draws no underline of its own.
            editableTextField(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = PrimaryTextColor,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                text = selectedIndex.value?.toString() ?: "",
                textStyle = MaterialTheme.typography.body1.copy(color = PrimaryTextColor),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                placeholder = WithdrawalDialogs.tipDialog,
                contentPadding = PaddingValues(0.dp, 12.dp, 0.dp, 12.dp),
                onTextChanged = InputChangeHandler(viewModel)
            )
            // Only this text takes the tap. BindAlipayAction (withdraw all) gets the context as well as the view
            // model.
            Text(
                modifier = Modifier.clickableItem(onClick = BindAlipayAction(viewModel, context)),
                text = stringResource(id = R.string.res_str_all_withdrawal),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = AccentColor)
            )
        }
        // Drawn directly under the input row, this line is the only underline the field has,
        // because its indicator colors are transparent.
        HorizontalLine()
        Spacer(modifier = Modifier.height(25.dp))
        // accountState.value is read during composition, so assigning a new value to that state
        // recomposes this branch and switches between the bind prompt and the bound-account line.
        if (accountState.value == null) {
            // Prompt row: a label, the icon and its name, then a weighted spacer that pushes the
            // bind link and arrow to the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.res_str_tip19),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = SecondaryTextColor)
                )
                // A null contentDescription marks the icon as decorative for accessibility; the
                // text next to it carries the meaning.
                Image(
                    painter = painterResource(R.drawable.res_alipay1),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.res_str_alipay),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        color = PrimaryTextColor,
                        fontSize = 16.sp
                    )
                )
                // weight(1f) takes up all free width; without it the link and arrow would sit
                // right after the name instead of at the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // Only this text is clickable, not the arrow next to it; because the padding comes
                // after clickableItem, the 5.dp vertical padding is part of the tap area.
                Text(
                    modifier = Modifier
                        .clickableItem(onClick = OpenAlipayBindAction(context))
                        .padding(0.dp, 5.dp),
                    text = stringResource(R.string.res_str_tip20),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = SecondaryTextColor)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        } else {
            // Bound-account row: a label, a 2.dp gap, then the account name in the account text
            // color.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.res_str_tip53),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = SecondaryTextColor)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Kotlin cannot smart-cast an interface property such as MutableState.value after
                // the null check above, so the safe call is required; a null here would put an
                // empty name into the formatted string.
                Text(
                    text = stringResource(
                        R.string.res_str_placeholder27, accountState.value?.accountName ?: ""
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = AccountTextColor)
                )
            }
        }
        Spacer(modifier = Modifier.height(38.dp))
        // Modifier order matters here: roundedClip comes before the horizontal gradient, so the
        // gradient is drawn within that clip, and clickable comes before the 12.dp padding, so the
        // padded area also takes taps; this button uses the standard clickable, unlike the
        // clickableItem text links above.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .roundedClip()
                .background(Brush.horizontalGradient(listOf(GradientStartColor, AccentColor)))
                .clickable(onClick = OpenPageAction(controller, viewModel, context))
                .padding(0.dp, 12.dp),
            text = stringResource(R.string.res_str_withdrawal),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = Color.White,
                fontSize = 16.sp
            )
        )
        // As the last child of a wrap-content column, this 12.dp spacer sets the gap below the
        // button.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
