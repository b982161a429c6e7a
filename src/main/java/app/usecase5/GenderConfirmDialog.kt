/*
 * Draws the gender confirmation card: a title naming the chosen gender, a description, and a row
 * of two text buttons. The card keeps no state of its own. Cancel calls cancelSelect on
 * TipViewModel, and confirm calls confirmSelect with the given context, so whatever follows either
 * tap is up to the view model.
 */
package app.usecase5

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import com.hh.emo.R

/**
 * Asks to confirm the chosen gender ([selectedIndex]: 0 boy, 1 girl), which can't be changed later:
 * confirming saves it, cancelling clears the choice.
 */
@Composable
fun GenderConfirmDialogContent(selectedIndex: Int?, vm: TipViewModel, context: Context) {
    // Any index other than 1 shows the boy label; for example, both null and 0 resolve to
    // res_str_boy.
    val gender = stringResource(if (selectedIndex == 1) R.string.res_str_girl else R.string.res_str_boy)
    Column(
        modifier = Modifier
            .background(Color.White, MaterialTheme.shapes.medium)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The resolved gender label fills the format argument of res_str_sex_confirm_title.
        Text(
            text = stringResource(R.string.res_str_sex_confirm_title, gender),
            style = MaterialTheme.typography.subtitle1.copy(color = colorTextPrimary, fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.res_str_sex_confirm_desc),
            style = MaterialTheme.typography.body2.copy(color = colorTextSecondary),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row {
            // clickable is applied before padding, so the 20 by 8 dp padding counts as part of
            // each button's tap area.
            Text(
                text = stringResource(R.string.res_str_cancel),
                modifier = Modifier.clickable { vm.cancelSelect() }.padding(horizontal = 20.dp, vertical = 8.dp),
                style = MaterialTheme.typography.button.copy(color = colorTextSecondary),
            )
            Spacer(modifier = Modifier.width(20.dp))
            // Only this action needs the context, which confirmSelect takes. Its primary colour
            // sets it apart from the secondary-coloured cancel.
            Text(
                text = stringResource(R.string.res_str_confirm),
                modifier = Modifier.clickable { vm.confirmSelect(context) }.padding(horizontal = 20.dp, vertical = 8.dp),
                style = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.primary),
            )
        }
    }
}
