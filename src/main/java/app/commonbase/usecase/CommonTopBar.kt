/*
 * Lays out the quick-recharge bottom sheet on the common page frame and supplies the recharge
 * pages' primary button. CommonTopBar gets its RechargeUseCaseDelegate from CommonContentView,
 * reads the recharge items and the selected item from it, passes the view model itself as the
 * selection callback, and hands it with the context to the recharge action. The sheet sits at the
 * bottom of a half-transparent full-screen layer whose tap finishes the activity, while the sheet
 * takes its own taps. RechargeButton can be used with any text and action.
 */
package app.commonbase.usecase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifier.roundedClip
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.tryFinishActivity
import io.clickableItem

/**
 * The quick-recharge sheet (user/recharge1) in the common page frame over the Activity's
 * [RechargeUseCaseDelegate]: over a dim that closes the page, the recharge items
 * ([RechargeListContent]), the agreement note and the recharge button ([RechargeInitAction]),
 * which asks for the pay way and places the order.
 */
@Composable
fun CommonTopBar() {
    // Captured once for the finish, agreement and recharge handlers below.
    val context = LocalContext.current
    // The full-screen layer is the dim; BottomCenter puts the sheet at the bottom, and a tap
    // anywhere outside the sheet finishes the activity.
    CommonContentView<RechargeUseCaseDelegate>(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickableItem { context.tryFinishActivity() },
        contentAlignment = Alignment.BottomCenter,
    ) { vm ->
        val items = vm.getRechargeItems().collectAsState(initial = emptyList())
        // Both are passed on as State objects, not values, so RechargeListContent reads them
        // itself and recomposes when they change.
        val selected = vm.getSelectedItem().collectAsState(initial = null)
        // The EmptyAction click takes taps on the sheet, so they do not reach the dim layer and
        // close the page; navigationBarsPadding keeps the button above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .clickableItem(onClick = EmptyAction)
                .navigationBarsPadding()
                .padding(vertical = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.res_str_desc14),
                modifier = Modifier.padding(horizontal = 18.dp),
                style = MaterialTheme.typography.subtitle1,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // visible is fixed at true, so the list is always shown; the block gives the
            // AnimatedVisibilityScope that RechargeListContent's returned function is called with
            // as this.
            AnimatedVisibility(visible = true) {
                // Tiles round only their top-start and bottom-end corners, and tags get an
                // orange-to-pink horizontal gradient.
                RechargeListContent(
                    items = items,
                    selectedItem = selected,
                    onItemSelected = vm,
                    itemShape = RoundedCornerShape(topStart = 6.dp, bottomEnd = 6.dp),
                    tagBrush = Brush.horizontalGradient(listOf(Color(0xFFFF8A65), Color(0xFFFF5C93))),
                )(this)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The two strings are joined into one text, so a tap anywhere on it, the prefix
            // included, opens the agreement.
            Text(
                text = stringResource(id = R.string.res_str_recharge_protocol_prefix) +
                    stringResource(id = R.string.res_str_recharge_protocol),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickableItem(onClick = OpenRechargeAgreement(context)),
                style = MaterialTheme.typography.caption,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The action is bound to this view model and context, so the order is placed through
            // the same delegate that holds the selection.
            RechargeButton(stringResource(id = R.string.res_str_recharge_commit), RechargeInitAction(vm, context))
        }
    }
}

/** The recharge pages' full-width primary button showing [text]. */
@Composable
fun RechargeButton(text: String, onClick: () -> Unit) {
    // The 28dp side padding lies outside the clip, so the button is inset; the 12dp vertical
    // padding is inside the clip, tap area and background, so the whole coloured pill responds.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .roundedClip()
            .clickableItem(onClick = onClick)
            .background(MaterialTheme.colors.primary)
            .padding(vertical = 12.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button.copy(color = Color.White),
    )
}
