package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.colors.colorTextTitle
import app.emo.compose.CoilImage
import app.util2.formatShortDateTime
import com.hh.emo.R
import com.hh.emo.base.view.compose.EmoStateVo
import com.xiaojinzi.support.ktx.contentWithContext
import login.usecase.UserActionHandler

/**
 * One of the user's own states, as the my-states list shows it (the clean form of the card that
 * app.emo.compose.EmoStateContent draws inside a ConstraintLayout): with [showHeader], the avatar,
 * name, time and audit state; then the text and the media; with [showFooter], the more arrow,
 * which offers to delete the state through [viewModel].
 */
@Composable
fun EmoStateCard(
    modifier: Modifier,
    emoState: EmoStateVo,
    showHeader: Boolean,
    showFooter: Boolean,
    viewModel: UserActionHandler,
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        if (showHeader) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CoilImage(
                    modifier = Modifier.size(45.dp).clip(CircleShape),
                    model = emoState.userImageUrl,
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    Text(
                        text = emoState.userName.contentWithContext(context),
                        style = MaterialTheme.typography.subtitle1.copy(color = colorTextTitle),
                    )
                    Text(
                        text = emoState.time.formatShortDateTime(),
                        style = MaterialTheme.typography.caption.copy(color = colorTextSecondary),
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Any state other than the three listed shows as waiting for audit.
                        val icon = when (emoState.state) {
                            "succeed" -> R.drawable.emo_res_ok1
                            "refused" -> R.drawable.emo_res_close2
                            else -> R.drawable.emo_res_time1
                        }
                        val tipsId = when (emoState.state) {
                            "succeed" -> R.string.res_str_tip85
                            "refused" -> R.string.res_str_desc71
                            else -> R.string.res_str_tip56
                        }
                        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(12.dp))
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(tipsId),
                            style = MaterialTheme.typography.caption.copy(color = colorTextSecondary),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        val content = emoState.content.contentWithContext(context)
        if (content.isNotEmpty()) {
            Text(text = content, style = MaterialTheme.typography.body1.copy(color = colorTextPrimary))
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Three a row, 4dp apart.
        emoState.mediaList.chunked(3).forEach { rowMedia ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                rowMedia.forEach { stateMedia ->
                    CoilImage(
                        modifier = Modifier.size(100.dp).clip(MaterialTheme.shapes.small),
                        model = stateMedia.storage,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
        if (showFooter) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Image(
                    painter = painterResource(R.drawable.res_arrow_bottom1),
                    contentDescription = stringResource(R.string.res_str_delete),
                    modifier = Modifier
                        .clickable { viewModel.showDeleteMenu(context, emoState.id) }
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .size(15.dp),
                )
            }
        }
    }
}
