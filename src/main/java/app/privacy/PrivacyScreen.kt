/*
 * Entry points for the privacy screen. ShowScreen reads the Context and obtains an
 * AppUpdateViewModel from the current store owner. It then draws a box whose content is
 * PrivacyContent passed through ScreenContent, sets up two effects around a remembered dialog
 * holder, and shows a confirm dialog when the view model supplies one. ShowPreview draws
 * BottomViewHolder.bottomView through ho.a_2.a. Both call composer.p first and register a callback
 * on the scope from w() that calls them again with changed or 1.
 */
package app.privacy

import g0.*
import r0.*
import android.content.Context
import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.h0_2
import g0.v0_2
import v.o1_2
import zp.l_2
import java.util.Objects

object PrivacyScreen {

    /**
     * A changed value of 0 together with a true s() takes the z() branch; any other value draws.
     */
    fun ShowPreview(composer: g0.g_2, changed: Int) {
        val restartComposer = composer.p(-1462214416)
        if (changed == 0 && restartComposer.s()) {
            restartComposer.z()
        } else {
            ho.a_2.a(
                1.0f, 0L, null, BottomViewHolder.bottomView as yp.q_2<Any?, Any?, Any?, Any?>,
                restartComposer, 3078, 6
            )
        }
        val scope = restartComposer.w()
        if (scope != null) {
            // Recompose with the same arguments
            scope.a(object : l_2(2), yp.p_2<Any?, Any?, Any?> {
                override fun i0(o1: Any?, o2: Any?): Any? {
                    val nextComposer = o1 as g0.g_2
                    (o2 as Number).toInt()
                    // changed or 1 is never 0, so the re-invoked ShowPreview always draws: 0
                    // becomes 1, and 2 becomes 3.
                    ShowPreview(nextComposer, changed or 1)
                    return mp.n_2.a
                }
            })
        }
    }

    fun ShowScreen(composer: g0.g_2, changed: Int) {
        val restartComposer = composer.p(528820595)
        if (changed == 0 && restartComposer.s()) {
            restartComposer.z()
        } else {
            val localContext = a0_2.b_4
            val context = restartComposer.F(localContext) as Context
            // The PrivacyContent built here captures context and is handed to ScreenContent
            // together with the view model further down.
            val content = e.a_2.Q(restartComposer, -819892318, PrivacyContent(context))
            restartComposer.e(1305796208)
            val pageModifier = o1_2.f(o1_2.h(r0.h_2.a_2.b, 1.0f))
            val supportKtxValue = com.xiaojinzi.support.ktx.n_2.a
            val alignment = r0.a_2.a_3.f
            restartComposer.e(1729797275)
            val storeOwner = z3.a_2.a_5.a(restartComposer)
            // A null owner stops the screen with IllegalStateException before any view model
            // lookup.
            if (storeOwner == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                )
            }
            val creationExtras: y3.a_2
            // Owners that are an androidx.lifecycle.h_2 supply their own default creation extras;
            // any other owner gets CreationExtras.Empty.
            if (storeOwner is androidx.lifecycle.h_2) {
                creationExtras = storeOwner.defaultViewModelCreationExtras
                zp.k_2.e(creationExtras, "{\n        viewModelStore\u2026ModelCreationExtras\n    }")
            } else {
                creationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
            val viewModel = be.g_2.f(
                AppUpdateViewModel::class.java, storeOwner, creationExtras, restartComposer, 1305796555
            )
            // Only a view model that is an en.a_2 drives page init and can yield a confirm dialog;
            // otherwise dialog stays null and no dialog is drawn.
            val isDialogProvider = viewModel is en.a_2
            if (isDialogProvider) {
                an.d_2.e((viewModel as en.a_2).pageInitState, PageInitState.INIT_NORMAL, restartComposer)
            } else {
                val state = ViewState.STATE_SUCCESS
            }
            restartComposer.K()
            restartComposer.e(1305796860)
            val dialog: ShowConfirmDialog? = if (isDialogProvider) {
                be.h_2.e(viewModel as en.a_2, null, restartComposer)
            } else {
                null
            }
            restartComposer.K()
            val dialogContext = restartComposer.F(localContext) as Context
            restartComposer.e(-492369756)
            val cached = restartComposer.f()
            // f() returns the stored slot. When it equals g0.g_2.a_2.b, be.i_2.a builds the value
            // from dialogContext; otherwise the stored value is used as is.
            val remembered = if (cached == g0.g_2.a_2.b) be.i_2.a(dialogContext, restartComposer) else cached
            restartComposer.K()
            val rememberedState = remembered as v0_2<android.app.Dialog?>
            val unit = mp.n_2.a
            // Both effects share rememberedState and receive the constant unit as key, and the
            // launched one also gets the view model and dialogContext.
            e.a_2.c(unit, ScreenDisposableEffect(rememberedState), restartComposer)
            e.a_2.f(unit, ScreenLaunchedEffect(viewModel, dialogContext, rememberedState, null), restartComposer)
            restartComposer.e(733328855)
            val boxPolicy = v.i_2.d(alignment, false, restartComposer)
            restartComposer.e(-1323940314)
            val density = restartComposer.F(s0_2.e_4) as h2.b_2
            val layoutDirection = restartComposer.F(s0_2.k_3) as h2.j_2
            val viewConfiguration = restartComposer.F(s0_2.o_2) as h2_2
            Objects.requireNonNull(m1.a_2.L)
            val nodeFactory = m1.a_2.a_3.b_4
            val boxContent = k1.q_2.b(pageModifier)
            if (restartComposer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            restartComposer.r()
            if (restartComposer.l()) {
                restartComposer.v(nodeFactory)
            } else {
                restartComposer.D()
            }
            restartComposer.t()
            h0_2.o(restartComposer, boxPolicy, m1.a_2.a_3.e_4)
            h0_2.o(restartComposer, density, m1.a_2.a_3.d_4)
            h0_2.o(restartComposer, layoutDirection, m1.a_2.a_3.f)
            val boxUpdater = be.i_2.b(restartComposer, viewConfiguration, m1.a_2.a_3.g, restartComposer)
            (boxContent as n0.b_2).z(boxUpdater, restartComposer, 0)
            // ScreenContent pairs the PrivacyContent lambda with the view model, and its result
            // goes to q.c_2.d as the last lambda argument.
            q.c_2.d(
                true, null, be.j_2.c(restartComposer, 2058660585, -2137368960, -662430346), q.n_2.c(), null,
                e.a_2.Q(restartComposer, -819900992, ScreenContent(content, viewModel)) as yp.q_2<Any?, Any?, Any?, Any?>,
                restartComposer, 200070, 18
            )
            android.support.v4.media.b_2.a(restartComposer)
            // The dialog is drawn after the box using the dialog's own texts, and both buttons get
            // actions holding the view model.
            if (dialog != null) {
                val title = dialog.title
                val dialogContent = dialog.content
                hn.a_2.a(
                    dialog.negative, dialog.positive, title, dialogContent, DialogNegativeAction(viewModel),
                    DialogPositiveAction(viewModel), restartComposer, 4680, 0
                )
            }
            // This last K() pairs with e(1305796208), the outermost group opened before the view
            // model lookup.
            restartComposer.K()
        }
        val scope = restartComposer.w()
        if (scope != null) {
            scope.a(PrivacyScreenFn(changed))
        }
    }

}
