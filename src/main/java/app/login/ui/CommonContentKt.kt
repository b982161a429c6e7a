/*
 * Draws the combined login screen inside the shared CommonContentView frame and routes its retry,
 * cancel and confirm callbacks to CombineLoginViewModel. The view model's flows choose what is
 * shown. Until submitEnabled turns true, a looping loading animation stands in for the login
 * options. After that, agreementChecked picks between a titled block with two login entries and a
 * single phone-login button. A Box stacks three layers: a very tall background image that
 * CombineLoginEffect moves through a shared ScrollState, a 40% black dimming layer, and the
 * foreground column.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.module.base.usecase.collectUiEvents
import androidx.lifecycle.viewmodel.compose.viewModel
import usecase.ConfirmAction
import app.chat.WebNavigator
import app.modifier.clickableArea
import com.xiaojinzi.support.ktx.toggle
import kotlinx.coroutines.launch
import app.service.AppIconProvider
import app.colors.colorGradientEnd
import app.colors.colorGradientStart
import app.colors.colorTextHint
import app.colors.colorTextSecondary

/**
 * Takes no parameters; all state comes from the CombineLoginViewModel that viewModel() returns for
 * the nearest ViewModelStoreOwner, so recompositions reuse the same instance instead of creating a
 * new one.
 */
