/*
 * Builds the billing screen, which lists the user's consumption records. BillingScaffold puts the
 * shared app bar and body slots into a Scaffold, and that body is BillingPage. BillingPage reads
 * the current user from the user service, gets the record view model and keeps a loading dialog in
 * remembered state. It passes all of these to CommonContentView with retry, cancel and confirm
 * actions, and draws ConsumptionRecordPage once content is loaded. ConsumptionRecordItem draws one
 * record row, with an arrow that expands a detail panel when the record has more info.
 */
package app.billing

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import f.m_2
import app.colors.AppColors
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.util2.formatDate
import com.xiaojinzi.module.base.usecase.CommonContentView
import format.formatAmount
import com.hh.emo.R
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import app.service2.UserService

/**
 * Shared by every item's expanded detail panel, which is clipped to this shape before its
 * background is drawn.
 */
private val cornerShape = RoundedCornerShape(3.dp)

/**
收费明细的界面
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun BillingScaffold() {
    // The body slot drops the PaddingValues the Scaffold supplies, which is why the unused-padding
    // lint warning is suppressed.
    Scaffold(
        topBar = BillingComposables.topBarContent,
        backgroundColor = MaterialTheme.colors.background,
        content = BillingComposables.bodyContent,
    )
}

/**
 * Lays out one record: "[title]description" over the formatted time on the left, and the signed
 * amount on the right with an optional expand arrow below it.
 */
@Composable
fun ConsumptionRecordItem(
    modifier: Modifier = Modifier,
    userInfo: UserInfoResDto?,
    dto: ConsumptionRecordResDto
) {
    // Keyed on dto, so the flag resets to collapsed whenever a different (non-equal) record is
    // passed to this item.
    var expanded by remember(key1 = dto) {
        mutableStateOf(false)
    }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.wrapContentWidth()) {
                Text(
                    text = "[" + dto.title + "]" + dto.description,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = dto.time.formatDate(),
                    style = MaterialTheme.typography.body2.copy(color = colorTextSecondary),
                    textAlign = TextAlign.Center,
                )
            }
            // Takes all leftover width, which pushes the amount column to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.wrapContentWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // Only values above zero get a "+" prefix. For example, 12.5 shows as "+" followed
                // by formatAmount(12.5), while zero and negative values get no prefix here.
                Text(
                    text = (if (dto.value > 0f) "+" else "") + formatAmount(dto.value),
                    style = MaterialTheme.typography.body1.copy(
                        color = AppColors.primary,
                        fontSize = 16.sp,
                    ),
                    textAlign = TextAlign.Center,
                )
                // The arrow appears only for records with more info. Tapping it flips expanded,
                // and the icon swaps between the up and down drawables.
                if (dto.hasMoreInfo) {
                    Spacer(modifier = Modifier.height(5.dp))
                    Image(
                        painter = painterResource(
                            id = if (expanded) {
                                R.drawable.res_arrow_up3
                            } else {
                                R.drawable.res_arrow_bottom1
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { expanded = !expanded }
                            .size(15.dp),
                    )
                }
            }
        }
        // 展开后显示更多信息
        if (expanded && dto.hasMoreInfo) {
            // The panel also checks hasMoreInfo, so a record without more info never shows it even
            // if expanded is true.
            Spacer(modifier = Modifier.height(10.dp))
            // Clip comes before background so that the surface colour takes the rounded corners.
            // The vertical padding is then applied inside that shape.
            ConsumptionRecordDetailContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(cornerShape)
                    .background(AppColors.surfaceBackground)
                    .padding(vertical = 10.dp),
                record = dto,
            )
        }
    }
}

/**
 * Binds the user info flow, the record view model and the dialog holder together, then lets
 * CommonContentView decide what to draw.
 */
@Composable
fun BillingPage() {
    // This is null until the user service emits; the records of the user's own gifts and calls
    // read it.
    val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
        .collectAsState(initial = null)
    // Needed to build the LoadingDialog below and passed on to CommonContentEffect.
    val context = LocalContext.current
    // Gets the view model from the nearest ViewModelStoreOwner, so the same instance survives
    // recomposition.
    val vm = viewModel<ConsumptionRecordViewModel>()
    // Created once per composition with a LoadingDialog already in it. The holder is kept across
    // recompositions and shared with the effects below.
    val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    // Gets the same holder that is later handed to CommonContentEffect through an unchecked cast
    // to MutableState<m_2?>, so both act on one dialog slot.
    DialogDisposerEffect(dialogState)
    // 根据 ViewModel 的状态显示加载、错误或内容, 以及确认弹框
    @Suppress("UNCHECKED_CAST")
    CommonContentView(
        vm = vm,
        dialogEffect = null,
        collect = { CommonContentEffect(vm, context, dialogState as MutableState<m_2?>)(this) },
        onRetry = DismissAction(vm),
        onCancel = CancelAction(vm),
        onConfirm = ConfirmAction(vm),
    ) { loaded ->
        ConsumptionRecordPage(userInfo = userInfo, vm = loaded)
    }
}
