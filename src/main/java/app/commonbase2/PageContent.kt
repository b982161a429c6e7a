/*
 * Builds three composables: a scaffold whose top bar and body come from shared lambdas, a
 * clickable list row showing a label beside an optional value and arrow, and a profile page run
 * inside the shared CommonContentView frame. The page hands one UserProfileDelegate to the event
 * collector, to the retry, cancel and confirm handlers, and through the frame to the profile
 * screen.
 */
package app.commonbase2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.support.bean.StringItemDto
import app.text.stringContent
import app.colors.colorTextPrimary as ColorText
import app.colors.colorTextSecondary as ColorTextSecondary

/**
 * The Int overload of RoundedCornerShape takes a percentage, so each corner is rounded by 1
 * percent of the shape's size.
 */
internal val defaultPadding = RoundedCornerShape(1)

@Composable
fun ThemedScaffold() {
    // The top bar and body are read from EditDataSingletons at each composition, so this draws
    // whatever lambdas that object holds at that moment.
    Scaffold(backgroundColor = MaterialTheme.colors.background, topBar = EditDataSingletons.editDataLambda,
        content = EditDataSingletons.actionLambda)
}
@Composable
fun ListItem(dto: StringItemDto, left: StringItemDto?, right: StringItemDto?, multiLine: Boolean, onAction : (() -> Unit)? = null) {
    // Keyed on onAction, so the click handler is rebuilt only when a different callback is passed.
    val onClick = remember(onAction) { OptionalAction(onAction) }
    val eitherMod = Modifier.clickable(onClick = onClick)
        .padding(start = 12.dp, top = 20.dp)
    Row(modifier = eitherMod, verticalAlignment = Alignment.CenterVertically) {
        // Weights 1 and 2 split the row after its 12dp start padding: on a 312dp row the label
        // gets 100dp and the value area 200dp.
        Text(text = dto.stringContent(), modifier = Modifier.weight(1f).wrapContentHeight(), textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2.copy(color = ColorText, fontSize = 16.sp))
        Row(modifier = Modifier.weight(2f), verticalAlignment = Alignment.CenterVertically) {
            left?.let{Text(text = it.stringContent(), modifier = Modifier.weight(1f).wrapContentHeight(), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2.copy(color = ColorTextSecondary)) }
            // The right value is drawn only when left is null, so left takes precedence when both
            // are given.
            right?.let{if (left == null) Text(text = it.stringContent(), modifier = Modifier.weight(1f).wrapContentHeight(), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2.copy(color = ColorText)) }
            // The fixed 14dp arrow is measured first, and the weighted value text fills the rest
            // of the value area.
            if (multiLine) {
                Image(painter = painterResource(id = R.drawable.res_arrow_right1), contentDescription = null,
                    modifier = Modifier.size(14.dp))
            }
        }
    }
}
@Composable
fun PageWithState() {
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same delegate for every handler below.
    val userProfile: UserProfileDelegate = viewModel()
    // The page frame (loading, error and retry, loading dialog, tips, confirm dialog), run with
    // this page's pieces; the profile is drawn in its success state.
    CommonContentView(
        vm = userProfile,
        dialogEffect = { DialogDisposableEffect(it) },
        events = { CommonContentViewCollector(this, userProfile, context, it).collect() },
        onRetry = LifecycleRefresher(userProfile),
        onCancel = CancelRequester(userProfile),
        onConfirm = ConfirmRequester(userProfile),
    ) { viewModel ->
        UserProfileScreen(context)(this, viewModel)
    }
}
