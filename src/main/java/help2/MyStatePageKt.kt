/*
 * Builds a help page: MyStateRoute puts a Scaffold with a titled AppBar on top and MyStateScreen
 * in the body. Both use a DelegatingDialogViewModel. The route passes its instance and the context
 * to ServiceHotlineAction for the right icon's click. The screen receives its view model from
 * CommonContentView.
 */
package help2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.n_2

/**
 * 页面, 标题栏加内容。
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MyStateRoute() {
    val context = LocalContext.current
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so recompositions
    // reuse it rather than creating another.
    val myStateUseCase = viewModel<DelegatingDialogViewModel>()
    Scaffold(
        topBar = {
            AppBar(
                title = n_2.h(R.string.res_str_desc128),
                rightIconRsd = R.drawable.res_telephone4,
                onRightClick = ServiceHotlineAction(myStateUseCase, context),
            )
        },
    ) {
        MyStateScreen()
    }
}

/**
 * 页面内容。
 */
@Composable
fun MyStateScreen() {
    val context = LocalContext.current
    // The context is read in composable scope here and then passed into the content.
    CommonContentView<DelegatingDialogViewModel>(contentAlignment = Alignment.TopCenter) { myStateUseCase ->
        Column(modifier = Modifier.fillMaxSize()) {
            // HelpContentView(context) yields a function, which is called with the Column scope as
            // receiver plus the view model.
            HelpContentView(context)(this, myStateUseCase)
        }
    }
}
