package app.billing

import android.annotation.SuppressLint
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
import app.util2.formatDate
import com.hh.emo.R
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import app.usecase2.ErrorView
import app.usecase2.LoadingView
import app.usecase2.collectViewState
import theme.DetailBackgroundColor
import theme.TimeTextColor
import theme.TitleTextColor
import theme.ValueTextColor
import usecase.BusinessUseCase
import app.dialog.ui.ConfirmDialog
import jq.formatValue
import app.service2.UserService

private val cornerShape = RoundedCornerShape(3.dp)

/**
收费明细的界面
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun BillingScaffold() {
    Scaffold(
        topBar = BillingComposables.topBarContent,
        backgroundColor = MaterialTheme.colors.background,
        content = BillingComposables.bodyContent,
    )
}

@Composable
fun ConsumptionRecordItem(
    modifier: Modifier = Modifier,
    userInfo: UserInfoResDto,
    dto: ConsumptionRecordResDto
) {
    // Keyed on dto, so a row that receives a different record starts collapsed again. Rows are
    // placed by position because items() gets no key.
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
                    style = MaterialTheme.typography.body1.copy(color = TitleTextColor),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = dto.time.formatDate(),
                    style = MaterialTheme.typography.body2.copy(color = TimeTextColor),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.wrapContentWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // Only values above zero get a "+", so zero is shown with no sign.
                Text(
                    text = (if (dto.value > 0f) "+" else "") + dto.value.formatValue(),
                    style = MaterialTheme.typography.body1.copy(
                        color = ValueTextColor,
                        fontSize = 16.sp,
                    ),
                    textAlign = TextAlign.Center,
                )
                // The toggle arrow is only shown for records that have more info.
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
            Spacer(modifier = Modifier.height(10.dp))
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(cornerShape)
                    .background(DetailBackgroundColor)
                    .padding(start = 0.dp),
            ) {
                val detailText = createRef()
                // The detail text is pinned to the top-start corner of the detail box.
                Text(
                    modifier = Modifier.constrainAs(detailText) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                    text = dto.description,
                )
            }
        }
    }
}

@Composable
fun BillingPage() {
    // This is null until the user service emits, and the list below is not drawn while it stays
    // null.
    val userInfo by ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
        .collectAsState(initial = null)
    Box(modifier = Modifier.fillMaxSize()) {
        // 根据 ViewModel 的状态显示加载、错误或内容, 以及确认弹框
        val vm: ConsumptionRecordViewModel = viewModel()
        // A view model that is not a BusinessUseCase is treated as already successful and is never
        // initialised.
        val viewState = if (vm is BusinessUseCase) {
            collectViewState(vm.commonUseCase, PageInitState.INIT_NORMAL)
        } else {
            ViewState.STATE_SUCCESS
        }
        val dialog: ShowConfirmDialog? = if (vm is BusinessUseCase) {
            vm.confirmDialogObservableDto.collectAsState(initial = null).value
        } else {
            null
        }
        val context = LocalContext.current
        // Holds the context only while the page is in composition and is cleared on dispose.
        val contextState = remember {
            mutableStateOf<Context?>(context)
        }
        DisposableEffect(Unit) {
            onDispose {
                contextState.value = null
            }
        }
        // Keyed on Unit, so initData runs once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            if (vm is BusinessUseCase) {
                // If the holder has already been cleared, the context captured at first
                // composition is used instead.
                vm.commonUseCase.initData(contextState.value ?: context)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            when (viewState) {
                // INIT and LOADING both show the same spinner.
                ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                    LoadingView(Modifier, 60.dp)
                }

                // ERROR can only come from collectViewState, which is used only when vm is a
                // BusinessUseCase, so the cast in the retry click holds.
                ViewState.STATE_ERROR -> {
                    // 显示初始错误, 点击重试
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                (vm as BusinessUseCase).commonUseCase.retry()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        ErrorView()
                    }
                }

                ViewState.STATE_SUCCESS -> {
                    // 显示正常的内容
                    val consumptionRecordList by vm.consumptionRecordList.collectAsState(initial = emptyList())
                    val currentUserInfo = userInfo
                    // Even in the SUCCESS state the page stays blank until user info arrives.
                    if (currentUserInfo != null) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            items(
                                items = consumptionRecordList
                            ) { dto ->
                                ConsumptionRecordItem(
                                    userInfo = currentUserInfo,
                                    dto = dto,
                                )
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
        // dialog is only non-null when vm is a BusinessUseCase, so the casts in both callbacks
        // hold. The dialog is drawn above the page content in the outer Box.
        if (dialog != null) {
            val title: StringItemDto = dialog.title
            val content: StringItemDto = dialog.content
            ConfirmDialog(
                dialog.negative,
                dialog.positive,
                title,
                content,
                { (vm as BusinessUseCase).onConfirmDialogNegative() },
                { (vm as BusinessUseCase).onConfirmDialogPositive() },
            )
        }
    }
}
