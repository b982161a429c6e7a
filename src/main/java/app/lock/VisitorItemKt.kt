/*
 * Builds the visitor entries and the visitor page in Compose. VisitorItem lays out one row: an
 * avatar, a column with name, age and the visitor's text, and a bordered label on the right chosen
 * from descriptionIds by a hash of that text. A dto with a user shows the real avatar and name,
 * and tapping the avatar runs OpenUserDetailAction. A dto with only obscure data shows a blurred
 * avatar and a placeholder image instead of a name. VisitorScreen gets VisitorViewModel and passes
 * it to CommonContentView with action objects, and LockScreenContent draws the body.
 */
package app.lock

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.user.VisitorItemResDto
import app.dialog.ui.loadImage
import com.xiaojinzi.module.base.usecase.CommonContentView
import io.circleClip
import io.clickableItem
import theme.BorderColor
import theme.SecondaryTextColor
import theme.UserNameColor
import util.calculateAge
import kotlin.math.abs

// 访客条目右侧的描述文案, 按访客文本的 hash 选取
val descriptionIds = listOf(
    R.string.res_str_desc93,
    R.string.res_str_desc94,
    R.string.res_str_desc95,
    R.string.res_str_desc96,
)

/**
 * 带标题栏的访客页面
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun VisitorItemPreview() {
    // The top bar and content are prebuilt values, so this preview adds only the surface
    // background.
    Scaffold(
        topBar = toolbarLambda1,
        backgroundColor = MaterialTheme.colors.surface,
        content = toolbarLambda2,
    )
}

/**
 * 访客条目Compose
 */
@Composable
fun VisitorItem(
    modifier: Modifier = Modifier,
    isSelf: Boolean,
    dto: VisitorItemResDto?,
) {

    // The context is handed to OpenUserDetailAction and OpenChatAction when they are built below.
    val context = LocalContext.current

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The user branch wins when both user and obscure are set. When the dto or both parts are
        // null, no avatar is drawn, but the 12 dp spacer still leads the row.
        if (dto?.user != null) {
            loadImage(
                modifier = Modifier
                    .size(55.dp)
                    .circleClip()
                    .clickable(onClick = OpenUserDetailAction(dto, context)),
                data = dto.user?.userIconUrl,
            )
        } else if (dto?.obscure != null) {
            // This avatar has no click handler. A fixed processing query is appended, so x.jpg is
            // requested as x.jpg?imageMogr2/blur/50x10000. A null avatar passes null as the data.
            loadImage(
                modifier = Modifier
                    .size(55.dp)
                    .circleClip(),
                data = dto.obscure?.avatar
                    ?.let { "$it?imageMogr2/blur/50x10000" },
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives this column all the width left over, so the label on the right keeps
        // its natural width.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
        ) {

            // The blurred name width is picked once in 100..160 dp and remembered for the item.
            if (dto?.user != null) {
                // A missing userName shows as an empty string, so the row height stays the same.
                Text(
                    text = dto.user?.userName ?: "",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        color = UserNameColor,
                        fontSize = 16.sp,
                    ),
                )
            } else if (dto?.obscure != null) {
                // 模糊用户用随机宽度的模糊图代替昵称
                val blurWidth = remember(dto) { (100..160).random() }
                // FillBounds stretches the drawable to the remembered width by 22 dp.
                // remember(dto) compares its key with equals and picks a new width only when a
                // different dto arrives.
                Image(
                    painter = painterResource(id = R.drawable.emo_res_text_blur1),
                    contentDescription = null,
                    modifier = Modifier
                        .width(blurWidth.dp)
                        .height(22.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // The user's birthday in milliseconds is tried first, then the obscure birthday. If
            // neither is present, "---" is put into the placeholder string in place of the age.
            Text(
                text = stringResource(
                    R.string.res_str_placeholder29,
                    (dto?.user?.userBirthdayForMillisecond ?: dto?.obscure?.birthday)
                        ?.let { calculateAge(it).toString() }
                        ?: "---",
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                ),
            )
            // A null text shows as empty. The same text also picks the label below.
            Text(
                text = dto?.text ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                ),
            )

        }

        // The remainder of hashCode by 4 lies in -3..3, and abs maps it to an index 0..3. For
        // example, a hash of -7 gives -3, which gives index 3. The same text always gets the same
        // label, and a null text hashes "" to 0, which gives index 0. The click is disabled when
        // isSelf is true. Because clickable comes before padding, the padded area is also
        // tappable.
        Text(
            text = stringResource(
                descriptionIds[abs((dto?.text ?: "").hashCode() % descriptionIds.size)]
            ),
            modifier = Modifier
                .clickableItem(enabled = !isSelf, onClick = OpenChatAction(isSelf, dto, context))
                .border(1.dp, BorderColor, CircleShape)
                .padding(horizontal = 13.dp, vertical = 6.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.primary,
            ),
        )

    }

}

/**
 * 访客Compose
 */
@Composable
fun VisitorScreen() {

    val context = LocalContext.current

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it rather than creating a new one.
    val viewModel: VisitorViewModel = viewModel()

    // The common page frame over the Activity's view model, run with this page's pieces: the
    // loading dialog's disposer, the event collector, the refresh on the error view and the
    // confirm dialog's answers. It has no page state of its own, so the list shows at once.
    CommonContentView(
        vm = viewModel,
        dialogEffect = { DialogDisposableEffect(it) },
        events = { CommonContentEffect(viewModel, context, it).invoke(this) },
        onRetry = ForceRefreshAction(viewModel),
        onCancel = CancelDialogAction(viewModel),
        onConfirm = ConfirmDialogAction(viewModel),
    ) { viewModel ->
        LockScreenContent(context)(this, viewModel)
    }

}
