package chat

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.hh.emo.R

/**
 * The square's choose-to-chat page for users (random video matching). Its page comes with the
 * matching job; until then it shows its title.
 */
@Composable
fun ChooseToChatPage(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        Text(text = stringResource(R.string.res_str_choose_to_chat))
    }
}