@Composable
fun CombineLoginView() {
    // Bound to this composition, so coroutines launched in it are cancelled when CombineLoginView
    // leaves the screen; it is passed on to CombineLoginEffect.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val viewModel: CombineLoginViewModel = viewModel()
    // The common page frame, its loading dialog dropped by this page's DialogDisposable.
    CommonContentView(
        vm = viewModel,
        dialogEffect = { loadingDialog -> { DialogDisposable(loadingDialog) } },
        events = { collectUiEvents(viewModel, context, it) },
        onRetry = { viewModel.retryInit() },
        onCancel = { viewModel.resultFlow.tryEmit(ConfirmAction.CANCEL) },
        onConfirm = { viewModel.resultFlow.tryEmit(ConfirmAction.CONFIRM) },
    ) { vm ->
        val submitEnabled by vm.submitEnabled.collectAsState(initial = false)
        // Each collectAsState starts from its initial value until the flow emits. On the first
        // frame submitEnabled is false, so the loading branch shows, and errorMessage is null.
        val agreementChecked by vm.agreementChecked.collectAsState(initial = false)
        val errorMessage by vm.errorMessage2.collectAsState(initial = null)
        // Read on every recomposition of this block; until the flow emits, the checkbox below
        // shows its unselected image.
        val privacyChecked by vm.agreedStateFlow().collectAsState(initial = false)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {
            // One ScrollState is shared by the effect that drives it and the background Column
            // that renders it, so whatever the effect does to the state moves the image.
            val scrollState = rememberScrollState()
            // Keyed on scrollState, which rememberScrollState keeps stable, so the effect starts
            // once when the Box enters composition and is cancelled when it leaves.
            LaunchedEffect(scrollState) {
                // The background scrolls one pixel every 10 ms, back and forth, in the screen's
                // own coroutine scope (CombineLoginEffect).
                CombineLoginEffect(scope, scrollState)
            }
            // wrapContentHeight plus verticalScroll lets this column be far taller than the
            // screen; it holds only the background image and no controls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(state = scrollState),
            ) {
                // aspectRatio is width over height, so height = width / 0.21162528, about 4.73 ×
                // width. On a 360 dp wide screen that is about 1701 dp, which leaves a long range
                // to scroll. Crop fills that box without letterboxing.
                Image(
                    painter = painterResource(id = R.drawable.user_welcome3),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio = 0.21162528f),
                    contentScale = ContentScale.Crop,
                )
            }
            // Dimmed layer above the background image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = Color.Black.copy(alpha = 0.4f)),
            )
            // Drawn last in the Box, so it sits above both the image and the dimming layer.
            // fillMaxHeight is what lets the weight spacer further down push the footer to the
            // bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(174.dp))
                // The icon's resource id comes from the AppIconProvider service through
                // ServiceManager.requiredGet, and the lookup runs each time this part recomposes.
                Image(
                    painter = painterResource(
                        id = ServiceManager.requiredGet(AppIconProvider::class.java).getAppIconRsd()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(MaterialTheme.shapes.small),
                )
                // Three states. submitEnabled false shows the loader. submitEnabled true with
                // agreementChecked true shows the title block with two entries. submitEnabled true
                // with agreementChecked false shows only the phone-login button.
                if (submitEnabled) {
                    if (agreementChecked) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(34.dp))
                            // orEmpty() turns a null errorMessage into an empty string, so the
                            // text keeps its slot in the layout but shows nothing.
                            Text(
                                text = errorMessage.orEmpty(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 28.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_desc140),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = colorTextSecondary,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                            )
                            Spacer(modifier = Modifier.height(50.dp))
                            // Pill button. Clip comes before background so the gradient is cut to
                            // the circle shape, and clickable comes after the clip so the ripple
                            // stays inside it. The ShowLoginDialogAction instance is built again
                            // on every recomposition.
                            Text(
                                text = stringResource(id = R.string.res_str_desc141),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 32.dp)
                                    .clip(CircleShape)
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            colors = listOf(colorGradientStart, colorGradientEnd)
                                        )
                                    )
                                    .clickable(onClick = ShowLoginDialogAction(vm, context))
                                    .padding(horizontal = 0.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            // Calls the same vm.toLogin(context, false) as the single button in
                            // the other branch, so both routes open the same login flow.
                            Text(
                                text = stringResource(id = R.string.res_str_desc142),
                                modifier = Modifier
                                    .clickableArea { vm.toLogin(context, false) }
                                    .padding(vertical = 0.dp),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                            )
                        }
                    } else {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Larger gap than the 34 dp in the other branch, which brings this
                            // lone button down to about the height the two-entry block's buttons
                            // sit at.
                            Spacer(modifier = Modifier.height(146.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_login_with_phone),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 32.dp)
                                    .clip(CircleShape)
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            colors = listOf(colorGradientStart, colorGradientEnd)
                                        )
                                    )
                                    .clickable { vm.toLogin(context, false) }
                                    .padding(horizontal = 0.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                        }
                    }
                } else {
                    // Loading animation until the login options are ready
                    Spacer(modifier = Modifier.height(100.dp))
                    // The composition is null while the raw resource loads. LottieAnimation draws
                    // nothing until it arrives, and only the 50 dp space is kept.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.res_loading4)
                    )
                    // Int.MAX_VALUE iterations makes the animation loop for as long as this branch
                    // is shown.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(50.dp),
                        iterations = Int.MAX_VALUE,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(id = R.string.res_str_desc146),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = colorTextSecondary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
                // Takes whatever height is left after the fixed children, which pins the footer
                // block to the bottom. If the content is taller than the screen, it shrinks to
                // zero.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.res_str_desc143),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = colorTextHint,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
                Spacer(modifier = Modifier.height(0.dp))
                // clickableArea comes before padding, so the 12 dp padding is inside the tap
                // target: 34 + 2 × 12 gives a 58 dp square that responds to touch, while the icon
                // itself stays at 34 dp.
                Image(
                    painter = painterResource(id = R.drawable.res_wechat6),
                    contentDescription = null,
                    modifier = Modifier
                        .clickableArea(RequestPermissionsAction(vm, context))
                        .padding(horizontal = 12.dp, vertical = 12.dp)
                        .size(34.dp),
                )
                Spacer(modifier = Modifier.height(7.dp))
                // The whole row carries ShowPolicyDialogAction; the two link texts inside it carry
                // their own handlers for the agreement and the policy.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickableArea(ShowPolicyDialogAction(vm))
                        .padding(vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon follows privacyChecked from agreedStateFlow(). This screen only
                    // reads that state, so a change has to come through the view model.
                    Image(
                        painter = painterResource(
                            id = if (privacyChecked) R.drawable.res_check_box1_selected else R.drawable.res_check_box1
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = stringResource(id = R.string.res_str_desc124),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = colorTextHint,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                    Text(
                        text = stringResource(id = R.string.res_str_desc73),
                        modifier = Modifier.clickableArea(OpenUserAgreementAction(context)),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = stringResource(id = R.string.res_str_desc74),
                        modifier = Modifier.clickableArea(OpenPrivacyPolicyAction(context)),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
                // navigationBarsPadding is applied outside height(40.dp), so the total height is
                // the bar inset plus 40 dp. For example, a 48 dp navigation bar gives 88 dp, which
                // keeps the footer clear of the system bar.
                Spacer(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .height(40.dp)
                )
            }
        }
    }
}

/**
 * Adds no parameters or layout of its own and composes exactly CombineLoginView.
 */
@Composable
fun CombineLoginViewWrap() {
    CombineLoginView()
}
